/*
 * Separate switches for parsing client ad events and MAF ad events.
 */
package tv.twitch.android.provider.experiments.helpers

interface ParseAdPlayerEventExperiment {
    fun shouldParseClientAdEvent(): Boolean
    fun shouldParseMAFAdEvent(): Boolean
}
