package tv.twitch.android.shared.api.pub

import tv.twitch.android.models.GameModel
import tv.twitch.android.models.tags.CuratedTag

/**
 * The context of content, whether it's a category or tag
 */

sealed class ContentContext {
    /**
     * Category context
     */
    data class CategoryContext(
            val gameModel: GameModel,
            override val id: String = gameModel.id.toString()
    ) : ContentContext()

    /**
     * Tag context
     */
    data class TagContext(
            private val tagModel: CuratedTag,
            override val id: String = tagModel.id
    ) : ContentContext()

    /**
     * Defaults to the game id as a string, or the tag id, but callers may pass another.
     */
    abstract val id: String

}
