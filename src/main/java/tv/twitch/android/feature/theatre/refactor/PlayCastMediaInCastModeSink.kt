package tv.twitch.android.feature.theatre.refactor

/**
 * Accepts the cast mode flag and discards it; invoking it does nothing.
 */
private object PlayCastMediaInCastModeSink : (Boolean) -> Unit {
    override fun invoke(playCastMediaInCastMode: Boolean) {
        // Sink
    }
}
