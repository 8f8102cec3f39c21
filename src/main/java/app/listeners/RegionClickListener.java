/*
 * Each region row gets one of these with its country code. A tap returns RESULT_OK with that code
 * under EXTRA_COUNTRY and closes the screen, and MainActivity.onActivityResult stores it for
 * SERVER_REQUEST.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.SyroRa.APPS.activities.ServerActivity;

/**
 * Returns the tapped region's country to the main screen.
 */
public class RegionClickListener implements View.OnClickListener {
    public final ServerActivity activity;
    public final String country;

    public RegionClickListener(ServerActivity activity, String country) {
        this.activity = activity;
        this.country = country;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ServerActivity.EXTRA_COUNTRY, country));
        activity.finish();
    }
}
