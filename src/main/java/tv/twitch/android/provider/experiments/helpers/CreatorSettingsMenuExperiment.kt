/*
 * A single Boolean query, and how it is decided is left to implementations.
 */
package tv.twitch.android.provider.experiments.helpers

interface CreatorSettingsMenuExperiment {
    fun isChannelPreferencesEnabled(): Boolean
}
