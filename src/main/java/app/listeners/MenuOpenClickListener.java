/*
 * Opens MenuActivity from UIActivity on each click with an explicit Intent; UIActivity is not
 * finished, so it remains beneath the menu.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.SyroRa.APPS.activities.MenuActivity;
import com.SyroRa.APPS.activities.UIActivity;

public class MenuOpenClickListener implements View.OnClickListener {
    public final UIActivity activity;

    public MenuOpenClickListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MenuActivity.class));
    }
}
