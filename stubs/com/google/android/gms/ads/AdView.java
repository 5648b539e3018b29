// Stand-in for com.google.android.gms.ads.AdView of Google Mobile Ads, which is not served here.
// No ad is ever served, so the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner ad view. It holds its size and unit id; loading shows nothing, since no ad service is
 * asked.
 */
public class AdView extends FrameLayout {
    private AdSize mAdSize;
    private String mAdUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /**
     * No ad is served, so the view stays empty.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
