package tv.twitch.android.provider.experiments.helpers;

/**
 * Written in Java so Kotlin callers may read the state both as a call and as a property.
 */
public interface WatchPartyExperiment {
    boolean isViewerExperimentActive();
}
