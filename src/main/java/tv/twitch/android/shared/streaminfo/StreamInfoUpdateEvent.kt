/*
 * Declares the closed set of state-update events for stream info: results of fetching broadcast
 * and commercial settings, edits to single fields, stream-marker creation, and the save request
 * and its result.
 */
package tv.twitch.android.shared.streaminfo

import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.models.CommercialSettingsModel
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.broadcast.BroadcastSettingsModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.api.pub.streaminfo.BroadcastInfoResponse
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage

/**
 * Being sealed, every subtype is declared here, so a when over these events can be exhaustive
 * without an else branch, and adding a subtype forces each such when to handle it.
 */
sealed class StreamInfoUpdateEvent : StateUpdateEvent {
    data class BroadcastInfoFetched(val broadcastResponse: BroadcastInfoResponse) :
        StreamInfoUpdateEvent()

    data class CommercialSettingsFetched(val commercialSettingsModel: CommercialSettingsModel) :
        StreamInfoUpdateEvent()

    data class TitleUpdated(val title: String) : StreamInfoUpdateEvent()

    data class NotificationUpdated(val notification: String) : StreamInfoUpdateEvent()

    data class CategoryUpdated(val category: GameModelBase) : StreamInfoUpdateEvent()

    data class TagsUpdated(val tags: List<Tag>) : StreamInfoUpdateEvent()

    data class MusicPickerTagsUpdated(val tags: List<CuratedTag>) : StreamInfoUpdateEvent()

    data class LanguageUpdated(val language: BroadcasterLanguage) : StreamInfoUpdateEvent()

    /**
     * Duration is a plain Int; no range or unit is checked here.
     */
    data class AdBreakDurationUpdated(val duration: Int) : StreamInfoUpdateEvent()

    data class StreamMarkerCreationRequested(val markerTitle: String) : StreamInfoUpdateEvent()

    /**
     * An object carries no payload, so every emission of it is equal to every other.
     */
    object StreamMarkerCreationCompleted : StreamInfoUpdateEvent()

    data class StreamMarkerTextUpdated(val streamMarker: String) : StreamInfoUpdateEvent()

    object SaveBroadcastInfoRequested : StreamInfoUpdateEvent()

    data class BroadcastInfoSaved(val broadcastSettings: BroadcastSettingsModel) :
        StreamInfoUpdateEvent()
}
