/*
 * Picks a logo URL from named content attributes; media type and result may be null.
 */
package tv.twitch.android.shared.api.pub.multiview

import tv.twitch.android.models.multiview.MultiViewContentAttribute

interface MultiViewLogoParser {
    fun parseLogoUrl(attributes: Map<String, List<MultiViewContentAttribute>>, mediaType: String?): String?
}
