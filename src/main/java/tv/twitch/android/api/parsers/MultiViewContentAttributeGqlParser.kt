/*
 * Groups the non-null multi-view content attributes by key, keeping input order inside each list.
 * A null list, or one with only null entries, yields an empty map.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.multiview.MultiViewContentAttribute
import tv.twitch.gql.ChannelMultiViewQuery

class MultiViewContentAttributeGqlParser @Inject constructor() {

    fun parseContentAttributesByKeyFromGql(
        contentAttributes: List<ChannelMultiViewQuery.ContentAttribute?>?
    ): Map<String, List<MultiViewContentAttribute>> {
        return contentAttributes
                ?.asSequence()
                ?.filterNotNull()
                ?.map { MultiViewContentAttribute(it.key, it.value, it.imageURL) }
                ?.groupBy { it.key }
                .orEmpty()
    }
}
