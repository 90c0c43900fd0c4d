package tv.twitch.android.shared.videos.list

import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.ui.cards.vod.VodClickedListener
import tv.twitch.android.shared.ui.cards.vod.VodMoreOptionsClickListener

// Adapter item wrapping a VOD together with its click listeners
data class VodModelAdapterItem(
    val vodModel: VodModel,
    val clickListener: VodClickedListener,
    val moreOptionsClickListener: VodMoreOptionsClickListener?
)
