/*
 * Turns stream-info editing events into a new presenter state plus the actions the presenter
 * should run. processStateUpdates takes the current StreamInfoState and one StreamInfoUpdateEvent
 * and returns a StateAndAction; it performs no side effects itself. Most branches copy one edited
 * field into StreamInfoParams and carry the stream-marker in-flight flag over unchanged. Only the
 * marker request and completion events change that flag. Fetch and save results are merged with
 * the values already on screen, and save errors become user-facing strings through the three
 * private error-mapping helpers.
 */
package tv.twitch.android.shared.streaminfo

import javax.inject.Inject
import kotlin.math.max
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.broadcast.SetFreeformTagsErrorCode
import tv.twitch.android.models.broadcast.SetFreeformTagsResponse
import tv.twitch.android.models.broadcast.UpdateBroadcastSettingsErrorCode
import tv.twitch.android.models.broadcast.UpdateBroadcastSettingsResponse
import tv.twitch.android.models.broadcast.UpdateLiveUpNotificationErrorCode
import tv.twitch.android.models.broadcast.UpdateLiveUpNotificationResponse
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage
import tv.twitch.android.shared.tags.filterMusicTags
import tv.twitch.android.shared.tags.filterNotMusicTags
import tv.twitch.android.shared.tags.isMusicCategory
import tv.twitch.android.shared.tags.isMusicTag

/**
 * Holds no mutable state, so each result depends only on the arguments passed to
 * processStateUpdates.
 */
class StreamInfoUpdater @Inject constructor() {

    companion object {
        /**
         * Serves as both the first ad-break length offered and the step between lengths. It is
         * compared against the commercial settings' maxBreakLength, so it uses the same unit.
         */
        private const val AD_START_DURATION = 30
    }

