/*
 * Converts IVS BroadcastException objects into BroadcastSolutionError values.
 */
@file:JvmName("BroadcastSolutionErrorKt")

package tv.twitch.android.shared.broadcast.ivs.sdk.models

import com.amazonaws.ivs.broadcast.BroadcastException

/**
 * The error enum's ordinal becomes value, so matches on value depend on that enum's declaration
 * order.
 */
fun BroadcastException.toBroadcastError() = BroadcastSolutionError(
    error.toString(),
    this.detail,
    this.uid,
    this.code,
    error.ordinal
)
