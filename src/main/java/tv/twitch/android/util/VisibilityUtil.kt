@file:JvmName("VisibilityUtilKt")

package tv.twitch.android.util

/**
 * GONE for null or empty text, VISIBLE otherwise.
 */
fun getVisibility(any: Any?): Int = visibilityFor(any)
