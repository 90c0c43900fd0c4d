package tv.twitch.android.provider.experiments.helpers

interface PrimeLinkingExperiment {
    val isPrimeLinkingEnabled: Boolean
}
