/*
 * Looks up YwanchengActivity's title bar by id in the decor view or a supplied root and assigns
 * it, failing when the view is missing or mistyped. unbind drops the target and the field, and
 * repeating it throws IllegalStateException.
 */
package app.day.xxjz.activity;

import android.view.View;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class YwanchengActivity_ViewBinding implements Unbinder {
  private YwanchengActivity target;

  public YwanchengActivity_ViewBinding(YwanchengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YwanchengActivity_ViewBinding(YwanchengActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    YwanchengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
