/*
 * Holds a possibly null value with helpers to test, read, act on or transform it; absence is a
 * null inside, so of(null) equals empty().
 */
package tv.twitch.android.util

data class Optional<T> (private val value: T? = null) {
    companion object {
        @JvmStatic
        fun <T> empty(): Optional<T> {
            return Optional(null)
        }
        @JvmStatic
        fun <T> of(t: T?): Optional<T> {
            return Optional(t)
        }
    }

    fun ifPresent(action: (T) -> Unit): T? {
        value?.let { action(it) }
        return value
    }

    /**
     * Runs exactly one of the two callbacks, then returns the value either way, null when absent.
     */
    fun ifPresentOrElse(action: (T) -> Unit, emptyAction: () -> Unit): T? {
        value?.let {
            action(it)
        } ?: run {
            emptyAction()
        }
        return value
    }

    fun isPresent(): Boolean {
        return value != null
    }

    fun get(): T? {
        return value
    }

    /**
     * A null result from map gives an empty Optional, because of accepts null.
     */
    fun <R> map(map: (T) -> R): Optional<R> {
        return value?.let {
            Optional.of(map(it))
        } ?: run {
            Optional.empty()
        }
    }
}
