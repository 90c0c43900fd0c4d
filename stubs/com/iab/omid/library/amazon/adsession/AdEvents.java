// Stand-in for the Open Measurement SDK (see Omid.java).
package com.iab.omid.library.amazon.adsession;

import com.iab.omid.library.amazon.adsession.media.VastProperties;

public final class AdEvents {
    private final AdSession adSession;
    private boolean loaded;
    private boolean impressionOccurred;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        if (adSession.hasAdEvents) {
            throw new IllegalStateException("AdEvents already exists for AdSession");
        }
        if (adSession.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        adSession.hasAdEvents = true;
        return new AdEvents(adSession);
    }

    public void loaded(VastProperties vastProperties) {
        if (vastProperties == null) {
            throw new IllegalArgumentException("VastProperties is null");
        }
        adSession.checkActive();
        if (loaded) {
            throw new IllegalStateException("Loaded event can only be sent once");
        }
        loaded = true;
    }

    public void impressionOccurred() {
        adSession.checkActive();
        if (adSession.configuration.impressionOwner != Owner.NATIVE) {
            throw new IllegalStateException("Impression event is not owned by this AdSession");
        }
        if (impressionOccurred) {
            throw new IllegalStateException("Impression event can only be sent once");
        }
        impressionOccurred = true;
    }
}
