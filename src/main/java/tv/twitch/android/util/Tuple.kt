/*
 * Immutable, covariant holders for four or five values, compared, copied and destructured as data
 * classes.
 */
package tv.twitch.android.util

data class Tuple4<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)

data class Tuple5<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
)
