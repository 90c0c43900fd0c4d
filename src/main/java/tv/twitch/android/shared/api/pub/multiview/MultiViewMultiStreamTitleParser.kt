package tv.twitch.android.shared.api.pub.multiview

import tv.twitch.android.models.multistream.MultiStreamTitle
import tv.twitch.android.models.multiview.MultiViewContentAttribute

/**
 * channelIndex and chanletsIndex may be null, but index is required; the title is null when
 * no title attribute, main selection or chanlets index gives one.
 */
interface MultiViewMultiStreamTitleParser {
    /**
     * @param [attributes] A Map with a property name as the key and the value for a given [MultiViewContentAttribute]
     * @param [channelIndex] The "channelIndex" number for a MultiViewContent
     * @param [index] The number ordering of content
     * @param [chanletsIndex] The chanlets ordering of content
     */
    fun createWithNullableChanletsIndex(
        attributes: Map<String, List<MultiViewContentAttribute>>,
        channelIndex: Int?,
        index: Int,
        chanletsIndex: Int?,
    ): MultiStreamTitle?
}
