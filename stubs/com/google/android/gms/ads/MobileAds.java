// Stand-in for the Google Mobile Ads SDK's set-up call: no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
