// Stand-in for the ad service's interstitial, under the name the app calls: it never loads an ad,
// so a() answers false and b() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    public g(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 request) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
