/*
 * Receives ServerActivity's region request. On success it fills the RecyclerView with a
 * RegionListAdapter over the returned list; on error it shows the error's message as a long toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import c.c.f.a.f.g;

import com.SyroRa.APPS.activities.ServerActivity;
import com.SyroRa.APPS.adapter.RegionListAdapter;

import java.util.List;

/**
 * Lists the regions the VPN SDK offers, or shows its error; the progress is hidden either way.
 */
public class RegionsCallback implements c.c.n.a.c_2<List<g>> {
    public final ServerActivity activity;

    public RegionsCallback(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull List<g> regions) {
        // Both paths hide the progress bar first, so it never stays visible once an answer
        // arrives.
        activity.regionsProgressBar.setVisibility(View.GONE);
        activity.regionsRecyclerView.setAdapter(new RegionListAdapter(activity, regions));
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {
        activity.regionsProgressBar.setVisibility(View.GONE);
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
