/*
 * Chooses the title of a multi-stream tile from its content attributes. A "displayTitle" value
 * wins as Text. Failing that, Main is used when the selected chanlet index equals this chanlet's
 * index, and otherwise Indexed is built from the expanded content-attribute index. create always
 * returns a title, while the nullable variant returns null when that index is also null.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.multistream.MultiStreamTitle
import tv.twitch.android.models.multiview.MultiViewContentAttribute
import tv.twitch.android.models.multiview.getFirstOrNull
import tv.twitch.android.shared.api.pub.multiview.MultiViewMultiStreamTitleParser

class MultiViewMultiStreamTitleParserImpl @Inject constructor() : MultiViewMultiStreamTitleParser {

    /**
     * Example: with no displayTitle, selected 2, chanlet 1 and expanded 3, the result is
     * Indexed(3). A null selectedChanletsIndex never equals chanletIndex, so it also falls through
     * to Indexed.
     */
    fun create(
        contentAttributesByKey: Map<String, List<MultiViewContentAttribute>>,
        selectedChanletsIndex: Int?,
        chanletIndex: Int,
        expandedContentAttributeIndex: Int
    ): MultiStreamTitle {
        return createUnindexedTitle(
            contentAttributesByKey,
            selectedChanletsIndex,
            chanletIndex
        )
            ?: MultiStreamTitle.Indexed(expandedContentAttributeIndex)
    }

    override fun createWithNullableChanletsIndex(
        contentAttributesByKey: Map<String, List<MultiViewContentAttribute>>,
        selectedChanletsIndex: Int?,
        chanletIndex: Int,
        expandedContentAttributeIndex: Int?
    ): MultiStreamTitle? {
        val unindexedTitle = createUnindexedTitle(
            contentAttributesByKey,
            selectedChanletsIndex,
            chanletIndex
        )

        // The result is null only when there is no text title, the chanlet is not the selected
        // one, and expandedContentAttributeIndex is null.
        return unindexedTitle ?: expandedContentAttributeIndex?.let(MultiStreamTitle::Indexed)
    }

    private fun createUnindexedTitle(
        contentAttributesByKey: Map<String, List<MultiViewContentAttribute>>,
        selectedChanletsIndex: Int?,
        chanletIndex: Int
    ): MultiStreamTitle? {
        val textTitle = contentAttributesByKey
            .getFirstOrNull("displayTitle", MultiViewContentAttribute::value)

        return when {
            textTitle != null -> MultiStreamTitle.Text(textTitle)
            selectedChanletsIndex == chanletIndex -> MultiStreamTitle.Main
            else -> null
        }
    }
}
