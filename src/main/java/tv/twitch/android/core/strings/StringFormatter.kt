package tv.twitch.android.core.strings

import android.content.Context
import javax.inject.Inject

/**
 * Builds the sentences the app assembles from parts.
 */
class StringFormatter @Inject constructor() {
    /**
     * "Playing <game>", or "playing <game>" when [titleCase] is false.
     */
    fun playingGameWithTitleCase(context: Context, game: String, titleCase: Boolean): String =
        context.getString(if (titleCase) R.string.playing_game_title_case else R.string.playing_game, game)

    /**
     * "<channel> playing <game>", or just the channel when there is no game.
     */
    fun channelPlayingGame(context: Context, channelName: String?, game: String?): String =
        if (game.isNullOrEmpty()) {
            channelName.orEmpty()
        } else {
            context.getString(R.string.channel_playing_game, channelName.orEmpty(), game)
        }

    /**
     * The items as a sentence: "a", "a and b", "a, b and c".
     */
    fun localizedList(context: Context, items: List<String>): String = when (items.size) {
        0 -> ""
        1 -> items[0]
        else -> context.getString(
            R.string.localized_list_last_two,
            items.dropLast(1).joinToString(context.getString(R.string.localized_list_separator)),
            items.last()
        )
    }
}
