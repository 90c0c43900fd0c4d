/*
 * Memory unit conversions use decimal factors of 1000 and integer division truncates, so 1,999,999
 * bytes gives 1 MB. sameAs compares two MemoryInfo totals.
 */
package tv.twitch.android.shared.analytics.memory

import android.os.Debug

fun BToMegabyte(bytes: Long): Long = bytes / 1_000_000

fun kBToMegabyte(kilobytes: Long): Long = kilobytes / 1000

fun Debug.MemoryInfo.sameAs(
    other: Debug.MemoryInfo?
): Boolean {
    return other != null
            && totalPss == other.totalPss
            && totalPrivateDirty == other.totalPrivateDirty
}

fun kBToB(kilobytes: Long): Long = kilobytes * 1000

fun megabyteToB(megabytes: Int): Long = megabytes * 1_000_000L
