// Stand-in for the ads SDK (an ad service, not rebuilt here): initialize only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "stand-in initialized for " + applicationCode);
    }
}
