/*
 * Drives the launch screen under Robolectric in two cases. With the default network it must start
 * MainActivity after its timer and leave four purchase ids in AppPreferences. With no active
 * network it must show an error dialog whose negative button finishes it. Each test builds
 * SplashActivity through its whole lifecycle and then runs the main looper's queued tasks before
 * checking what the activity started or showed.
 */
package com.SyroRa.APPS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.vpn.core.AppPreferences;

import com.SyroRa.APPS.activities.MainActivity;
import com.SyroRa.APPS.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void withNetworkTheSplashOpensMainAfterThreeSeconds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started during setup, so the move to MainActivity must come from work
        // scheduled for later.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Waits past the three-second delay in real time, then runs the main looper's pending
        // tasks so the start and the finish can happen before the checks.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The splash writes these four keys itself; PremiumTest writes the same keys by hand in
        // its setup.
        AppPreferences prefs = new AppPreferences(splash);
        assertEquals("put_your_google_in_app_key_here", prefs.getString("MIIB", null));
        assertEquals("put_your_onemonth_subscription_id", prefs.getString("oll_feature_for_onemonth", null));
        assertEquals("put_your_sixmonth_subscription_id", prefs.getString("oll_feature_for_sixmonth", null));
        assertEquals("put_your_one_year_subscription_id", prefs.getString("oll_feature_for_year", null));
    }

    @Test
    public void withoutNetworkTheSplashShowsTheErrorAndOkCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the active network before the activity is built makes setup take the no-network
        // branch.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The dialog is checked right after setup, with no idling. getLatestDialog returns the
        // last dialog shown, and the cast requires it to be the AppCompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.network_error), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(app.getString(R.string.network_error_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Clicking the negative button and then idling must both dismiss the dialog and finish the
        // splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }
}
