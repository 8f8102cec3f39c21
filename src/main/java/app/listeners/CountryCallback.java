/*
 * Receives a country code and posts a CountryFlagUpdater to UIActivity's UI thread, since that
 * updater changes views and Android allows view changes only on that thread.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.SyroRa.APPS.activities.UIActivity;

public class CountryCallback implements c.c.n.a.c_2<String> {
    public final UIActivity activity;

    public CountryCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull String data) {
        activity.runOnUiThread(new CountryFlagUpdater(this, data));
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {

    }
}
