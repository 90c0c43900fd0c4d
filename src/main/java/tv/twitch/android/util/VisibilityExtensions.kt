@file:JvmName("VisibilityExtensionsKt")

package tv.twitch.android.util

import android.view.View

/**
 * GONE for null or empty text, VISIBLE otherwise.
 */
fun Any?.getVisibility(): Int = visibilityFor(this)

internal fun visibilityFor(any: Any?): Int = when {
    any == null -> View.GONE
    any is CharSequence && any.isEmpty() -> View.GONE
    else -> View.VISIBLE
}
