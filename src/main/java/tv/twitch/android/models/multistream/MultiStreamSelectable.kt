package tv.twitch.android.models.multistream

import tv.twitch.android.models.multiview.MultiViewContentAttribute
import tv.twitch.android.models.streams.StreamModel

/**
 * A stream the viewer can pick in the multi-stream selector.
 */
data class MultiStreamSelectable(
    val streamModel: StreamModel,
    val selectableTitle: MultiStreamTitle,
    val iconUrl: String?,
    val stableChanletIndex: Int,
    val contentAttributes: Map<String, List<MultiViewContentAttribute>>
)
