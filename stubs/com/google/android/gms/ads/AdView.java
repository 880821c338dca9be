/*
 * Stand-in for Play services ads, which aren't served here: a banner that the layout holds and that
 * no ad ever fills.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends BaseAdView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
