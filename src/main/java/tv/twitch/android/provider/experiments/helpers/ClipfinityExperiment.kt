package tv.twitch.android.provider.experiments.helpers

interface ClipfinityExperiment {
    val isClipfinityPlayerEnabled: Boolean
    val isFollowingEntryPointEnabled: Boolean
    val isDiscoverEntryPointEnabled: Boolean
}
