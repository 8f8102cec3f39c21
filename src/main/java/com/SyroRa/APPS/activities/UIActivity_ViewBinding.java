/*
 * Binds UIActivity's views from a source hierarchy and attaches click handlers to the connect
 * button, the server chooser and the premium menu. The constructor looks up each required view and
 * stores it in the matching activity field. For the three clickable views it also keeps the view
 * in this binding, so unbind() can detach its listener later. Each listener receives both this
 * binding and the activity. unbind() clears every activity field set here, drops the target and
 * removes the three listeners; a second call throws.
 */
package com.SyroRa.APPS.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.listeners.ConnectButtonClickListener;
import app.listeners.PremiumMenuClickListener;
import app.listeners.ServerChooserClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.SyroRa.APPS.R;

public class UIActivity_ViewBinding implements Unbinder {
  public UIActivity target;

  /**
   * Kept only so unbind() can remove the listener set on this view; serverChooserView and
   * premiumMenuView serve the same purpose.
   */
  public View connectButtonView;

  public View serverChooserView;

  public View premiumMenuView;

  @UiThread
  public UIActivity_ViewBinding(UIActivity target) {
    // Searching from the decor view requires the activity's content view to be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UIActivity_ViewBinding(final UIActivity target, View source) {
    this.target = target;

    View view;
    target.server_ip = Utils.findRequiredViewAsType(source, R.id.server_ip, "field 'server_ip'", TextView.class);
    // Clickable views use findRequiredView and then castView. This keeps the untyped View for the
    // listener and for unbind(), while the activity field still gets the typed form.
    view = Utils.findRequiredView(source, R.id.img_connect, "field 'img_connect' and method 'onConnectBtnClick'");
    target.img_connect = Utils.castView(view, R.id.img_connect, "field 'img_connect'", ImageView.class);
    connectButtonView = view;
    view.setOnClickListener(new ConnectButtonClickListener(this, target));
    target.lytMainBackground = Utils.findRequiredViewAsType(source, R.id.lyt_main_bg, "field 'lytMainBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.optimal_server_btn, "field 'currentServerBtn' and method 'onServerChooserClick'");
    target.currentServerBtn = Utils.castView(view, R.id.optimal_server_btn, "field 'currentServerBtn'", LinearLayout.class);
    serverChooserView = view;
    view.setOnClickListener(new ServerChooserClickListener(this, target));
    target.selectedServerTextView = Utils.findRequiredViewAsType(source, R.id.selected_server, "field 'selectedServerTextView'", TextView.class);
    target.country_flag = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'country_flag'", ImageView.class);
    target.uploading_speed_textview = Utils.findRequiredViewAsType(source, R.id.uploading_speed, "field 'uploading_speed_textview'", TextView.class);
    target.downloading_speed_textview = Utils.findRequiredViewAsType(source, R.id.downloading_speed, "field 'downloading_speed_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyt_get_premium, "field 'lytGetPremium' and method 'premiumMenu'");
    target.lytGetPremium = Utils.castView(view, R.id.lyt_get_premium, "field 'lytGetPremium'", LinearLayout.class);
    premiumMenuView = view;
    view.setOnClickListener(new PremiumMenuClickListener(this, target));
    target.ipLayout = Utils.findRequiredViewAsType(source, R.id.iplayout, "field 'ipLayout'", LinearLayout.class);
    // Every lookup is required, so a missing id or a wrong type throws partway through. Fields
    // assigned before the failing lookup keep their values.
    target.connectionStatusLayout = Utils.findRequiredViewAsType(source, R.id.lyt_connection_status, "field 'connectionStatusLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call fails the check above.
    this.target = null;

    target.server_ip = null;
    target.img_connect = null;
    target.lytMainBackground = null;
    target.currentServerBtn = null;
    target.selectedServerTextView = null;
    target.country_flag = null;
    target.uploading_speed_textview = null;
    target.downloading_speed_textview = null;
    target.lytGetPremium = null;
    target.ipLayout = null;
    target.connectionStatusLayout = null;

    // The saved views are still reachable through these fields after the activity's references are
    // nulled, so each listener is removed before the field itself is cleared.
    connectButtonView.setOnClickListener(null);
    connectButtonView = null;
    serverChooserView.setOnClickListener(null);
    serverChooserView = null;
    premiumMenuView.setOnClickListener(null);
    premiumMenuView = null;
  }
}
