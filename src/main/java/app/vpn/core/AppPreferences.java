/*
 * Reads and writes strings and longs in the private SharedPreferences file named "app", which
 * every instance of this class shares.
 */
package app.vpn.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // Each write opens its own editor; apply updates memory at once and writes to disk in the
        // background.
        preferences.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
