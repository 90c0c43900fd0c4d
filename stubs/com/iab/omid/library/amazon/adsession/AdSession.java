// Stand-in for the Open Measurement SDK (see Omid.java).
package com.iab.omid.library.amazon.adsession;

import android.view.View;

import com.iab.omid.library.amazon.Omid;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AdSession {
    final AdSessionConfiguration configuration;
    private final List<WeakReference<View>> friendlyObstructions = new ArrayList<>();
    private WeakReference<View> adView;
    boolean hasAdEvents;
    boolean hasMediaEvents;
    boolean started;
    boolean finished;

    private AdSession(AdSessionConfiguration configuration) {
        this.configuration = configuration;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!Omid.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("AdSessionConfiguration and AdSessionContext are required");
        }
        return new AdSession(configuration);
    }

    public void registerAdView(View view) {
        if (!finished) {
            adView = new WeakReference<>(view);
        }
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        if (view == null) {
            throw new IllegalArgumentException("FriendlyObstruction is null");
        }
        if (!finished) {
            // The purpose and reason are dropped, and the same view can be added more than once,
            // while the SDK keeps one entry per view.
            friendlyObstructions.add(new WeakReference<>(view));
        }
    }

    public void removeAllFriendlyObstructions() {
        if (!finished) {
            friendlyObstructions.clear();
        }
    }

    public void start() {
        if (!finished) {
            started = true;
        }
    }

    public void finish() {
        if (!finished) {
            finished = true;
            adView = null;
            friendlyObstructions.clear();
        }
    }

    void checkActive() {
        if (!started) {
            throw new IllegalStateException("AdSession is not started");
        }
        if (finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
