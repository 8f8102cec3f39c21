package app.listeners;

import android.view.View;

import com.SyroRa.APPS.activities.UIActivity;
import com.SyroRa.APPS.activities.UIActivity_ViewBinding;

/**
 * Sends clicks from the view binding to the activity's server chooser.
 */
public class ServerChooserClickListener extends b.a.c_2 {
    public final UIActivity_ViewBinding binding;
    public final UIActivity activity;

    public ServerChooserClickListener(UIActivity_ViewBinding binding, UIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        // The binding is kept, but only the activity is used.
        activity.onServerChooserClick(view);
    }
}
