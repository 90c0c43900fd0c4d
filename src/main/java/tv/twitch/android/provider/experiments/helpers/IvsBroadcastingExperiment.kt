package tv.twitch.android.provider.experiments.helpers

/**
 * Game and IRL broadcasting are gated by separate flags, and experiment data is also requested per
 * BroadcastType. getMicrophoneGain returns null when no gain is assigned, so callers need their
 * own fallback. shouldConvertIngestBitrateToRecommended is a property, unlike the other flags.
 */
interface IvsBroadcastingExperiment {
    /**
     * Determines whether the user is in the ingest tester experiment
     */
    fun isIngestTesterEnabled(): Boolean

    /**
     * Determine whether the user is in the broadcasting experiment for game broadcasters
     */
    fun isIvsGameBroadcastingEnabled(): Boolean

    /**
     * Determine whether or not system audio should be used by the user
     */
    fun isSystemAudioCaptureEnabled(): Boolean

    /**
     * Determine whether the user is in the broadcasting experiment for IRL broadcasters
     */
    fun isIvsIrlBroadcastingEnabled(): Boolean

    /**
     * Determine whether or not dynamic resolution should be used
     */
    fun isDynamicResolutionEnabled(): Boolean

    /**
     * Factor applied to ingest test results
     */
    fun getIngestTestResultFactor(): Float

    /**
     * Should game broadcast scenes be used which allows the user to have different scenes and switch between them
     */
    fun isGameBroadcastScenesEnabled(): Boolean

    /**
     * Should convert the ingest bitrate from the test to the recommended bitrate.
     */
    val shouldConvertIngestBitrateToRecommended: Boolean

    /**
     * A list of the ongoing broadcasting experiments.
     */
    fun getBroadcastExperimentsData(broadcastType: BroadcastType): List<BroadcastExperimentData>

    /**
     * The microphone gain assigned to users in the experiment, or null if none is assigned.
     */
    fun getMicrophoneGain(): Float?
}
