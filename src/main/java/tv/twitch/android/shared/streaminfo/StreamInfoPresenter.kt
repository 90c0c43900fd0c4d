/*
 * Runs an edit-stream-info screen. It gathers the title, go-live notification, category, language,
 * tags, ad break length and stream marker text from child presenters into one StateMachine, and
 * from there saves the info, runs ads and creates stream markers. Child presenter events and view
 * events become StreamInfoUpdateEvents pushed to the machine.
 * streamInfoUpdater.processStateUpdates turns each event into a new state and optional Actions,
 * and actionHandler carries out those side effects. ViewActions instead wait for an attached view
 * and are handled in viewActionHandler. Fetch results from attach and from the timer after an ad
 * break re-enter the machine as events too.
 */
package tv.twitch.android.shared.streaminfo

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.app.core.SnackbarHelperWrapper
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.android.shared.api.pub.IVideoBookmarkApi
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage
import tv.twitch.android.shared.api.pub.streaminfo.StartAdResponseCode
import tv.twitch.android.shared.api.pub.streaminfo.UpdateChannelModel
import tv.twitch.android.shared.gamesearch.CategorySelectionPresenter
import tv.twitch.android.shared.language.picker.selection.SelectedLanguagePresenter
import tv.twitch.android.shared.share.panel.ShareUtil
import tv.twitch.android.shared.streaminfo.adbreak.AdBreakDurationPickerPresenter
import tv.twitch.android.shared.streaminfo.adbreak.AdBreakDurationPickerPresenter.AdBreakDurationViewModel
import tv.twitch.android.shared.streaminfo.fetcher.StreamInfoFetcher
import tv.twitch.android.shared.tags.ITagsPresenter
import tv.twitch.android.shared.tags.SelectedTagsPresenter
import tv.twitch.android.shared.tags.TagsListPresenter
import tv.twitch.android.shared.tags.filterMusicTags
import tv.twitch.android.shared.tags.freeform.FreeformTagsPresenter
import tv.twitch.android.shared.tags.isMusicCategory
import tv.twitch.android.shared.ui.menus.dropdown.DropDownSelectionPresenter
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter
import tv.twitch.android.shared.ui.menus.textinput.TextInputPresenter
import tv.twitch.android.shared.videobookmarks.VideoBookmarkPresenter
import tv.twitch.android.util.KeyboardUtil
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.async
import tv.twitch.android.util.toMaybe

/**
 * Three TextInputPresenter parameters are injected, and each is attached to its own part of the
 * view: title, notification and stream marker. The commercialPrefs store keeps the last ad length
 * the user ran.
 */
class StreamInfoPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val channelInfo: ChannelInfo,
    selectedTagsPresenterFactory: SelectedTagsPresenter.Factory,
    private val adBreakDurationPickerPresenter: AdBreakDurationPickerPresenter,
    private val adPrerollCountdownPresenter: CountdownTextPresenter,
    private val categorySelectionPresenter: CategorySelectionPresenter,
    @Named("RunCommercialPrefs") private val commercialPrefs: SharedPreferences,
    private val dialogDismissDelegate: DialogDismissDelegate,
    private val freeformTagsExperiment: FreeformTagsExperiment,
    freeformTagsPresenter: Provider<FreeformTagsPresenter>,
    private val languagePicker: SelectedLanguagePresenter,
    private val notificationInputPresenter: TextInputPresenter,
    private val shareHelper: ShareUtil.Helper,
    private val snackbarHelperWrapper: SnackbarHelperWrapper,
    private val streamMarkerInputPresenter: TextInputPresenter,
    @Named private val streamMarkersEnabled: Boolean,
    @Named private val streamMarkerMedium: IVideoBookmarkApi.BookmarkMedium,
    private val streamInfoFetcher: StreamInfoFetcher,
    private val streamInfoTracker: StreamInfoTracker,
    private val streamInfoUpdater: StreamInfoUpdater,
    private val titleInputPresenter: TextInputPresenter,
    private val toastUtil: ToastUtil,
    private val videoBookmarkPresenter: VideoBookmarkPresenter,
    private val keyboardUtil: KeyboardUtil
) : RxPresenter<StreamInfoPresenter.StreamInfoState, StreamInfoViewDelegate>() {

    // Until fetchInfo delivers BroadcastInfoFetched, the text fields start empty and the nullable
    // fields start null. The commercial duration starts at the value runAd last stored, or 30 when
    // nothing is stored. Every event goes through streamInfoUpdater.processStateUpdates, and any
    // Action it emits is routed to actionHandler.
    private val stateMachine =
        StateMachine(
            initialState = StreamInfoState(
                StreamInfoParams(
                    "",
                    "",
                    StringResource.fromEmpty(),
                    null,
                    null,
                    null,
                    null,
                    commercialPrefs.getInt(COMMERCIAL_LENGTH_KEY, 30),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    BroadcasterLanguage.Other,
                    streamMarkersEnabled,
                    ""
                ),
                isStreamMarkerRequestInFlight = false
            ),
            actionHandler = ::actionHandler,
            updater = streamInfoUpdater::processStateUpdates
        )

    // This presenter is shown or hidden only through the SetMusicTagsSelectionVisibility action,
    // unlike tagsListPresenter, which attach shows at once.
    private val musicTagsSelectionPresenter =
        selectedTagsPresenterFactory.create(TagScope.MUSIC_TAGS)

    // The freeform experiment is read once here to pick the implementation. getTagsToBind reads
    // the flag again on each call.
    private val tagsListPresenter: ITagsPresenter =
        if (freeformTagsExperiment.isFreeformTagsEnabled()) freeformTagsPresenter.get()
        else selectedTagsPresenterFactory.create(TagScope.DASHBOARD)

    init {
        // The machine is registered before any subscriptions below, so events pushed from them
        // have somewhere to go.
        registerStateMachine(stateMachine)
        observeViewActions()
        renderViewOnStateChange()
        registerSubPresentersForLifecycleEvents(
            adBreakDurationPickerPresenter,
            adPrerollCountdownPresenter,
            categorySelectionPresenter,
            languagePicker,
            musicTagsSelectionPresenter,
            notificationInputPresenter,
            streamMarkerInputPresenter,
            titleInputPresenter,
            videoBookmarkPresenter
        )
        registerInternalObjectForLifecycleEvents(tagsListPresenter)

        // Only TextChanged events are forwarded. Any other text event from these inputs is dropped
        // by ofType.
        titleInputPresenter.observeTextEvents()
            .ofType(TextInputPresenter.TextEvent.TextChanged::class.java)
            .directSubscribe { onTitleUpdatedEventReceived(it) }
        notificationInputPresenter.observeTextEvents()
            .ofType(TextInputPresenter.TextEvent.TextChanged::class.java)
            .directSubscribe { onNotificationUpdatedEventReceived(it) }
        categorySelectionPresenter.observeCategoryEvents()
            .directSubscribe { onCategoryPickerEventReceived(it) }
        // Each TagsUpdated carries the full tag list, and that list replaces the tags in state
        // through the updater.
        tagsListPresenter.observeTagEvents()
            .ofType(TagsListPresenter.PresenterEvent.TagsUpdated::class.java)
            .directSubscribe { onTagsUpdatedEventReceived(it) }
        musicTagsSelectionPresenter.observeTagEvents()
            .ofType(TagsListPresenter.PresenterEvent.TagsUpdated::class.java)
            .directSubscribe { onMusicTagEventReceived(it) }
        // Only LanguageSelected events reach the machine. Any other language event is filtered
        // out.
        languagePicker.observeLanguageChangeEvents()
            .ofType(SelectedLanguagePresenter.Event.LanguageSelected::class.java)
            .directSubscribe {
                stateMachine.pushEvent(
                    StreamInfoUpdateEvent.LanguageUpdated(it.language)
                )
            }
        adBreakDurationPickerPresenter.observeSelectionUpdates()
            .directSubscribe { onAdBreakDurationPickerEvent(it) }
        streamMarkerInputPresenter.observeTextEvents()
            .ofType(TextInputPresenter.TextEvent.TextChanged::class.java)
            .directSubscribe { onStreamMarkerUpdatedEventReceived(it) }
    }

    override fun onActive() {
        super.onActive()
        // Runs on every activation, so the page view is tracked again each time the presenter
        // becomes active.
        streamInfoTracker.trackEditStreamInfoPageView()
    }

    // Each child presenter is bound to its matching part of the new view before fetchInfo runs, so
    // the fetched values can be shown right away. Because fetchInfo runs on every attach,
    // attaching a new view also fetches the data again.
    override fun attach(viewDelegate: StreamInfoViewDelegate) {
        super.attach(viewDelegate)
        titleInputPresenter.attach(viewDelegate.titleInputViewDelegate)
        notificationInputPresenter.attach(viewDelegate.notificationInputViewDelegate)
        categorySelectionPresenter.attach(viewDelegate.categoryViewDelegate)
        languagePicker.attach(viewDelegate.languageInfoViewDelegate)
        adBreakDurationPickerPresenter.attach(viewDelegate.adBreakViewDelegate)
        adPrerollCountdownPresenter.attach(viewDelegate.adPrerollViewDelegate)
        streamMarkerInputPresenter.attach(viewDelegate.streamMarkerInputViewDelegate)
        viewDelegate.eventObserver()
            .directSubscribe { onViewEventReceived(it) }
        // Tag presenters get a container rather than a view delegate. Only the main tags list is
        // shown here. The music tags list waits for the state to ask for it.
        tagsListPresenter.setViewDelegateContainer(viewDelegate.tagInputContainer)
        tagsListPresenter.show()
        musicTagsSelectionPresenter.setViewDelegateContainer(viewDelegate.musicTagInputContainer)
        fetchInfo()
    }

    // combineLatest pairs each ViewAction with the newest view delegate. Emissions from
    // viewObserver that hold no view are dropped by flatMapMaybe with toMaybe. Nothing is emitted
    // until both a view and an action exist. If actions arrive before the first view, only the
    // latest of them is paired with that view. A newly attached view also receives the last action
    // again.
    private fun observeViewActions() {
        Flowable.combineLatest(
            viewObserver().flatMapMaybe { it.toMaybe() },
            stateMachine.observeActions().ofType(Action.ViewAction::class.java),
            { viewDelegate, action -> viewDelegate to action }
        ).directSubscribe { (viewDelegate, action) ->
            viewActionHandler(viewDelegate, action)
        }
    }

    // The when covers every Action subtype. ViewAction does nothing here because
    // observeViewActions handles it once a view is available.
    private fun actionHandler(action: Action) {
        when (action) {
            is Action.ViewAction -> {}
            is Action.UpdateTags -> updateTags(action.params)
            is Action.UpdateAdBreakDuration -> updateAdBreakDuration(action.params)
            is Action.SaveBroadcastInfo -> saveBroadcastInfo(action.params)
            is Action.SetBroadcastInfo -> setBroadcastInfo(action.params)
            is Action.SetMusicTagsSelectionVisibility -> setMusicTagsSelectionVisibility(action.isVisible)
            is Action.ShowFailedFreeformTags -> showFailedFreeformTags(action.failedFreeformTags)
            is Action.ShowSaveSuccessToast -> toastUtil.showToast(R.string.info_update_success)
            is Action.CreateStreamMarker -> createStreamMarker(action.markerTitle)
        }
    }

    private fun viewActionHandler(viewDelegate: StreamInfoViewDelegate, action: Action.ViewAction) {
        when (action) {
            is Action.ViewAction.ShowErrorMessage -> {
                // The StringResource is turned into text with the activity as context, and the
                // snackbar is anchored to the current content view.
                snackbarHelperWrapper.createErrorSnackbar(
                    viewDelegate.getContentView(),
                    action.errorMessage.getString(activity),
                    0
                )
            }
            is Action.ViewAction.HideKeyboard -> {
                keyboardUtil.hideImmediate(viewDelegate.getContentView())
            }
        }
    }

    // Broadcast info is pushed to the machine before the commercial settings are requested.
    // Commercial settings are fetched only for partner or affiliate channels. Other channels get
    // Maybe.empty, which completes without calling the success callback. A failure in either fetch
    // reaches the same error callback and is logged.
    private fun fetchInfo() {
        streamInfoFetcher.fetchBroadcastInfo()
            .async()
            .flatMapMaybe { broadcastInfo ->
                stateMachine.pushEvent(StreamInfoUpdateEvent.BroadcastInfoFetched(broadcastInfo))
                if (broadcastInfo.channelModel.isPartner || broadcastInfo.channelModel.isAffiliate) {
                    streamInfoFetcher.fetchCommercialSettings().toMaybe()
                } else {
                    Maybe.empty()
                }
            }
            .asyncSubscribe({
                stateMachine.pushEvent(StreamInfoUpdateEvent.CommercialSettingsFetched(it))
            }, {
                Logger.e(LogTag.STREAM_INFO_FRAGMENT, "Unable to fetch commercial settings.", it)
            })
    }

    // Returns early while commercialTimesList is null, for example before commercial settings have
    // been fetched. With a duration of 30 and times [30, 60, 90], 30 is shown as selected among
    // three options.
    private fun updateAdBreakDuration(params: StreamInfoParams) {
        val commercialTimesList = params.commercialTimesList ?: return
        val commercialDuration = params.commercialDuration

        // The current duration is the selected option. Each listed time becomes an option.
        adBreakDurationPickerPresenter.updatePickOptions(
            AdBreakDurationViewModel(commercialDuration),
            commercialTimesList.map { AdBreakDurationViewModel(it) },
            null
        )
    }

    // The countdown is shown only when the ad properties exist, activeCountdown is true and
    // prerollsDisabledUntil is set. Otherwise the countdown presenter is left as it was.
    private fun updateAdPrerollCountdown(params: StreamInfoParams) {
        val userAdProperties = params.userAdProperties ?: return
        val countdownEnd = userAdProperties.prerollsDisabledUntil
        if (userAdProperties.activeCountdown && countdownEnd != null) {
            adPrerollCountdownPresenter.updateCountdown(countdownEnd)
        }
    }

    // Saving and marker creation go through the state machine. Share, dismiss and run-ad act
    // directly, without changing state.
    private fun onViewEventReceived(event: StreamInfoViewDelegate.Event) {
        when (event) {
            is StreamInfoViewDelegate.Event.Dismiss ->
                dialogDismissDelegate.dismiss()
            is StreamInfoViewDelegate.Event.UpdateInformationClicked ->
                stateMachine.pushEvent(StreamInfoUpdateEvent.SaveBroadcastInfoRequested)
            is StreamInfoViewDelegate.Event.ShareStreamClicked -> {
                streamInfoTracker.trackShare()
                shareStream()
            }
            is StreamInfoViewDelegate.Event.RunAdClicked ->
                runAd(event.requestedTimeSec)
            is StreamInfoViewDelegate.Event.AddStreamMarkerClicked -> {
                stateMachine.pushEvent(
                    StreamInfoUpdateEvent.StreamMarkerCreationRequested(
                        event.streamMarker
                    )
                )
            }
        }
    }

    // The CharSequence is copied to a String, so the state keeps an immutable value rather than
    // the input's text object.
    private fun onTitleUpdatedEventReceived(event: TextInputPresenter.TextEvent.TextChanged) {
        stateMachine.pushEvent(StreamInfoUpdateEvent.TitleUpdated(event.text.toString()))
    }

    private fun onNotificationUpdatedEventReceived(event: TextInputPresenter.TextEvent.TextChanged) {
        stateMachine.pushEvent(StreamInfoUpdateEvent.NotificationUpdated(event.text.toString()))
    }

    // Tapping the picker does nothing here. Only a completed selection updates the category in
    // state.
    private fun onCategoryPickerEventReceived(event: CategorySelectionPresenter.PresenterEvent) {
        when (event) {
            is CategorySelectionPresenter.PresenterEvent.SelectCategoryTapped -> {
                // noop
            }
            is CategorySelectionPresenter.PresenterEvent.CategorySelected ->
                stateMachine.pushEvent(StreamInfoUpdateEvent.CategoryUpdated(event.category))
        }
    }

    private fun onTagsUpdatedEventReceived(event: TagsListPresenter.PresenterEvent.TagsUpdated) {
        stateMachine.pushEvent(StreamInfoUpdateEvent.TagsUpdated(event.tags))
    }

    // The tags are passed through filterMusicTags before they reach state, so only music tags are
    // stored as music picker tags.
    private fun onMusicTagEventReceived(event: TagsListPresenter.PresenterEvent.TagsUpdated) {
        stateMachine.pushEvent(
            StreamInfoUpdateEvent.MusicPickerTagsUpdated(
                event.tags.filterMusicTags()
            )
        )
    }

    // Only OptionSelected changes the ad break duration. Other drop-down events are ignored.
    private fun onAdBreakDurationPickerEvent(event: DropDownSelectionPresenter.Event<AdBreakDurationViewModel>) {
        if (event is DropDownSelectionPresenter.Event.OptionSelected<AdBreakDurationViewModel>) {
            stateMachine.pushEvent(
                StreamInfoUpdateEvent.AdBreakDurationUpdated(
                    event.selection.duration
                )
            )
        }
    }

    private fun onStreamMarkerUpdatedEventReceived(event: TextInputPresenter.TextEvent.TextChanged) {
        stateMachine.pushEvent(StreamInfoUpdateEvent.StreamMarkerTextUpdated(event.text.toString()))
    }

    // Copies fetched or saved values into each child presenter. The notification input also gets
    // its hint, resolved from a StringResource into text.
    private fun setBroadcastInfo(params: StreamInfoParams) {
        updateTags(params)
        titleInputPresenter.updateText(params.currentTitle)
        notificationInputPresenter.updateText(params.currentLiveUp, params.liveUpHint.getString(activity))
        categorySelectionPresenter.updateSelectedCategory(params.channelGameModel)
        languagePicker.updateSelectedLanguage(params.language)
        updateAdPrerollCountdown(params)
    }

    private fun setMusicTagsSelectionVisibility(isVisible: Boolean) {
         if (isVisible) {
             musicTagsSelectionPresenter.show()
         } else {
             musicTagsSelectionPresenter.hide()
         }
    }

    // Both tag presenters are bound with the same category, which lets each of them react to the
    // chosen game.
    private fun updateTags(params: StreamInfoParams) {
        tagsListPresenter.bindUserData(getTagsToBind(params), params.channelGameModel)
        musicTagsSelectionPresenter.bindUserData(params.musicTags, params.channelGameModel)
    }

    // If freeform tags are on, freeform tags are bound whatever the category is. If not, a music
    // category binds nonMusicCuratedTags, because music tags have their own picker. Any other
    // category, including a null one, binds allCuratedTags.
    private fun getTagsToBind(params: StreamInfoParams): List<Tag> {
        return if (freeformTagsExperiment.isFreeformTagsEnabled()) {
            params.freeformTags
        } else if (params.channelGameModel.isMusicCategory()) {
            params.nonMusicCuratedTags
        } else {
            params.allCuratedTags
        }
    }

    // The request sends allCuratedTags ids and all freeform tag names whatever the category, and
    // sends the game name or null. Success pushes BroadcastInfoSaved with the returned settings.
    // Failure only shows a network error toast and leaves the state as it was.
    private fun saveBroadcastInfo(params: StreamInfoParams) {
        streamInfoTracker.trackUpdateInfo()
        streamInfoFetcher.updateBroadcastInfo(
            UpdateChannelModel(
                status = params.currentTitle,
                game = params.channelGameModel?.name,
                language = params.language,
                tagIds = params.allCuratedTags.map { it.id },
                freeformTagNames = params.freeformTags.map { it.name },
                liveUpNotification = params.currentLiveUp
            )
        ).asyncSubscribe({ settings ->
            stateMachine.pushEvent(StreamInfoUpdateEvent.BroadcastInfoSaved(settings))
        }, {
            toastUtil.showToast(R.string.network_error)
        })
    }

    // Failed tags can only be shown by the freeform presenter. With the curated presenter, the
    // safe cast yields null and nothing happens.
    private fun showFailedFreeformTags(failedFreeformTags: List<Tag>) {
        (tagsListPresenter as? FreeformTagsPresenter)?.bindFailedTags(failedFreeformTags)
    }

    private fun shareStream() {
        // Only the body of the generated share text is shared, and it is built from the channel's
        // display name.
        shareHelper.shareText(shareHelper.getShareTextForMobileStream(channelInfo.displayName).body, null)
    }

    private fun runAd(requestedTimeSec: Int) {
        // The length is stored before the request and whatever its result, so the next screen
        // starts with this duration even if the ad fails.
        commercialPrefs.edit().putInt(COMMERCIAL_LENGTH_KEY, requestedTimeSec).apply()

        // Only SUCCESS counts as a triggered commercial. Any other response code, or an error,
        // shows the same error toast.
        streamInfoFetcher.runCommercial(requestedTimeSec).asyncSubscribe({ code ->
            when (code) {
                StartAdResponseCode.SUCCESS -> {
                    toastUtil.showToast(R.string.commercial_success)
                    streamInfoTracker.trackCommercialTrigger()
                }
                else -> toastUtil.showToast(R.string.commercial_error)
            }
        }, {
            toastUtil.showToast(R.string.commercial_error)
        })
        // Refresh the info once the ad break has finished
        Single.timer(requestedTimeSec.toLong(), TimeUnit.SECONDS)
            .directSubscribe { _ -> fetchInfo() }
    }

    // A blank or whitespace-only title, such as "  ", is sent as a null description and gets the
    // generic success toast. Both callbacks push StreamMarkerCreationCompleted, so the machine
    // learns the request has ended whether it succeeded or failed.
    private fun createStreamMarker(markerTitle: String) {
        streamInfoTracker.trackCreateStreamMarker()
        val hasDescription = markerTitle.isNotBlank()
        videoBookmarkPresenter.createStreamMarker(
            videoId = channelInfo.id,
            description = if (hasDescription) markerTitle else null,
            bookmarkMedium = streamMarkerMedium,
            onSuccess = {
                stateMachine.pushEvent(StreamInfoUpdateEvent.StreamMarkerCreationCompleted)
                if (hasDescription) {
                    toastUtil.showToast(
                        activity.getString(
                            R.string.stream_markers_success_with_description,
                            markerTitle
                        ))
                } else {
                    toastUtil.showToast(R.string.stream_markers_success)
                }
            },
            onFailure = { errorMsg ->
                stateMachine.pushEvent(StreamInfoUpdateEvent.StreamMarkerCreationCompleted)
                toastUtil.showToast(errorMsg)
            })
    }

    // isStreamMarkerRequestInFlight is kept outside params, so marker request progress sits apart
    // from the broadcast info fields that are saved.
    data class StreamInfoState(
        val params: StreamInfoParams,
        val isStreamMarkerRequestInFlight: Boolean,
    ) : PresenterState, ViewDelegateState

    // Side effects that the updater asks for. Subtypes of ViewAction need a view, so they go
    // through observeViewActions instead of actionHandler.
    sealed class Action : PresenterAction {
        data class UpdateAdBreakDuration(val params: StreamInfoParams) : Action()
        data class ShowFailedFreeformTags(val failedFreeformTags: List<Tag>) : Action()
        data class UpdateTags(val params: StreamInfoParams) : Action()
        data class SetMusicTagsSelectionVisibility(val isVisible: Boolean) : Action()
        data class SaveBroadcastInfo(val params: StreamInfoParams) : Action()
        object ShowSaveSuccessToast : Action()
        data class SetBroadcastInfo(val params: StreamInfoParams) : Action()
        data class CreateStreamMarker(val markerTitle: String) : Action()
        sealed class ViewAction : Action() {
            data class ShowErrorMessage(val errorMessage: StringResource) : ViewAction()
            object HideKeyboard : ViewAction()
        }
    }

    companion object {
        /**
         * SharedPreferences key for the last ad length the user ran, in seconds. It is read when
         * the initial state is built and written by runAd.
         */
        private const val COMMERCIAL_LENGTH_KEY = "default_commercial_length_sec"
    }
}
