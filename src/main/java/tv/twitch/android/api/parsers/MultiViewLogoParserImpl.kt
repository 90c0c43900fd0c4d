/*
 * Picks a logo URL for a multi-view stream. It uses the imageUrl that getFirstOrNull finds under
 * the "icon" key, and when that is null it falls back to thumbnailUrl, which may itself be null.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.multiview.MultiViewContentAttribute
import tv.twitch.android.models.multiview.getFirstOrNull
import tv.twitch.android.shared.api.pub.multiview.MultiViewLogoParser

class MultiViewLogoParserImpl @Inject constructor() : MultiViewLogoParser {

    override fun parseLogoUrl(
        contentAttributesByKey: Map<String, List<MultiViewContentAttribute>>,
        thumbnailUrl: String?
    ): String? {
        return contentAttributesByKey.getFirstOrNull("icon") { it.imageUrl } ?: thumbnailUrl
    }
}
