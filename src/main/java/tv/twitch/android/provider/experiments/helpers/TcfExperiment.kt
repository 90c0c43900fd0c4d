package tv.twitch.android.provider.experiments.helpers

/**
 * This is one flag only, and no variant or version number beyond v2 is exposed.
 */
interface TcfExperiment {
    /**
     * Returns whether the user should use TCF v2 or not.
     */
    fun shouldUseTcfV2(): Boolean
}
