/*
 * Wraps an SDK error code as a broadcast error, using its name for both text fields.
 */
package tv.twitch.android.broadcast.models

import tv.twitch.ErrorCode
import tv.twitch.android.shared.broadcast.ivs.sdk.models.BroadcastSolutionError

fun ErrorCode.toBroadcastError() = BroadcastSolutionError(name, name, null, null, null)
