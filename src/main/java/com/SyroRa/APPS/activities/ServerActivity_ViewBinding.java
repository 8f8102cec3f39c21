/*
 * Wires ServerActivity's region list and progress bar to views found in a source hierarchy, and
 * later releases them. The constructor looks up both views and assigns them into the activity's
 * fields. unbind() clears those fields and the stored target, and can succeed only once.
 */
package com.SyroRa.APPS.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.SyroRa.APPS.R;

public class ServerActivity_ViewBinding implements Unbinder {
  public ServerActivity target;

  @UiThread
  public ServerActivity_ViewBinding(ServerActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerActivity_ViewBinding(ServerActivity target, View source) {
    this.target = target;

    target.regionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.regions_recycler_view, "field 'regionsRecyclerView'", RecyclerView.class);
    target.regionsProgressBar = Utils.findRequiredViewAsType(source, R.id.regions_progress, "field 'regionsProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerActivity target = this.target;
    // A repeated unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionsRecyclerView = null;
    target.regionsProgressBar = null;
  }
}
