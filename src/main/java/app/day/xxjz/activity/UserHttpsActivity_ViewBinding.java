/*
 * Binds UserHttpsActivity's title bar and privacy text view by id. It looks them up in the decor
 * view unless another root is given, and findRequiredViewAsType fails if a view is missing or has
 * another type. unbind nulls both fields and throws if called a second time.
 */
package app.day.xxjz.activity;

import android.view.View;
import android.widget.TextView;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UserHttpsActivity_ViewBinding implements Unbinder {
  private UserHttpsActivity target;

  public UserHttpsActivity_ViewBinding(UserHttpsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserHttpsActivity_ViewBinding(UserHttpsActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.privacyText = Utils.findRequiredViewAsType(source, R.id.user_http_hide, "field 'privacyText'", TextView.class);
  }

  @Override
  public void unbind() {
    UserHttpsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.privacyText = null;
  }
}
