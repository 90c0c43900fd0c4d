/*
 * Playback controls for a prepared ad pod, handed out through onAdsReady; AmazonVideoAds forwards
 * its onPause and onResume lifecycle calls here.
 */
package com.amazon.ads.video;

import java.util.List;

import tv.twitch.android.models.ads.Obstruction;

public interface AdsManager {
  void playAds(
      PauseContentHandler pauseContentHandler,
      ResumeContentHandler resumeContentHandler,
      OnAdClickListener onAdClickListener,
      List<Obstruction> overlayViews,
      Float volume);

  void pause();

  void resume();

  void reportClickThrough();

  /**
   * AmazonVideoAds calls this before each new fetch and on destroy, then drops its reference, so a
   * manager is not reused after release.
   */
  void releasePlayer();
}
