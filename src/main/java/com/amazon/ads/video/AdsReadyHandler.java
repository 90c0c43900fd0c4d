package com.amazon.ads.video;

/**
 * Called on the main thread, with exactly one of the two methods per fetchAndPlayAdPod call.
 */
public interface AdsReadyHandler {
  /**
   * Invoked once the ad has been prepared and is ready to be played.
   *
   * @param adsManager The AdsManager that has been prepared and is ready for a call to
   *                   {@link AdsManager#playAds}
   */
  void onAdsReady(AdsManager adsManager);

  /**
   * Invoked if there are no ads available.
   */
  void onAdsNotAvailable();
}
