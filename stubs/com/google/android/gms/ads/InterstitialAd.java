// Stand-in for the Google Mobile Ads SDK's full-screen ad: no ad service is reached. loadAd counts
// as loaded at once, and show only logs "show" under the tag "InterstitialAd".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.d("InterstitialAd", "show");
    }
}
