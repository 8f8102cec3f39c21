/*
 * Turns the region list from RegionsCallback into rows. Each row is inflated from item_region, and
 * binding reads the element's country field to set the flag, the localized country name and a
 * click listener that returns that code.
 */
package com.SyroRa.APPS.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.RegionClickListener;

import c.c.f.a.f.g;

import com.SyroRa.APPS.R;
import com.SyroRa.APPS.activities.ServerActivity;

import java.util.List;
import java.util.Locale;

/**
 * One row per region: its flag and its country's name in the device's language.
 */
public class RegionListAdapter extends RecyclerView.Adapter<RegionListAdapter.Holder> {
    public final ServerActivity activity;
    public final List<g> regions;

    public RegionListAdapter(ServerActivity activity, List<g> regions) {
        this.activity = activity;
        this.regions = regions;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;

        public Holder(View row) {
            super(row);
            flag = row.findViewById(R.id.region_flag);
            name = row.findViewById(R.id.region_name);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is still
        // passed so its layout params apply.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String country = regions.get(position).country;
        // The flag is drawable/<lower-case code>, as on the main screen.
        holder.flag.setImageResource(activity.getResources().getIdentifier("drawable/" + country.toLowerCase(), null, activity.getPackageName()));
        // A Locale with only a country gives that country's name in the device language; for
        // example, "US" shows "United States" on an English device.
        holder.name.setText(new Locale("", country).getDisplayCountry());
        // Rows are recycled, so the listener is replaced on every bind to carry this row's
        // country.
        holder.itemView.setOnClickListener(new RegionClickListener(activity, country));
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }
}
