/*
 * A single Boolean check, and how it is decided is left to implementations.
 */
package tv.twitch.android.provider.experiments.helpers

interface PrimeLinkingExperiment {
    fun isPrimeLinkingEnabled(): Boolean
}
