package com.amazon.ads.video;

/**
 * Called when the ad pod ends, so the app resumes its own content.
 */
public interface ResumeContentHandler {
    void resumeContent();
}
