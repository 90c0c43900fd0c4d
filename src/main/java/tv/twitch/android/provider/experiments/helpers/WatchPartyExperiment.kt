package tv.twitch.android.provider.experiments.helpers

interface WatchPartyExperiment {
    fun isViewerExperimentActive(): Boolean
}
