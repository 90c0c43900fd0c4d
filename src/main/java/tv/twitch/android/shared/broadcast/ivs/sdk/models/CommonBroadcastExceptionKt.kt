/*
 * Maps a BroadcastSolutionError to the first matching CommonBroadcastException, or null when none
 * matches.
 */
@file:JvmName("CommonBroadcastExceptionKt")

package tv.twitch.android.shared.broadcast.ivs.sdk.models

fun BroadcastSolutionError.toCommonException(): CommonBroadcastException? {
    return CommonBroadcastException.values().firstOrNull {
        // Uid 103 matches BitrateTooHigh whatever its code and value, while a null uid matches no
        // entry.
        if (uid == -1) {
            uid == it.uid && code == it.code && value == it.value
        } else {
            uid == it.uid
        }
    }
}
