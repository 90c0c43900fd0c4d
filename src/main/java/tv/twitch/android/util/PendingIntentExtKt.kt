/*
 * Creates activity, service and broadcast PendingIntents by OR-ing the caller's flags with the
 * flag from getFlagForMutability, so each intent is immutable unless isMutable is true.
 */
@file:JvmName("PendingIntentExtKt")

package tv.twitch.android.util

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * These helpers add the mutability flag to every PendingIntent they create, so callers
 * don't have to enumerate it everywhere.
 */

@JvmOverloads
fun getPendingIntentForActivity(
    context: Context,
    requestCode: Int,
    intent: Intent,
    flags: Int,
    isMutable: Boolean = false
): PendingIntent = PendingIntent.getActivity(
    context,
    requestCode,
    intent,
    flags or getFlagForMutability(isMutable)
)

fun getPendingIntentForService(
    context: Context,
    requestCode: Int,
    intent: Intent,
    flags: Int,
    isMutable: Boolean = false
): PendingIntent = PendingIntent.getService(
    context,
    requestCode,
    intent,
    flags or getFlagForMutability(isMutable)
)

fun getPendingIntentForBroadcast(
    context: Context,
    requestCode: Int,
    intent: Intent,
    flags: Int,
    isMutable: Boolean = false
): PendingIntent = PendingIntent.getBroadcast(
    context,
    requestCode,
    intent,
    flags or getFlagForMutability(isMutable)
)

/**
 * On API 23 and up this picks FLAG_MUTABLE or FLAG_IMMUTABLE; below that it returns 0, so the
 * caller's flags pass through unchanged.
 */
@SuppressLint("InlinedApi")
fun getFlagForMutability(isMutable: Boolean): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
    isMutable == true
) {
    PendingIntent.FLAG_MUTABLE
} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isMutable) {
    PendingIntent.FLAG_IMMUTABLE
} else {
    // nothing to do
    0
}
