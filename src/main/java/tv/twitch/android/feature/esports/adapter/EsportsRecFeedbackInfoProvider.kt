/*
 * Pairs a recommendation-feedback model with the impression tracking info of the shelf node it
 * came from, both fixed when the object is constructed.
 */
package tv.twitch.android.feature.esports.adapter

import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.recommendations.RecommendationFeedbackInfoProvider

internal class EsportsRecFeedbackInfoProvider(
    override val model: Any,
    shelfContentNode: VerticalShelfContentNode,
) : RecommendationFeedbackInfoProvider {

    override val trackingInfo: ItemImpressionTrackingInfo = shelfContentNode.trackingInfo

}
