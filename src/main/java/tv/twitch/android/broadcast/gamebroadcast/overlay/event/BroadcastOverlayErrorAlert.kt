/*
 * Links each overlay error alert to the string resource shown for it. Default uses the
 * broadcast-ended message.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay.event

import androidx.annotation.StringRes
import tv.twitch.android.core.strings.R

enum class BroadcastOverlayErrorAlert(@StringRes val errorStringRes: Int) {
    Default(R.string.broadcast_ended),
    LostConnection(R.string.stream_lost_connection_error_message),
    BadNetworkConnection(R.string.stream_bad_network_connection_error_message),
    StartStreamFailedAndMustWait(R.string.stream_cannot_start_stream_error_message),
    StartStreamFailedAndCanRetry(R.string.stream_failed_to_start_error),
}
