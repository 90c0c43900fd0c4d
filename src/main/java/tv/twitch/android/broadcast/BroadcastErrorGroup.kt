/*
 * Sorts broadcast error names into a few groups and maps each group to one user-facing string
 * resource. groupForErrorName compares its argument with the name strings of CoreErrorCode and
 * BroadcastErrorCode constants, so callers pass a constant's name rather than the constant.
 * stringResIdForErrorGroup then turns the group into a message; together they take a name such as
 * TTV_EC_SOCKET_SEND_ERROR to ConnectionError and then to network_error.
 */
package tv.twitch.android.broadcast

import androidx.annotation.StringRes
import tv.twitch.CoreErrorCode
import tv.twitch.android.core.strings.R
import tv.twitch.broadcast.BroadcastErrorCode

/**
 * ErrorGroup defines a category of errors, used to show a single generic error message in the ui to the user
 * depending on what the error is categorized as.
 */
enum class BroadcastErrorGroup {
    IngestServerError,
    InvalidStateError,
    InsufficientBitRateError,
    ConnectionError,
    TimeoutError;

    companion object {
        @JvmStatic
        @StringRes
        fun stringResIdForErrorGroup(group: BroadcastErrorGroup): Int {
            // The when is used as an expression over the enum, so adding a group fails compilation
            // until it gets a branch here.
            return when (group) {
                // Three groups share one generic network message.
                IngestServerError, TimeoutError, ConnectionError ->
                    R.string.network_error
                InvalidStateError ->
                    R.string.application_error
                InsufficientBitRateError ->
                    R.string.network_connection_too_slow
            }
        }

        /**
         * A null name or any name not listed falls through to InvalidStateError.
         */
        @JvmStatic
        fun groupForErrorName(errorName: String?): BroadcastErrorGroup {
            return when (errorName) {
                // HTTP request errors are grouped as invalid state rather than as connection
                // errors.
                CoreErrorCode.TTV_EC_INVALID_STATE.name, CoreErrorCode.TTV_EC_HTTPREQUEST_ERROR.name ->
                    BroadcastErrorGroup.InvalidStateError
                BroadcastErrorCode.TTV_EC_BROADCAST_INVALID_INGEST_SERVER.name ->
                    BroadcastErrorGroup.IngestServerError
                BroadcastErrorCode.TTV_EC_BROADCAST_INVALID_BITRATE.name ->
                    BroadcastErrorGroup.InsufficientBitRateError
                BroadcastErrorCode.TTV_EC_BROADCAST_INVALID_FPS.name, CoreErrorCode.TTV_EC_INVALID_ARG.name ->
                    BroadcastErrorGroup.InvalidStateError
                CoreErrorCode.TTV_EC_SOCKET_ENOTCONN.name,
                CoreErrorCode.TTV_EC_SOCKET_ECONNABORTED.name,
                CoreErrorCode.TTV_EC_SOCKET_SEND_ERROR.name,
                CoreErrorCode.TTV_EC_SOCKET_RECV_ERROR.name ->
                    BroadcastErrorGroup.ConnectionError
                BroadcastErrorCode.TTV_EC_BROADCAST_RTMP_TIMEOUT.name,
                CoreErrorCode.TTV_EC_REQUEST_TIMEDOUT.name ->
                    BroadcastErrorGroup.TimeoutError
                else -> BroadcastErrorGroup.InvalidStateError
            }
        }
    }
}
