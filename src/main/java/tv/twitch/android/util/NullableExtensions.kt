@file:JvmName("NullableExtensionsKt")

package tv.twitch.android.util

/**
 * Runs [block] with the receiver when it is not null; the result is null otherwise.
 */
inline fun <T, R> T?.ifNotNull(block: (T) -> R): R? = this?.let(block)

/**
 * Runs [block] only when both values are not null; the result is null otherwise.
 */
inline fun <T1, T2, R> ifNotNull(param1: T1?, param2: T2?, block: (T1, T2) -> R): R? =
    if (param1 != null && param2 != null) block(param1, param2) else null

inline fun <T1, T2, T3, R> ifNotNull(
    param1: T1?,
    param2: T2?,
    param3: T3?,
    block: (T1, T2, T3) -> R
): R? = if (param1 != null && param2 != null && param3 != null) block(param1, param2, param3) else null

inline fun <T1, T2, T3, T4, R> ifNotNull(
    param1: T1?,
    param2: T2?,
    param3: T3?,
    param4: T4?,
    block: (T1, T2, T3, T4) -> R
): R? = if (param1 != null && param2 != null && param3 != null && param4 != null) {
    block(param1, param2, param3, param4)
} else {
    null
}

/**
 * Runs [block] with the lazy's value only if something already created it; a lazy that was
 * never read stays uncreated.
 */
inline fun <T> Lazy<T>.isInitialized(block: (T) -> Unit) {
    if (isInitialized()) {
        block(value)
    }
}
