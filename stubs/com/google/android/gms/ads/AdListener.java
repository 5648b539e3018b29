// Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads, which is not served here.
package com.google.android.gms.ads;

/**
 * Told what became of an ad. Subclasses override the calls they need; here every call does nothing.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
