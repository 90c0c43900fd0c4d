/*
 * Picks a random Int from an inclusive range, both ends included.
 */
@file:JvmName("RandomKt")

package tv.twitch.android.util

import java.util.Random

fun ClosedRange<Int>.random(): Int {
    return Random().nextInt(endInclusive + 1 - start) + start
}
