// Stand-in for the Open Measurement SDK (see Omid.java): lets the media package reach the
// session's package-private state, as the SDK's internals do.
package com.iab.omid.library.amazon.adsession;

public final class MediaEventsAccess {
    private MediaEventsAccess() {
    }

    public static void register(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        if (adSession.configuration.mediaEventsOwner != Owner.NATIVE) {
            throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
        }
        if (adSession.hasMediaEvents) {
            throw new IllegalStateException("MediaEvents already exists for AdSession");
        }
        if (adSession.started) {
            throw new IllegalStateException("AdSession is started");
        }
        if (adSession.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        adSession.hasMediaEvents = true;
    }

    public static void checkActive(AdSession adSession) {
        adSession.checkActive();
    }
}
