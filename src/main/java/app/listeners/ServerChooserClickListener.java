/*
 * Wires UIActivity's server chooser view through ButterKnife's DebouncingOnClickListener, so
 * repeat clicks arriving before the debounce resets are dropped, and forwards each accepted click
 * with its view to onServerChooserClick.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.SyroRa.APPS.activities.UIActivity;
import com.SyroRa.APPS.activities.UIActivity_ViewBinding;

public class ServerChooserClickListener extends DebouncingOnClickListener {
    public final UIActivity_ViewBinding binding;
    public final UIActivity activity;

    public ServerChooserClickListener(UIActivity_ViewBinding binding, UIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onServerChooserClick(view);
    }
}
