// Stand-in for com.google.android.gms.ads.AdRequest of Google Mobile Ads, which is not served here.
// A request carries nothing: no ad service is asked.
package com.google.android.gms.ads;

/**
 * An ad request, made by its Builder.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an AdRequest.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
