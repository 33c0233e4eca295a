// Stand-in: Google Mobile Ads interstitial; never loads and never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
  private String adUnitId;
  private AdListener listener;

  public InterstitialAd(Context context) {}

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /** No ad network is reached: the request is dropped and nothing is loaded. */
  public void loadAd(AdRequest request) {}
}
