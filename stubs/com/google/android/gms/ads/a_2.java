// Stand-in for the ad service's listener, under the name the app calls: the stand-in never tells it.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void onAdLoaded() {
    }
}
