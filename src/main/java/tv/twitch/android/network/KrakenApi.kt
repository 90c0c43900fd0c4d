package tv.twitch.android.network

/**
 * Shared definitions of the REST API.
 */
object KrakenApi {
    enum class ErrorType {
        HttpError,
        NetworkError,
        UnknownError
    }
}
