package com.amazon.ads.video;

/**
 * Called when an ad starts, so the app pauses its own content.
 */
public interface PauseContentHandler {
    void pauseContent();
}
