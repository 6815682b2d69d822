// Stand-in for Google Mobile Ads' AdRequest: the ad service is not served here. It holds no
// targeting; only the members the app calls are present.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
