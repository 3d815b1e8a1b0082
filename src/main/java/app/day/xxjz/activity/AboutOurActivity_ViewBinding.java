/*
 * Finds the three views that AboutOurActivity declares with @BindView, assigns them to its fields,
 * and clears those fields again on unbind.
 */
package app.day.xxjz.activity;

import android.view.View;
import android.widget.TextView;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AboutOurActivity_ViewBinding implements Unbinder {
  private AboutOurActivity target;

  public AboutOurActivity_ViewBinding(AboutOurActivity target) {
    // The activity window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AboutOurActivity_ViewBinding(AboutOurActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.toYhxy = Utils.findRequiredViewAsType(source, R.id.to_yhxy, "field 'toYhxy'", TextView.class);
    target.toYszc = Utils.findRequiredViewAsType(source, R.id.to_yszc, "field 'toYszc'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutOurActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.toYhxy = null;
    target.toYszc = null;
  }
}
