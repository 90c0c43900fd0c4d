/*
 * Builds log text from a string resource on a possibly null Context. When the context is null or
 * formatting fails, it falls back to text made of the resource id and the joined args. The safe
 * and unsafe variants differ only in which form of each LogArg they format with.
 */
package tv.twitch.android.core.crashreporter

import android.content.Context
import tv.twitch.android.util.LogArg

/**
 * Unlike the vararg forms, this one does not catch failures thrown by getString.
 */
fun Context?.getSafeLogMessage(stringResId: Int): String {
    return if (this == null) {
        "(missing context) $stringResId"
    } else {
        getString(stringResId)
    }
}

fun Context?.getSafeLogMessage(stringResId: Int, vararg args: LogArg): String {
    // Each argument is reduced to its safeArg form before any formatting or joining.
    val safeArgs = args.map {
        it.safeArg
    }.toTypedArray()

    return if (this == null) {
        "(missing context) $stringResId args: ${safeArgs.joinToString()}"
    } else {
        // Catching Throwable turns a missing resource or mismatched format args into fallback
        // text. For example, id 42 with args a and b gives "(application.getString failed) 42
        // args: a, b".
        try {
            getString(stringResId, *safeArgs)
        } catch (e: Throwable) {

            "(application.getString failed) $stringResId args: ${safeArgs.joinToString()}"
        }
    }
}

fun Context?.getUnsafeLogMessage(stringResId: Int, vararg args: LogArg): String {
    val unsafeArgs = args.map {
        it.unsafeArg
    }.toTypedArray()

    return if (this == null) {
        "(missing context) $stringResId args: ${unsafeArgs.joinToString()}"
    } else {
        try {
            getString(stringResId, *unsafeArgs)
        } catch (e: Throwable) {

            "(context.getString failed) $stringResId args: ${unsafeArgs.joinToString()}"
        }
    }
}
