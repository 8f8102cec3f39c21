/*
 * Shows the menu layout and adds no behavior beyond the standard AppCompatActivity.
 */
package com.SyroRa.APPS.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.SyroRa.APPS.R;

/**
 * The menu screen.
 */
public class MenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }
}
