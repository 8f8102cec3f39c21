/*
 * Shows a loading bar while the region list is requested from Nd.b().c with a RegionsCallback,
 * which hides the bar and then fills the list or shows the error. ButterKnife's binding is
 * released in onDestroy.
 */
package com.SyroRa.APPS.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.RegionsCallback;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.c.j.Nd;

import com.SyroRa.APPS.R;

/**
 * Lists the VPN regions; a tap returns the region's country code to MainActivity.
 */
public class ServerActivity extends AppCompatActivity {
    public static final String EXTRA_COUNTRY = "country";

    public RecyclerView regionsRecyclerView;
    public ProgressBar regionsProgressBar;
    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        unbinder = ButterKnife.bind(this);
        // A RecyclerView lays out nothing without a layout manager, so one is set before the
        // callback attaches the adapter.
        regionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        regionsProgressBar.setVisibility(View.VISIBLE);
        Nd.b().c(new RegionsCallback(this));
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
