/*
 * Shows the splash layout, runs startup setup and binding, and writes four fixed string entries
 * into an AppPreferences instance. It then checks whether a network is available. If one is, a
 * SplashDelayTask is scheduled to run after three seconds. If not, an error dialog is shown
 * instead, with a single button handled by CancelDialogListener.
 */
package com.SyroRa.APPS.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.vpn.core.AppPreferences;
import app.listeners.CancelDialogListener;
import app.listeners.SplashDelayTask;
import app.vpn.core.utils.NetworkUtils;
import app.vpn.core.utils.StartupHelper;

import butterknife.ButterKnife;

import c.g.bc;

import com.SyroRa.APPS.R;

import java.util.Timer;

public class SplashActivity extends AppCompatActivity {

    public AppPreferences billingProcessor;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StartupHelper.init(this);
        ButterKnife.bind(this);
        bc.p(this)
                .a(bc.o.Notification)
                .d(true)
                .a();

        PackageManager packageManager = this.getPackageManager();
        try {
            packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Held in a public field so code outside onCreate can reach the same instance that
        // received these entries.
        billingProcessor = new AppPreferences(this);
        /*
         * Google Inapp
         */

        billingProcessor.putString("MIIB","put_your_google_in_app_key_here");
        // The next three entries are keyed by subscription term: one month, six months and one
        // year.
        billingProcessor.putString("oll_feature_for_onemonth", "put_your_onemonth_subscription_id");
        billingProcessor.putString("oll_feature_for_sixmonth", "put_your_sixmonth_subscription_id");
        billingProcessor.putString("oll_feature_for_year", "put_your_one_year_subscription_id");

        if (NetworkUtils.isNetworkAvailable(this)) {
            // java.util.Timer runs the task on its own background thread, not the UI thread, after
            // 3000 ms. The Timer is not kept, so this delay cannot be cancelled from here.
            new Timer().schedule(new SplashDelayTask(this), 3000);
        } else {
            // Without a network the delayed task is never scheduled, so the only next step offered
            // here is the dialog's negative button.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.network_error))
                    .setMessage(getString(R.string.network_error_message))
                    .setNegativeButton(getString(R.string.ok),
                            new CancelDialogListener(this));
            AlertDialog alert = builder.create();
            alert.show();

        }
    }
}
