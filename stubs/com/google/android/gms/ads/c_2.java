// Stand-in for the ad service's request and its builder c_2.a, under the names the app calls.
package com.google.android.gms.ads;

public final class c_2 {
    public static final class a {
        public a b(String testDevice) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
