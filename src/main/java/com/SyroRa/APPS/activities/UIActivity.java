/*
 * Base for the main screen. It sets the layout, creates the billing helper, and keeps the view
 * fields, animation frames and refresh Handler that listener classes reach through public fields
 * and static helpers. Subclasses do the VPN work through six abstract hooks, which onResume,
 * updateUi and the button handlers call with callback objects. Billing setup runs once per
 * creation and leads to an inventory query; the static onInventoryChecked shows the premium offer
 * only when premium is false. onVpnIdle fetches the device's address over Retrofit.
 */
package com.SyroRa.APPS.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.billing.BillingHelper;
import app.billing.Purchase;
import app.listeners.BooleanStateCallback;
import app.listeners.ConnectedStateCallback;
import app.listeners.ConnectionStateCallback;
import app.listeners.CountryCallback;
import app.listeners.InventoryCheckSetupListener;
import app.listeners.MenuOpenClickListener;
import app.listeners.RefreshRunnable;
import app.listeners.RotatingAnimationListener;
import app.listeners.ServerIpCallback;
import app.vpn.core.AppPreferences;
import app.vpn.core.IpService;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.c.j.Nd;

import com.SyroRa.APPS.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The main screen's views and VPN display; MainActivity talks to the VPN SDK.
 */
public abstract class UIActivity extends AppCompatActivity {
    public static final String TAG = "UIActivity";

    public ImageView lytMainBackground;
    public ImageView img_connect;
    public RelativeLayout connectionStatusLayout;
    public LinearLayout ipLayout;
    public TextView server_ip;
    public TextView selectedServerTextView;
    public ImageView country_flag;
    public TextView uploading_speed_textview;
    public TextView downloading_speed_textview;
    public LinearLayout currentServerBtn;
    public LinearLayout lytGetPremium;
    public View connectProgress;

    public boolean connectedShown;
    /**
     * Each state has two frames, and animateFrames indexes into one of these arrays, so the valid
     * indexes are 0 and 1.
     */
    public int[] connectingFrames = {R.drawable.connecting_1, R.drawable.connecting_2};
    public int[] connectedFrames = {R.drawable.connected_1, R.drawable.connected_2};
    public int[] disconnectedFrames = {R.drawable.disconnected_1, R.drawable.disconnected_2};
    /**
     * Bound to the main looper, so the refresh runnable runs on the UI thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * One instance for the activity's lifetime, which lets stopUiUpdateTask remove it by identity.
     */
    public final RefreshRunnable uiUpdateRunnable = new RefreshRunnable(this);
    public Unbinder unbinder;

    public AppPreferences prefs;
    public BillingHelper billingHelper;
    public String firstSku;
    public String secondSku;
    public String thirdSku;
    public String activeSku = "";
    public boolean autoRenewing;
    public boolean premium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        connectProgress = findViewById(R.id.connect_progress);
        findViewById(R.id.menu_btn).setOnClickListener(new MenuOpenClickListener(this));

        prefs = new AppPreferences(this);
        // These preference names match GetPremiumActivity's, so both screens read the same SKUs
        // and key from the shared "app" file.
        firstSku = prefs.getString("oll_feature_for_onemonth", "");
        secondSku = prefs.getString("oll_feature_for_sixmonth", "");
        thirdSku = prefs.getString("oll_feature_for_year", "");
        billingHelper = new BillingHelper(this, prefs.getString("MIIB", ""));
        // The listener is called before startSetup returns, so the inventory query starts during
        // onCreate.
        billingHelper.startSetup(new InventoryCheckSetupListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connection state is checked again on every resume, since it may have changed while the
        // screen was hidden.
        isConnected(new ConnectedStateCallback(this));
    }

    @Override
    protected void onDestroy() {
        // The pending refresh is removed first so it cannot run against a destroyed activity.
        stopUiUpdateTask();
        billingHelper.dispose();
        billingHelper = null;
        unbinder.unbind();
        super.onDestroy();
    }

    public static Handler getUiHandler(UIActivity activity) {
        return activity.uiHandler;
    }

    public void startUiUpdateTask() {
        // Removing first means repeated starts leave only the post made here in the queue.
        stopUiUpdateTask();
        uiHandler.post(uiUpdateRunnable);
    }

    public void stopUiUpdateTask() {
        uiHandler.removeCallbacks(uiUpdateRunnable);
    }

    public void showConnectProgress() {
        connectProgress.setVisibility(View.VISIBLE);
    }

    public void hideConnectProgress() {
        connectProgress.setVisibility(View.GONE);
    }

    public void updateUi() {
        // Two separate requests, one for the connection state and one for the current country,
        // each answered by its own callback.
        Nd.b().d().a(new ConnectionStateCallback(this));
        getCurrentServer(new CountryCallback(this));
    }

    public void onConnectBtnClick(View v) {
        isConnected(new BooleanStateCallback(this));
        // Shows what the tap started: connecting, or idle after a disconnect.
        updateUi();
    }

    public void onServerChooserClick(View v) {
        chooseServer();
    }

    public void premiumMenu(View v) {
        startActivity(new Intent(this, GetPremiumActivity.class));
    }

    /** Shows frames[index] with a short fade; its end shows the next frame. */
    public static void animateFrames(UIActivity activity, ImageView imageView, int[] frames, int index, boolean repeat) {
        // frames[index] must exist; an index outside the array throws before any animation starts.
        imageView.setImageResource(frames[index]);
        // Fades from 40% to full opacity over 200 ms; a new Animation is built on each call
        // because its listener carries this frame's index.
        Animation animation = new AlphaAnimation(0.4f, 1f);
        animation.setDuration(200);
        animation.setAnimationListener(new RotatingAnimationListener(activity, frames, index, imageView, repeat));
        imageView.startAnimation(animation);
    }

    /** Not on the VPN, no VPN server address is shown. */
    public static void onVpnNotConnected(UIActivity activity) {
        activity.server_ip.setText(R.string.default_server_ip_text);
    }

    /** Idle, the device's own address is shown, as the IP service answers it. */
    public static void onVpnIdle(UIActivity activity) {
        // A new client is built on each call. The base URL comes from the ip_service_url
        // preference, falling back to the string resource, and Retrofit rejects a base URL that
        // does not end in "/". Gson maps the JSON to IpResponse, and the main executor delivers
        // ServerIpCallback on the UI thread.
        new Retrofit.Builder()
                .baseUrl(activity.prefs.getString("ip_service_url", activity.getString(R.string.ip_service_url)))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(activity))
                .build()
                .create(IpService.class)
                .getIp()
                .enqueue(new ServerIpCallback(activity));
    }

    public boolean verifyPurchase(Purchase purchase) {
        return billingHelper.verifyPurchase(purchase);
    }

    public void showError(String message) {
        // A long toast, unlike the dialog GetPremiumActivity uses for errors.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Once the subscriptions are checked, the premium offer shows only to a user without one. */
    public static void onInventoryChecked(UIActivity activity) {
        activity.lytGetPremium.setVisibility(activity.premium ? View.GONE : View.VISIBLE);
    }

    public abstract void isConnected(c.c.n.a.c_2<Boolean> callback);

    public abstract void connectToVpn();

    public abstract void disconnectFromVpn();

    public abstract void chooseServer();

    /**
     * MainActivity routes this through isConnected and CurrentServerCallback.
     */
    public abstract void getCurrentServer(c.c.n.a.c_2<String> callback);

    /**
     * MainActivity fills the upload and download views from Nd.b().d().
     */
    public abstract void checkRemainingTraffic();
}