    /**
     * Exhaustively switches on the event type; adding a new StreamInfoUpdateEvent subtype makes
     * this when fail to compile until a branch is added. Branches that only record user input
     * return noAction, so the presenter just re-renders.
     */
    fun processStateUpdates(
        currentState: StreamInfoPresenter.StreamInfoState,
        updateEvent: StreamInfoUpdateEvent
    ): StateAndAction<StreamInfoPresenter.StreamInfoState, StreamInfoPresenter.Action> {
        val params = currentState.params
        return when (updateEvent) {
            is StreamInfoUpdateEvent.AdBreakDurationUpdated -> {
                // Stores the picked duration and tells the presenter to apply it through
                // UpdateAdBreakDuration with the whole new params.
                val state = params.copy(commercialDuration = updateEvent.duration)
                StreamInfoPresenter.StreamInfoState(
                    state,
                    currentState.isStreamMarkerRequestInFlight
                ) + StreamInfoPresenter.Action.UpdateAdBreakDuration(state)
            }
            is StreamInfoUpdateEvent.BroadcastInfoFetched -> {
                val broadcastInfoResponse = updateEvent.broadcastResponse
                val channelModel = broadcastInfoResponse.channelModel
                val broadcastSettings = broadcastInfoResponse.broadcastSettings

                // Prefers the current broadcast settings and falls back to the last broadcast. The
                // game stays null when neither has one, while the title further falls back to
                // whatever is already in params.
                val gameModel = broadcastSettings?.game ?: broadcastInfoResponse.lastBroadcast?.game
                val title = broadcastSettings?.title ?: broadcastInfoResponse.lastBroadcast?.title
                    ?: params.currentTitle
                // Keeps the existing live-up text when the server returns no message, so a null
                // reply never blanks the field.
                val notification =
                    updateEvent.broadcastResponse.liveUpNotification.message
                        ?: params.currentLiveUp
                val channelFollowText =
                    StringResource.fromStringId(R.string.gcm_went_live, channelModel.displayName)

                val adProperties = broadcastInfoResponse.adProperties
                // Commercial settings, break lengths and the chosen duration are not part of this
                // response. They are carried over from params, which CommercialSettingsFetched may
                // already have filled.
                val commercialSettings = params.commercialSettings
                val commercialTimesList = params.commercialTimesList
                val commercialDuration = params.commercialDuration
                val curatedTags = broadcastInfoResponse.tags
                // Language tags are excluded from both lists. The remaining curated tags are split
                // by isMusicTag, so no tag lands in both lists.
                val allCuratedTags =
                    curatedTags.filter { !it.isLanguage && !it.isMusicTag() }
                val musicTags = curatedTags.filter { !it.isLanguage && it.isMusicTag() }
                val freeformTags = broadcastInfoResponse.freeformTags
                // A missing settings block defaults the language to BroadcasterLanguage.Other
                // rather than null.
                val language = broadcastSettings?.language ?: BroadcasterLanguage.Other
                // StreamInfoParams is built positionally, so this argument order must match its
                // constructor. Marker settings are kept from params because the fetch does not
                // supply them.
                val newParams =
                    StreamInfoParams(
                        title,
                        notification,
                        channelFollowText,
                        gameModel,
                        adProperties,
                        commercialSettings,
                        commercialTimesList,
                        commercialDuration,
                        allCuratedTags,
                        musicTags,
                        freeformTags,
                        language,
                        params.streamMarkersEnabled,
                        params.currentStreamMarker
                    )
                var actionState: StateAndAction<StreamInfoPresenter.StreamInfoState, StreamInfoPresenter.Action> =
                    StreamInfoPresenter.StreamInfoState(
                        newParams,
                        currentState.isStreamMarkerRequestInFlight
                    ) + StreamInfoPresenter.Action.SetBroadcastInfo(newParams)
                // SetBroadcastInfo is queued first, followed by the music-picker visibility toggle
                // derived from the fetched category.
                actionState =
                    actionState + StreamInfoPresenter.Action.SetMusicTagsSelectionVisibility(newParams.channelGameModel.isMusicCategory())
                actionState
            }
            is StreamInfoUpdateEvent.CategoryUpdated -> {
                // A category change re-emits UpdateTags and recomputes music-picker visibility,
                // because whether the category counts as music decides how TagsUpdated treats
                // music tags.
                val state = params.copy(channelGameModel = updateEvent.category)
                var actionState: StateAndAction<StreamInfoPresenter.StreamInfoState, StreamInfoPresenter.Action> =
                    StreamInfoPresenter.StreamInfoState(
                        state,
                        currentState.isStreamMarkerRequestInFlight
                    ) + StreamInfoPresenter.Action.UpdateTags(state)
                actionState =
                    actionState + StreamInfoPresenter.Action.SetMusicTagsSelectionVisibility(state.channelGameModel.isMusicCategory())
                actionState
            }
            is StreamInfoUpdateEvent.BroadcastInfoSaved -> {
                val broadcastSettings = updateEvent.broadcastSettings
                val updateBroadcastSettingsResponse = broadcastSettings.updateBroadcastSettingsResponse
                val updateLiveUpNotificationResponse =
                    broadcastSettings.updateLiveUpNotificationResponse
                val setFreeformTagsResponse = broadcastSettings.freeformTagsResponse

                // On a failed settings update the title reverts to params.currentTitle, which
                // holds the last value the user typed rather than a server copy.
                val newTitle = when (updateBroadcastSettingsResponse) {
                    is UpdateBroadcastSettingsResponse.Success -> updateBroadcastSettingsResponse.status
                    is UpdateBroadcastSettingsResponse.Error -> params.currentTitle
                }

                val newNotification = when (updateLiveUpNotificationResponse) {
                    is UpdateLiveUpNotificationResponse.Success ->
                        updateLiveUpNotificationResponse.model.message ?: params.currentLiveUp
                    is UpdateLiveUpNotificationResponse.Error -> params.currentLiveUp
                }

                // Success replaces freeform tags with the server's list. Error drops only the
                // rejected tags, so sending tags [a, b, c] with b failing leaves [a, c]. A null
                // response keeps the current tags unchanged.
                val newFreeformTags = when (setFreeformTagsResponse) {
                    is SetFreeformTagsResponse.Success -> setFreeformTagsResponse.tags
                    is SetFreeformTagsResponse.Error ->
                        params.freeformTags - setFreeformTagsResponse.failedFreeformTags
                    null -> params.freeformTags
                }
                val newState = params.copy(
                    currentTitle = newTitle,
                    currentLiveUp = newNotification,
                    freeformTags = newFreeformTags
                )

                // Only one error is reported per save, checked in the order title, then
                // notification, then freeform tags. A freeform Error with an empty failed list
                // falls through to the success toast.
                val responseActions: List<StreamInfoPresenter.Action> = when {
                    updateBroadcastSettingsResponse is UpdateBroadcastSettingsResponse.Error -> {
                        val errorMessage =
                            getTitleErrorMessage(updateBroadcastSettingsResponse.code)
                        listOf(StreamInfoPresenter.Action.ViewAction.ShowErrorMessage(errorMessage))
                    }
                    updateLiveUpNotificationResponse is UpdateLiveUpNotificationResponse.Error -> {
                        val errorMessage =
                            getNotificationErrorMessage(updateLiveUpNotificationResponse.code)
                        listOf(StreamInfoPresenter.Action.ViewAction.ShowErrorMessage(errorMessage))
                    }
                    setFreeformTagsResponse is SetFreeformTagsResponse.Error && setFreeformTagsResponse.failedFreeformTags.isNotEmpty() -> {
                        // Two actions are queued here: the rejected tags are passed to the view
                        // first, then the mapped error message is shown.
                        listOf(
                            StreamInfoPresenter.Action.ShowFailedFreeformTags(setFreeformTagsResponse.failedFreeformTags),
                            StreamInfoPresenter.Action.ViewAction.ShowErrorMessage(
                                getFreeformTagsErrorMessage(setFreeformTagsResponse.code)
                            )
                        )
                    }
                    else -> listOf(StreamInfoPresenter.Action.ShowSaveSuccessToast)
                }

                StreamInfoPresenter.StreamInfoState(
                    newState,
                    currentState.isStreamMarkerRequestInFlight
                ) + responseActions
            }
            is StreamInfoUpdateEvent.CommercialSettingsFetched -> {
                val commercialSettings = updateEvent.commercialSettingsModel
                // Break lengths in steps of AD_START_DURATION, starting at AD_START_DURATION, up to the max break length
                val commercialTimesList =
                    generateSequence(AD_START_DURATION) {
                        val next = it + AD_START_DURATION
                        if (next > commercialSettings.maxBreakLength) null else next
                    }.toList()
                // Stores the position of the current commercialDuration within the new list, not
                // the length itself. With list [30, 60, 90] and commercialDuration 60 the stored
                // value is 1. Any value not in the list yields -1, which is clamped to 0.
                val commercialDuration =
                    max(commercialTimesList.indexOf(params.commercialDuration), 0)
                val state = params.copy(
                    commercialSettings = commercialSettings,
                    commercialTimesList = commercialTimesList,
                    commercialDuration = commercialDuration
                )
                StreamInfoPresenter.StreamInfoState(
                    state,
                    currentState.isStreamMarkerRequestInFlight
                ) + StreamInfoPresenter.Action.UpdateAdBreakDuration(state)
            }
            is StreamInfoUpdateEvent.LanguageUpdated -> {
                val state = params.copy(language = updateEvent.language)
                noAction(
                    StreamInfoPresenter.StreamInfoState(
                        state,
                        currentState.isStreamMarkerRequestInFlight
                    )
                )
            }
            is StreamInfoUpdateEvent.MusicPickerTagsUpdated -> {
                val state = params.copy(musicTags = updateEvent.tags)
                noAction(
                    StreamInfoPresenter.StreamInfoState(
                        state,
                        currentState.isStreamMarkerRequestInFlight
                    )
                )
            }
            is StreamInfoUpdateEvent.NotificationUpdated -> {
                val state = params.copy(currentLiveUp = updateEvent.notification)
                noAction(
                    StreamInfoPresenter.StreamInfoState(
                        state,
                        currentState.isStreamMarkerRequestInFlight
                    )
                )
            }
            is StreamInfoUpdateEvent.SaveBroadcastInfoRequested -> {
                // Validation order matters: an empty title is reported before too many curated
                // tags. Only when both checks pass are the current params sent through
                // SaveBroadcastInfo.
                val action = when {
                    params.currentTitle.isEmpty() ->
                        StreamInfoPresenter.Action.ViewAction.ShowErrorMessage(StringResource.fromStringId(R.string.empty_titles_not_allowed))
                    // At most five non-music curated tags are allowed; music and freeform tags are
                    // not counted toward this limit.
                    params.allCuratedTags.size > 5 ->
                        StreamInfoPresenter.Action.ViewAction.ShowErrorMessage(StringResource.fromStringId(R.string.selected_tags_error))
                    else -> StreamInfoPresenter.Action.SaveBroadcastInfo(params)
                }
                // The state is returned unchanged, and HideKeyboard is appended whether validation
                // passed or failed.
                currentState + action + StreamInfoPresenter.Action.ViewAction.HideKeyboard
            }
            is StreamInfoUpdateEvent.StreamMarkerCreationRequested -> {
                // The flag is set to true even when a request is already running. It is cleared
                // only by StreamMarkerCreationCompleted.
                val newState = StreamInfoPresenter.StreamInfoState(params, true)
                val markerAction =
                    StreamInfoPresenter.Action.CreateStreamMarker(updateEvent.markerTitle)
                // Don't make multiple requests in flight at once
                newState + (if (currentState.isStreamMarkerRequestInFlight) null else markerAction)
            }
            is StreamInfoUpdateEvent.StreamMarkerCreationCompleted -> {
                // Clears the in-flight flag so the next StreamMarkerCreationRequested can issue a
                // request again. The marker text in params is left as it was.
                noAction(
                    StreamInfoPresenter.StreamInfoState(
                        params,
                        false
                    )
                )
            }
            is StreamInfoUpdateEvent.StreamMarkerTextUpdated -> {
                val state = params.copy(currentStreamMarker = updateEvent.streamMarker)
                noAction(
                    StreamInfoPresenter.StreamInfoState(
                        state,
                        currentState.isStreamMarkerRequestInFlight
                    )
                )
            }
            is StreamInfoUpdateEvent.TagsUpdated -> {
                // The incoming list mixes curated, music and freeform tags, so each kind is split
                // out here by its own filter.
                val newAllTags = updateEvent.tags.filterNotMusicTags()
                // Under a music category, music tags are owned by the music picker
                // (MusicPickerTagsUpdated), so the existing selection is kept. Otherwise they are
                // taken from this event's list.
                val newMusicTags = if (params.channelGameModel.isMusicCategory()) {
                    params.musicTags
                } else {
                    updateEvent.tags.filterMusicTags()
                }

                // Only FreeformTag instances are kept. The freeform list is replaced outright, so
                // tags missing from the event are dropped.
                val newFreeformTags = updateEvent.tags.filterIsInstance<FreeformTag>()

                val newState = params.copy(
                    nonMusicCuratedTags = newAllTags,
                    musicTags = newMusicTags,
                    freeformTags = newFreeformTags
                )
                noAction(
                    StreamInfoPresenter.StreamInfoState(
                        newState,
                        currentState.isStreamMarkerRequestInFlight
                    )
                )
            }
            is StreamInfoUpdateEvent.TitleUpdated -> {
                val state = params.copy(currentTitle = updateEvent.title)
                noAction(
                    StreamInfoPresenter.StreamInfoState(
                        state,
                        currentState.isStreamMarkerRequestInFlight
                    )
                )
            }
        }
    }

