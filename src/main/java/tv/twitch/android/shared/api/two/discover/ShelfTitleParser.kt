/*
 * Maps each token node by the first inline fragment that is present, checked in the order game,
 * text, user, date, integer. Categories go through CoreGameModelParser. Text tokens keep their
 * emphasis and link location. User tokens need a numeric id.
 */
package tv.twitch.android.shared.api.two.discover

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreGameModelParser
import tv.twitch.android.models.DiscoveryShelfTitleToken
import tv.twitch.gql.fragment.ShelfTitleFragment
import tv.twitch.gql.type.LinkType

/**
 * Turns a shelf title's localized tokens into title tokens, in order. A token of a kind this
 * build does not know, or a category or user that cannot be read, is left out.
 */
class ShelfTitleParser @Inject constructor(
    private val gameModelParser: CoreGameModelParser
) {
    fun parseTitleTokens(title: ShelfTitleFragment): List<DiscoveryShelfTitleToken> =
        title.localizedTitleTokens.mapNotNull { token -> token?.node?.let(::parseToken) }

    private fun parseToken(node: ShelfTitleFragment.Node): DiscoveryShelfTitleToken? = when {
        node.onGame != null ->
            gameModelParser.parseGameModel(node.onGame.gameModelFragment)?.let {
                DiscoveryShelfTitleToken.CategoryToken(it)
            }
        node.onTextToken != null -> DiscoveryShelfTitleToken.TextToken(
            hasEmphasis = node.onTextToken.hasEmphasis,
            location = node.onTextToken.location.toTokenLocation(),
            text = node.onTextToken.text
        )
        // User ids arrive as strings. "123" gives id 123, while a non-numeric id such as "abc"
        // drops the token.
        node.onUser != null -> node.onUser.id.toIntOrNull()?.let { id ->
            DiscoveryShelfTitleToken.UserToken(id, node.onUser.login, node.onUser.nameForDisplay)
        }
        node.onDateToken != null -> DiscoveryShelfTitleToken.DateToken(node.onDateToken.time)
        node.onIntegerToken != null -> DiscoveryShelfTitleToken.IntegerToken(node.onIntegerToken.value)
        else -> null
    }

    /**
     * The when covers every LinkType member, including the generated UNKNOWN__, so it needs no
     * else. A member added to LinkType stops this from compiling until it is mapped.
     */
    private fun LinkType.toTokenLocation(): DiscoveryShelfTitleToken.TokenLocation = when (this) {
        LinkType.NO_LINK -> DiscoveryShelfTitleToken.TokenLocation.NO_LINK
        LinkType.CATEGORIES_DIRECTORY -> DiscoveryShelfTitleToken.TokenLocation.CATEGORIES_DIRECTORY
        LinkType.STREAMS_DIRECTORY -> DiscoveryShelfTitleToken.TokenLocation.STREAMS_DIRECTORY
        LinkType.UNKNOWN__ -> DiscoveryShelfTitleToken.TokenLocation.UNKNOWN
    }
}
