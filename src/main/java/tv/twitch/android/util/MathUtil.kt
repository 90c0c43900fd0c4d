package tv.twitch.android.util

import javax.inject.Inject

class MathUtil @Inject constructor() {

    /**
     * The smallest positive number that every value divides; 0 when the list is empty or holds a
     * 0. Negative values count by their size.
     */
    fun leastCommonMultiple(values: List<Int>): Int {
        if (values.isEmpty()) {
            return 0
        }
        return values.fold(1) { lcm, value -> leastCommonMultiple(lcm, value) }
    }

    fun leastCommonMultiple(a: Int, b: Int): Int {
        if (a == 0 || b == 0) {
            return 0
        }
        val absA = Math.abs(a)
        val absB = Math.abs(b)
        return absA / greatestCommonDivisor(absA, absB) * absB
    }

    fun greatestCommonDivisor(a: Int, b: Int): Int {
        var x = Math.abs(a)
        var y = Math.abs(b)
        while (y != 0) {
            val remainder = x % y
            x = y
            y = remainder
        }
        return x
    }
}
