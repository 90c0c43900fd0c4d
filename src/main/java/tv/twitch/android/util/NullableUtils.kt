package tv.twitch.android.util

import android.view.View
import tv.twitch.android.core.buildconfig.BuildConfigUtil

object NullableUtils {

    /**
     * Throws an [IllegalStateException] with the message from [lazyMessage] if [check] is false,
     * other than [kotlin.checkNotNull] or [kotlin.assert] it only checks in debug build.
     */
    @JvmStatic
    inline fun checkInDebugOnly(check: Boolean, lazyMessage: () -> Any) {
        // In non-debug builds nothing is thrown and lazyMessage is never evaluated, so side
        // effects in it only run in debug.
        if (!check && BuildConfigUtil.isDebugConfigEnabled()) {
            throw IllegalStateException(lazyMessage().toString())
        }
    }

    /**
     * Throws an [IllegalStateException] if the object is null
     */
    @JvmStatic
    inline fun assertNotNull(obj: Any?) {
        // Unlike checkInDebugOnly, this throws in every build.
        if (obj == null) {
            throw IllegalStateException("Assertion failed, expected non null object")
        }
    }

    /**
     * Only continue if the first parameter is not null for the receiver function [block].
     *
     * Basically the same code that combines 2 nullable types:
     * val nullableVal1: T1? = ...
     * val nullableVal2: T2? = ...
     * if (nullableVal1 != null && nullableVal2 != null) {
     *      ...
     * }
     * Unfortunately kotlin doesn't support generic syntax neither reified type for varargs :(
     *
     *
     * For Java, the call will be:
     * ifNotNull(..., string1 -> String.format("Hello %s", string1))
     */
    @JvmStatic
    inline fun <T1, R> ifNotNull(
            param1: T1?,
            block: (T1) -> R
    ): R? {
        // A null parameter and a block that returns null both yield null, so the result cannot
        // tell them apart. The same holds for every ifNotNull overload.
        return param1?.run(block)
    }

    /**
     * @see [ifNotNull]
     *
     * For Java, the call will be:
     * ifNotNull(string1, string2,
     *  (s1, s2) -> String.format("Hello (%s, %s)", string1, string2)
     *  )
     */
    @JvmStatic
    inline fun <T1, T2, R> ifNotNull(
            param1: T1?,
            param2: T2?,
            block: (T1, T2) -> R
    ): R? {
        return if (param1 != null && param2 != null) {
            block(param1, param2)
        } else {
            null
        }
    }

    /**
     * @see [ifNotNull]
     *
     * For Java, the call will be:
     * ifNotNull(string1, string2, string3,
     *  (s1, s2, s3) -> String.format("Hello (%s, %s, %s)", string1, string2, string3)
     *  )
     */
    @JvmStatic
    inline fun <T1, T2, T3, R> ifNotNull(
            param1: T1?,
            param2: T2?,
            param3: T3?,
            block: (T1, T2, T3) -> R
    ): R? {
        return if (param1 != null && param2 != null && param3 != null) {
            block(param1, param2, param3)
        } else {
            null
        }
    }

    /**
     * @see [ifNotNull]
     *
     * For Java, the call will be:
     * ifNotNull(string1, string2, string3, string4,
     *  (s1, s2, s3, s4) -> String.format("Hello (%s, %s, %s, %s)", string1, string2, string3, string4)
     *  )
     */
    @JvmStatic
    inline fun <T1, T2, T3, T4, R> ifNotNull(
            param1: T1?,
            param2: T2?,
            param3: T3?,
            param4: T4?,
            block: (T1, T2, T3, T4) -> R
    ): R? {
        return if (param1 != null && param2 != null && param3 != null && param4 != null) {
            block(param1, param2, param3, param4)
        } else {
            null
        }
    }


    /**
     * @see [ifNotNull]
     */
    @JvmStatic
    inline fun <T1, T2, T3, T4, T5, R> ifNotNull(
            param1: T1?,
            param2: T2?,
            param3: T3?,
            param4: T4?,
            param5: T5?,
            block: (T1, T2, T3, T4, T5) -> R
    ): R? {
        return if (param1 != null && param2 != null && param3 != null && param4 != null && param5 != null) {
            block(param1, param2, param3, param4, param5)
        } else {
            null
        }
    }

    /**
     * Check that at least one of the arguments isn't null
     */
    @JvmStatic
    fun requireAtLeastOne(param1: Any?, vararg params: Any?) {
        // Passes when any argument is non-null. (null, null, 3) passes, while a single null
        // throws.
        val hasNonNullArgs = listOfNotNull(param1, *params).isNotEmpty()
        if (!hasNonNullArgs) {
            throw IllegalStateException("At least one non-null argument is required")
        }
    }

    inline fun <T1 : String, R> ifStringNotEmpty(str: T1?, block: (T1) -> R): R? {
        // The block runs only for non-empty strings. Blank text such as " " still runs it.
        return if (!str.isNullOrEmpty()) {
            block(str)
        } else {
            null
        }
    }

    /**
     * Create a [List] of 0 or 1 element based on if the argument passed is non-null
     */
    inline fun <T, reified T2 : T?> toList(element: T2): List<T> = element?.let { listOf(it) } ?: listOf()

    /** The receiver form of ifOrNull(flag) { ... }, as flag.ifOrNull { ... }. */
    @JvmName("ifOrNullReceiver")
    inline fun <T> Boolean.ifOrNull(executionBlock: () -> T): T? = ifOrNull(this, executionBlock)

    inline fun <T> ifOrNull(flowScoped: Boolean, executionBlock: () -> T): T? {
        // When flowScoped is false the block is never evaluated and the result is null.
        return if (flowScoped) {
            executionBlock()
        } else {
            null
        }
    }

    fun <T> Iterable<T>?.hasAny(predicate: (T) -> Boolean): Boolean {
        // A null receiver returns false, the same as having no matching element.
        return this?.any(predicate) == true
    }

    /**
     * The result is still null when both arguments are null.
     */
    @JvmStatic
    fun <T : Any> getOrDefault(param: T?, default: T?) = param ?: default

    fun getVisibility(any: Any?): Int {
        return if (any != null) {
            // GONE rather than INVISIBLE, so a null value also frees the view's layout space.
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
