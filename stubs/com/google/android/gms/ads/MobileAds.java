// Stand-in for AdMob's MobileAds (play-services-ads is not served; ads are not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
