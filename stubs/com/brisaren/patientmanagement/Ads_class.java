// Stand-in for the app's interstitial-ad service, which is not rebuilt here: it shows no ad and
// only logs that one was asked for.
package com.brisaren.patientmanagement;

import android.content.Context;
import android.util.Log;

public class Ads_class {
    public Ads_class(Context context) {
    }

    public void ShowInterstitialAds() {
        Log.i("Ads_class", "interstitial ad requested");
    }
}
