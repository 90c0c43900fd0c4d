/*
 * Defines the events that update a game broadcast setup screen's state, grouped into three sealed
 * branches: stream info edits, user actions from the view, and stream quality or ingest test
 * results. Because every branch is sealed, a `when` over the root type can cover each case without
 * an else branch.
 */
package tv.twitch.android.broadcast.onboarding.config

import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryModel
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.api.pub.streaminfo.BroadcastInfoResponse
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage

sealed class GameBroadcastConfigUpdateEvent : StateUpdateEvent {
    sealed class StreamInfoEvent : GameBroadcastConfigUpdateEvent() {
        /**
         * Carries the whole fetched broadcast info response, while the events below each carry one
         * edited field.
         */
        data class BroadcastInfoFetched(val broadcastInfo: BroadcastInfoResponse) :
            StreamInfoEvent()

        data class StreamTitleUpdated(val title: String) :
            StreamInfoEvent()

        data class LiveUpNotificationUpdated(val liveUpNotification: String) :
            StreamInfoEvent()

        data class CategoryUpdated(val category: GameBroadcastCategoryModel) :
            StreamInfoEvent()

        data class TagsUpdated(val tags: List<CuratedTag>) :
            StreamInfoEvent()

        data class LanguageUpdated(val language: BroadcasterLanguage) :
            StreamInfoEvent()

        data class ArchiveVodsSettingUpdated(val shouldArchiveVods: Boolean) :
            StreamInfoEvent()
    }

    /**
     * The only branch that is also a ViewDelegateEvent.
     */
    sealed class ViewEvent : GameBroadcastConfigUpdateEvent(), ViewDelegateEvent {
        object BackPressed : ViewEvent()
        /**
         * The only view event with data, the StreamParameters to start the stream with.
         */
        data class StartStreamClicked(val params: StreamParameters) :
            ViewEvent()

        object StreamQualityRequested : ViewEvent()
        object StreamTipsClicked : ViewEvent()
    }

    sealed class StreamQualityEvent : GameBroadcastConfigUpdateEvent() {
        object SavedStreamQualityCleared : StreamQualityEvent()

        data class StreamQualityUpdated protected constructor(val streamQualityParams: StreamQualityParams) :
            StreamQualityEvent()

        /**
         * The ingest test has one pending state and two outcomes; only success carries a result.
         */
        object IngestTestInProgress : StreamQualityEvent()

        data class IngestTestSucceeded protected constructor(val result: IngestTestResult) :
            StreamQualityEvent()

        object IngestTestFailed : StreamQualityEvent()
    }
}
