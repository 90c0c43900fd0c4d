package tv.twitch.android.util

/**
 * One of two values: a [Left] or a [Right].
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val left: L) : Either<L, Nothing>()

    data class Right<out R>(val right: R) : Either<Nothing, R>()
}