    /**
     * Every code except StatusUsesBannedWords maps to the generic stream-info error; that one gets
     * the automod-specific title message.
     */
    private fun getTitleErrorMessage(message: UpdateBroadcastSettingsErrorCode): StringResource =
        when (message) {
            UpdateBroadcastSettingsErrorCode.AuthFailure ->
                StringResource.fromStringId(R.string.stream_info_default_error)
            UpdateBroadcastSettingsErrorCode.StatusTooLong ->
                StringResource.fromStringId(R.string.stream_info_default_error)
            UpdateBroadcastSettingsErrorCode.StatusUsesBannedWords ->
                StringResource.fromStringId(R.string.stream_info_error_title_automod_failed)
            UpdateBroadcastSettingsErrorCode.GameNameTooLong ->
                StringResource.fromStringId(R.string.stream_info_default_error)
            UpdateBroadcastSettingsErrorCode.InvalidLanguage ->
                StringResource.fromStringId(R.string.stream_info_default_error)
            UpdateBroadcastSettingsErrorCode.RequestsThrottled ->
                StringResource.fromStringId(R.string.stream_info_default_error)
            UpdateBroadcastSettingsErrorCode.Unknown ->
                StringResource.fromStringId(R.string.stream_info_default_error)
        }

    /**
     * Only AutomodCheckFailed gets a dedicated notification message; all other codes fall back to
     * the generic error.
     */
    private fun getNotificationErrorMessage(message: UpdateLiveUpNotificationErrorCode): StringResource =
        when (message) {
            UpdateLiveUpNotificationErrorCode.UserNotFound ->
                StringResource.fromStringId(R.string.stream_info_default_error)
            UpdateLiveUpNotificationErrorCode.NotificationTooLong ->
                StringResource.fromStringId(R.string.stream_info_default_error)
            UpdateLiveUpNotificationErrorCode.AutomodCheckFailed ->
                StringResource.fromStringId(R.string.stream_info_error_notification_automod_failed)
            UpdateLiveUpNotificationErrorCode.Unknown ->
                StringResource.fromStringId(R.string.stream_info_default_error)
        }

    /**
     * The when picks a string id and let wraps it once. InvalidRequest and AutomodCheckFailed get
     * dedicated tag messages, and the rest use the generic error.
     */
    private fun getFreeformTagsErrorMessage(errorCode: SetFreeformTagsErrorCode): StringResource {
        return when (errorCode) {
            SetFreeformTagsErrorCode.Unauthenticated -> R.string.stream_info_default_error
            SetFreeformTagsErrorCode.Forbidden -> R.string.stream_info_default_error
            SetFreeformTagsErrorCode.InternalError -> R.string.stream_info_default_error
            SetFreeformTagsErrorCode.InvalidRequest -> R.string.stream_info_tags_invalid_characters_error
            SetFreeformTagsErrorCode.AutomodCheckFailed -> R.string.stream_info_tags_automod_failed_error
            SetFreeformTagsErrorCode.RateLimitExceeded -> R.string.stream_info_default_error
            SetFreeformTagsErrorCode.Unknown -> R.string.stream_info_default_error
        }.let { StringResource.fromStringId(it) }
    }
}
