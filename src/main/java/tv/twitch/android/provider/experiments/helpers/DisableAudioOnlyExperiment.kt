/*
 * Exposed as a read-only property rather than a function, with its value chosen by
 * implementations.
 */
package tv.twitch.android.provider.experiments.helpers

interface DisableAudioOnlyExperiment {
    val shouldDisableAudioOnly: Boolean
}
