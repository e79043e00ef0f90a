// Stand-in for the ad service's banner view, under the name the app calls: it never loads an ad,
// so it stays as the layout sets it and its listener is never told.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c_2 request) {
    }

    public void setAdListener(a_2 listener) {
    }
}
