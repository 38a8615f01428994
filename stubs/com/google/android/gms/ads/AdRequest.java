// Stand-in for AdMob's AdRequest (play-services-ads is not served; ads are not rebuilt here).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
