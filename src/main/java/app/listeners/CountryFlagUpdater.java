/*
 * Runs on the UI thread to show the flag image and the display name for a country code, reaching
 * the views through the owning CountryCallback's activity.
 */
package app.listeners;

import android.content.res.Resources;

import java.util.Locale;

public class CountryFlagUpdater implements Runnable {
    public final String countryCode;
    public final CountryCallback owner;

    public CountryFlagUpdater(CountryCallback owner, String countryCode) {
        this.owner = owner;
        this.countryCode = countryCode;
    }

    @Override
    public void run() {
        // An empty code leaves both views unchanged; a null code would throw a
        // NullPointerException here.
        if (!countryCode.equals("")) {
            Locale locale = new Locale("", countryCode);
            Resources res = owner.activity.getResources();
            // The drawable is found by its lowercased code, so "DE" resolves "drawable/de";
            // getIdentifier returns 0 when no such drawable exists.
            String resName = "drawable/" + countryCode.toLowerCase();
            String packageName = owner.activity.getPackageName();
            int resID = res.getIdentifier(resName, null, packageName);
            owner.activity.country_flag.setImageResource(resID);
            // A Locale with an empty language and the code as its region gives the country name in
            // the default locale, for example "Germany" for "DE" in English.
            owner.activity.selectedServerTextView.setText(locale.getDisplayCountry());
        }
    }
}
