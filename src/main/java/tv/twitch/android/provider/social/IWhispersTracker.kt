package tv.twitch.android.provider.social

interface IWhispersTracker {
    /**
     * Tracks a whisper between [to] and [from].
     *
     * @param whisper true for a sent whisper.
     * @param isConvoId the id of the thread, when known.
     */
    fun whisper(to: String, from: String, whisper: Boolean, isConvoId: String?)
}
