package tv.twitch.android.provider.experiments.helpers

/**
 * This exposes a single flag, and implementations decide how it is resolved.
 */
interface BannerUploadExperiment {
    /**
     * Whether banner uploading is enabled.
     */
    val isBannerUploadingEnabled: Boolean
}
