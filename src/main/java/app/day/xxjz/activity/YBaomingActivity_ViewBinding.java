/*
 * Fills the three view fields of YBaomingActivity from a view tree and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument form looks up each
 * id and throws if a view is missing or has the wrong type. unbind works once, and a second call
 * throws IllegalStateException.
 */
package app.day.xxjz.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class YBaomingActivity_ViewBinding implements Unbinder {
  private YBaomingActivity target;

  public YBaomingActivity_ViewBinding(YBaomingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YBaomingActivity_ViewBinding(YBaomingActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    YBaomingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.titlebar = null;
  }
}
