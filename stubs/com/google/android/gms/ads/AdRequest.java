// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad request that carries
// nothing. Only the members the app calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
