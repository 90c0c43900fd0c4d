package tv.twitch.android.provider.experiments.helpers

interface ParseAdPlayerEventExperiment {
    val shouldParseClientAdEvent: Boolean
    val shouldParseMAFAdEvent: Boolean
}
