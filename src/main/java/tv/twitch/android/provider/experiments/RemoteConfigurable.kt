package tv.twitch.android.provider.experiments

/**
 * Something whose value comes from the remote experiment configuration: an experiment or a
 * feature flag.
 */
interface RemoteConfigurable {
    /** The id the remote configuration knows it by. */
    val id: String

    /** The name shown in the debug screens. */
    val displayName: String

    /** What it is for, shown in the debug screens. */
    val description: String
}
