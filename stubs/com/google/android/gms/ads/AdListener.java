// Stand-in: Google Mobile Ads listener; the stand-in interstitial never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
  /** onAdClosed */
  public void a() {}
}
