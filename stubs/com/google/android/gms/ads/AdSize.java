// Stand-in for com.google.android.gms.ads.AdSize of Google Mobile Ads, which is not served here.
package com.google.android.gms.ads;

/**
 * The size of a banner ad.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
