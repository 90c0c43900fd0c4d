// Stand-in for the Open Measurement SDK (see Omid.java). Media events go to the session's
// (absent) verification scripts: they only check that the session takes them.
package com.iab.omid.library.amazon.adsession.media;

import com.iab.omid.library.amazon.adsession.AdSession;
import com.iab.omid.library.amazon.adsession.MediaEventsAccess;

public final class MediaEvents {
    private final AdSession adSession;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        MediaEventsAccess.register(adSession);
        return new MediaEvents(adSession);
    }

    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        if (mediaPlayerVolume < 0 || mediaPlayerVolume > 1) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
        send();
    }

    public void firstQuartile() {
        send();
    }

    public void midpoint() {
        send();
    }

    public void thirdQuartile() {
        send();
    }

    public void complete() {
        send();
    }

    public void pause() {
        send();
    }

    public void resume() {
        send();
    }

    public void bufferStart() {
        send();
    }

    public void bufferFinish() {
        send();
    }

    public void playerStateChange(PlayerState playerState) {
        if (playerState == null) {
            throw new IllegalArgumentException("PlayerState is null");
        }
        send();
    }

    public void adUserInteraction(InteractionType interactionType) {
        if (interactionType == null) {
            throw new IllegalArgumentException("InteractionType is null");
        }
        send();
    }

    private void send() {
        MediaEventsAccess.checkActive(adSession);
    }
}
