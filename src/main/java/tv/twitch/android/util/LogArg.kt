package tv.twitch.android.util

/**
 * Arguments that can be logged.
 *
 * @property safeArg The safe form of the arg to use for release.
 * @property unsafeArg The parameter to use in debug.
 */
sealed class LogArg {
    abstract val safeArg: String
    abstract val unsafeArg: String

    data class Safe(private val arg: String?) : LogArg() {
        /**
         * A null arg becomes the string "null" in both forms.
         */
        override val safeArg: String
            get() = arg.toString()

        override val unsafeArg: String
            get() = arg.toString()
    }

    data class Unsafe(private val arg: String?) : LogArg() {
        /**
         * safeArg is always this fixed mask, so the real value only appears through unsafeArg.
         */
        override val safeArg: String
            get() = "***"

        override val unsafeArg: String
            get() = arg.toString()
    }
}
