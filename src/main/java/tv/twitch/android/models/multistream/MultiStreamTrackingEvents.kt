/*
 * Models the multistream tracking events as a sealed hierarchy of immutable data classes, so a
 * consumer can handle every event with an exhaustive when. Most subclasses take the launcher Type
 * as a required argument, override type with it and pass it to the base.
 */
package tv.twitch.android.models.multistream

import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.MultiStreamLauncherModel.Type
import tv.twitch.android.models.streams.StreamModel

/**
 * type is open with a null default so that subclasses can either supply their own value or inherit
 * the null.
 */
sealed class MultiStreamTrackingEvents(
    open val type: Type? = null
) {
    /**
     * Banner events allow a null streamModel.
     */
    data class ViewBanner(override val type: Type?, val streamModel: StreamModel? = null) :
        MultiStreamTrackingEvents(type)

    data class DismissBanner(override val type: Type?, val streamModel: StreamModel? = null) :
        MultiStreamTrackingEvents(type)

    data class ClickBanner(override val type: Type?, val streamModel: StreamModel? = null) :
        MultiStreamTrackingEvents(type)

    /**
     * The numPlayers value is stored as given, without any range check.
     */
    data class Viewing(override val type: Type?, val numPlayers: Int) :
        MultiStreamTrackingEvents(type)

    data class Exit(override val type: Type?, val parentChannel: ChannelModel) :
        MultiStreamTrackingEvents(type)

    data class ShowChat(override val type: Type?, val parentChannel: ChannelModel) :
        MultiStreamTrackingEvents(type)

    data class ExpandVideo(override val type: Type?, val parentChannel: ChannelModel) :
        MultiStreamTrackingEvents(type)

    data class Settings(override val type: Type?) :
        MultiStreamTrackingEvents(type)

    data class PrimarySwap(override val type: Type?) :
        MultiStreamTrackingEvents(type)

    data class Zoom(override val type: Type?, val zoomIn: Boolean) :
        MultiStreamTrackingEvents(type)

    data class StreamSelector(override val type: Type?, val parentChannel: ChannelModel) :
        MultiStreamTrackingEvents(type)

    data class StreamSelectorCompleted(override val type: Type?) :
        MultiStreamTrackingEvents(type)

    data class StreamSelectorDismissed(override val type: Type?) :
        MultiStreamTrackingEvents(type)

    /**
     * Selector item events pass no Type, so their type always reads null; position is not
     * validated.
     */
    data class StreamSelectorImpression(val item: MultiStreamSelectable, val position: Int) :
        MultiStreamTrackingEvents()

    data class StreamSelectorSelection(val item: MultiStreamSelectable, val position: Int) :
        MultiStreamTrackingEvents()
}
