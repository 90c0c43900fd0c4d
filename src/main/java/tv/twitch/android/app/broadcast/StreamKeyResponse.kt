package tv.twitch.android.app.broadcast

sealed class StreamKeyResponse {
    data class StreamKey(val value: String = "") : StreamKeyResponse()

    data class StreamKeyError(val errorType: StreamKeyErrorType) : StreamKeyResponse()

    companion object {
        /**
         * The answer used when no key and no error reason came back (no user or channel, or a
         * failed request).
         */
        fun defaultEligibilityError(): StreamKeyResponse =
            StreamKeyError(StreamKeyErrorType.Generic(code = "unknown", localizedMessage = "", links = emptyList()))
    }
}
