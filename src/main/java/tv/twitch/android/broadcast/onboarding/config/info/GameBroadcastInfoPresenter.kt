/*
 * Drives the setup screen for a game broadcast. It keeps one StreamParameters state, built from
 * the signed-in user, empty metadata, the ingest test result and the saved quality settings. Each
 * GameBroadcastConfigUpdateEvent goes through StreamParametersUpdater to produce the next state.
 * Events come from the view delegate, the metadata sub-presenter, the category repository and the
 * broadcast-info fetch, and, under the updated quality-settings experiment, from the quality and
 * tips menu items. The side-effect stream then sends view events to onViewEventReceived and stream
 * info events back to StreamMetadataPresenter. Starting a stream checks the title and category,
 * may warn about quality, opens the stream controls, pushes channel info to the server and then
 * exits broadcasting.
 */
package tv.twitch.android.broadcast.onboarding.config.info

import android.view.Menu
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.broadcast.ScreenCaptureParams
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.gamebroadcast.StreamControlsParams
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirement
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryRepository
import tv.twitch.android.broadcast.onboarding.config.GameBroadcastConfigUpdateEvent
import tv.twitch.android.broadcast.onboarding.config.GameBroadcastConfigUpdateEvent.StreamInfoEvent
import tv.twitch.android.broadcast.onboarding.config.GameBroadcastConfigUpdateEvent.ViewEvent
import tv.twitch.android.broadcast.onboarding.config.StreamMetadata
import tv.twitch.android.broadcast.onboarding.config.StreamMetadataPresenter
import tv.twitch.android.broadcast.onboarding.config.StreamParameters
import tv.twitch.android.broadcast.onboarding.config.StreamParametersUpdater
import tv.twitch.android.broadcast.onboarding.config.StreamQualityWarningConfirmationDialogFactory
import tv.twitch.android.broadcast.onboarding.quality.helper.StreamQualityHelper
import tv.twitch.android.broadcast.onboarding.quality.helper.UserQualitySettingsProvider
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityOption
import tv.twitch.android.broadcast.routers.GameBroadcastingRouter
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.broadcast.VideoStreamSettingsResponse
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.analytics.availbility.CommonUnavailabilityReason
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage
import tv.twitch.android.shared.api.pub.streaminfo.UpdateChannelModel
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.broadcast.quality.QualitySettingsDestination
import tv.twitch.android.shared.share.panel.ShareUtil
import tv.twitch.android.shared.streaminfo.fetcher.StreamInfoFetcher
import tv.twitch.android.shared.ui.menus.menuitem.MenuItemPresenter
import tv.twitch.android.shared.ui.menus.menusectionheader.MenuSectionHeaderPresenter
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.ToastUtil

/**
 * The section header and two menu item presenters are registered for lifecycle events in every
 * case, but they get containers and click handling only when the updated quality-settings
 * experiment is on. categoryRepository and ingestTestResult are used only during construction and
 * are not kept as fields.
 */
class GameBroadcastInfoPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val broadcastRouter: InternalBroadcastRouter,
    private val broadcastSharedPrefs: BroadcastingSharedPreferences,
    private val gameBroadcastingRouter: GameBroadcastingRouter,
    private val gameBroadcastSetupTracker: GameBroadcastSetupTracker,
    private val shareHelper: ShareUtil.Helper,
    private val streamMetadataPresenter: StreamMetadataPresenter,
    private val streamInfoFetcher: StreamInfoFetcher,
    private val streamParametersUpdater: StreamParametersUpdater,
    private val streamQualityHelper: StreamQualityHelper,
    private val toastUtil: ToastUtil,
    private val userQualitySettingsProvider: UserQualitySettingsProvider,
    private val availabilityTracker: AvailabilityTracker,
    private val mobileBroadcastingExperiment: MobileBroadcastingExperiment,
    private val streamQualityWarningConfirmationDialog: StreamQualityWarningConfirmationDialogFactory,
    private val streamQualitySectionHeaderPresenter: MenuSectionHeaderPresenter,
    private val streamQualityItemPresenter: MenuItemPresenter,
    private val streamTipsItemPresenter: MenuItemPresenter,
    categoryRepository: GameBroadcastCategoryRepository,
    ingestTestResult: IngestTestResult
) : RxPresenter<GameBroadcastInfoPresenter.StreamInfoState, GameBroadcastInfoViewDelegate>(),
    BackPressListener {

    /**
     * Serves as both presenter state and view state, so renderViewOnStateChange can hand it
     * straight to the view; every update replaces it with a new instance wrapping new params.
     */
    data class StreamInfoState(val params: StreamParameters) : PresenterState,
        ViewDelegateState
    
    /**
     * The single source of truth for the screen's parameters; every input, including view events,
     * reaches the state through pushStateUpdate on this updater.
     */
    private val stateUpdater: StateUpdater<StreamInfoState, GameBroadcastConfigUpdateEvent>

    init {
        // The metadata starts empty with BroadcasterLanguage.Other and is filled in later by
        // BroadcastInfoFetched, CategoryUpdated and metadata-presenter events. Quality params come
        // from the user's saved settings and may be null.
        val initialState = StreamInfoState(
            StreamParameters(
                accountManager.userModel,
                StreamMetadata(
                    "",
                    null,
                    "",
                    emptyList(),
                    emptyList(),
                    null,
                    BroadcasterLanguage.Other
                ),
                ingestTestResult,
                userQualitySettingsProvider.getGameBroadcastQualityParams(),
                null
            )
        )

        stateUpdater = object : StateUpdater<StreamInfoState, GameBroadcastConfigUpdateEvent>(initialState) {
            override fun processStateUpdate(
                currentState: StreamInfoState,
                updateEvent: GameBroadcastConfigUpdateEvent
            ): StreamInfoState {
                // This presenter has no reducer logic of its own; what each event changes is
                // decided entirely by StreamParametersUpdater, so new event handling belongs
                // there.
                val newParams = streamParametersUpdater.updateStreamParameters(
                    activity,
                    currentState.params,
                    updateEvent
                )
                return StreamInfoState(newParams)
            }
        }

        // These sub-presenters then follow this presenter's lifecycle, so they need no separate
        // activation calls.
        registerSubPresentersForLifecycleEvents(streamMetadataPresenter,
            streamQualitySectionHeaderPresenter,
            streamQualityItemPresenter,
            streamTipsItemPresenter)
        renderViewOnStateChange()

        // The updater is registered before any subscription pushes into it, and
        // fetchBroadcastConfig runs last, so the fetched info flows through a fully wired updater
        // and side-effect stream.
        registerStateUpdater(stateUpdater)

        // Feed the stream metadata presenter's updates back into our state updater
        directSubscribe(streamMetadataPresenter.observeStreamInfoUpdates()) { update ->
            stateUpdater.pushStateUpdate(update)
        }

        // Handle the side effects of each state update
        directSubscribe(stateUpdater.sideEffectObserver) { (_, state, event) ->
            when (event) {
                // View events need to be handled by this presenter, stream info events are passed
                // to the stream metadata presenter
                is GameBroadcastConfigUpdateEvent.ViewEvent -> onViewEventReceived(event, state)
                is GameBroadcastConfigUpdateEvent.StreamInfoEvent -> streamMetadataPresenter.updateStreamMetadata(
                    state.params.streamMetadata,
                    event
                )

                else -> { /* no-op */
                }
            }
        }

        // A category picked elsewhere reaches this state through the repository, as a
        // CategoryUpdated event that the side-effect handler then forwards to the metadata
        // presenter.
        directSubscribe(categoryRepository.observeSelectedCategoryModel()) {
            stateUpdater.pushStateUpdate(StreamInfoEvent.CategoryUpdated(it))
        }

        // The menu-item clicks become ViewEvents only under the experiment; otherwise these
        // presenters emit nothing that is handled here.
        if (mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience()) {
            // Subscribe to click events
            directSubscribe(streamQualityItemPresenter.viewEventObserver(), ::onStreamQualityClicked)
            directSubscribe(streamTipsItemPresenter.viewEventObserver(), ::onStreamTipsClicked)
        }
        fetchBroadcastConfig()
    }

    /**
     * Order matters: the metadata presenter and the optional menu containers are wired first, then
     * view events are routed into the updater, and only then does the base attach run. Each call
     * adds another view-event subscription.
     */
    override fun attach(viewDelegate: GameBroadcastInfoViewDelegate) {
        // Attach the stream metadata presenter to the stream metadata view delegate
        streamMetadataPresenter.attach(viewDelegate.streamMetadataViewDelegate)

        maybeAttachUpdatedExperience(viewDelegate)

        // Subscribe to view events and pass them back into our state updater
        directSubscribe(viewDelegate.eventObserver()) {
            stateUpdater.pushStateUpdate(it)
        }

        super.attach(viewDelegate)
    }

    override fun onActive() {
        super.onActive()
        // Counted on every activation, not only the first.
        gameBroadcastSetupTracker.trackConfigPageView()
    }

    /**
     * Under the experiment, back is consumed and becomes BackPressed, which routes to quality
     * selection with the category backstack tag. Returning false lets the host handle back
     * normally.
     */
    override fun onBackPressed(): Boolean {
        if (mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience()) {
            stateUpdater.pushStateUpdate(GameBroadcastConfigUpdateEvent.ViewEvent.BackPressed)
            return true
        }
        return false
    }

    /**
     * Under the experiment both overflow items are hidden; stream tips remains reachable through
     * streamTipsItemPresenter, while rerun test has no in-page item here.
     */
    fun attachMenu(menu: Menu) {
        val hideMenu = mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience()
        menu.findItem(R.id.rerun_test).isVisible = !hideMenu
        menu.findItem(R.id.broadcast_info_overflow_menu_item_stream_tips).isVisible = !hideMenu
    }

    /**
     * Returns true so a menu callback can report the item as handled.
     */
    fun shareStream(): Boolean {
        gameBroadcastSetupTracker.trackShareStreamTapped()
        shareHelper.let {
            it.shareText(
                it.getShareTextForMobileStream(accountManager.getUsername()).body, null
            )
        }
        return true
    }

    /**
     * Called both from the overflow menu and from the StreamTipsClicked view event; the return
     * value serves only the menu path.
     */
    fun showStreamTips(): Boolean {
        gameBroadcastSetupTracker.trackStreamTipsTapped()
        broadcastRouter.routeToStreamTipsFromBroadcastInfoFragment()
        return true
    }

    fun rerunIngestTest() {
        gameBroadcastSetupTracker.trackRerunNetworkTestTapped(GameBroadcastSetupTracker.BroadcastSetupScreen.Config)
        broadcastRouter.rerunIngestTest()
    }

    /**
     * Has an effect only under the experiment: it fills the header, quality item and tips item
     * containers supplied by the view delegate.
     */
    private fun maybeAttachUpdatedExperience(viewDelegate: GameBroadcastInfoViewDelegate) {
        if (mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience()) {
            streamQualitySectionHeaderPresenter.setViewDelegateContainer(viewDelegate.streamQualityHeaderContainer)
            streamQualitySectionHeaderPresenter.show(null)

            streamQualityItemPresenter.setViewDelegateContainer(viewDelegate.streamQualityItemContainer)

            // Reads the saved settings from the provider at attach time, not from the current
            // state, so the subtitle shows the stored quality.
            val customStreamQualityParams = userQualitySettingsProvider.getGameBroadcastQualityParams()
            // With no saved settings the subtitle is null, and the quality item shows only its
            // title.
            val streamQuality: StringResource? = if (customStreamQualityParams != null) {
                val simpleQualityOption =
                    streamQualityHelper.getSimpleOptionForQualityParams(customStreamQualityParams)

                // A CUSTOM option gets the detailed summary and any other option the short one;
                // shortDescription then wraps that text.
                val qualitySummary = when (simpleQualityOption) {
                    SimpleQualityOption.CUSTOM -> customStreamQualityParams.toDetailedSummaryString(activity)
                    else -> customStreamQualityParams.toSummaryString(activity)
                }

                simpleQualityOption.shortDescription(qualitySummary)
            } else {
                null
            }
            streamQualityItemPresenter.show(
                StringResource.fromStringId(CoreStringsR.string.stream_quality), streamQuality
            )

            streamTipsItemPresenter.setViewDelegateContainer(viewDelegate.streamTipsItemContainer)
            streamTipsItemPresenter.show(
                StringResource.fromStringId(CoreStringsR.string.game_broadcast_stream_tips_fragment_title)
            )
        }
    }

    /**
     * On success, availability is tracked as Available and the info enters the state. On error,
     * only Unavailable with the API error reason is tracked, and the metadata stays as it was.
     */
    private fun fetchBroadcastConfig() {
        asyncSubscribe(streamInfoFetcher.fetchBroadcastInfo(), {
            availabilityTracker.trackAvailability(
                AvailabilityComponent.MobileBroadcastingSetup,
                Availability.Available
            )
            stateUpdater.pushStateUpdate(StreamInfoEvent.BroadcastInfoFetched(it))
        }, {
            availabilityTracker.trackAvailability(
                AvailabilityComponent.MobileBroadcastingSetup,
                Availability.Unavailable(CommonUnavailabilityReason.ApiError.reason)
            )
        })
    }

    /**
     * Handles a ViewEvent input [event], and the current [state].
     */
    private fun onViewEventReceived(event: ViewEvent, state: StreamInfoState) {
        // The state here is the one produced after this event was applied, since it comes from the
        // side-effect stream.
        when (event) {
            is ViewEvent.StreamQualityRequested -> {
                showSimpleQualityConfig(state.params.ingestTestResult)
            }

            is ViewEvent.BackPressed -> {
                // Same route as StreamQualityRequested, but with the category backstack tag
                // instead of the info one.
                showSimpleQualityConfig(state.params.ingestTestResult, showCategory = true)
            }
            is ViewEvent.StreamTipsClicked -> {
                showStreamTips()
            }
            is ViewEvent.StartStreamClicked -> {
                // If verification fails, the user sees a toast and nothing else happens: no
                // tracking, no warning, no launch.
                if (verifyBroadcastingParams(event.params)) {
                    gameBroadcastSetupTracker.trackOpenHudTapped()
                    // The warning applies only under the experiment and only when the current
                    // quality is above the recommendation. Otherwise the controls open at once.
                    if (mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience() &&
                        areCurrentParamsTooHigh(event.params)
                    ) {
                        gameBroadcastSetupTracker.trackSelectedStreamQualityWarningShown(
                            currentStreamQualityParams(event.params),
                            recommendedParameters(event.params)
                        )
                        // The first callback sends the user back to quality selection and is
                        // tracked as false; the second goes ahead with the chosen quality and is
                        // tracked as true.
                        streamQualityWarningConfirmationDialog.createDialog({
                            gameBroadcastSetupTracker.trackStreamQualityWarningInteraction(false)
                            showSimpleQualityConfig(event.params.ingestTestResult)
                        }, {
                            gameBroadcastSetupTracker.trackStreamQualityWarningInteraction(true)
                            openStreamControlHud(event.params)
                        }).show()
                    } else {
                        openStreamControlHud(event.params)
                    }
                }
            }
        }
    }

    private fun showSimpleQualityConfig(
        ingestResult: IngestTestResult,
        showCategory: Boolean = false
    ) {
        // The simple settings screen is saved as the last used quality destination before routing
        // there.
        broadcastSharedPrefs.lastUsedQualitySettingsDestination = QualitySettingsDestination.SIMPLE
        // BackPressed passes showCategory = true, and every other caller uses the default false.
        val backstackTag =
            if (showCategory) {
                "GameBroadcastCategoryFragmentTag"
            } else {
                "GameBroadcastInfoFragmentTag"
            }
        broadcastRouter.routeToRequirement(
            backstackTag,
            GameBroadcastRequirement.QualitySettingsSelectionRequired(ingestResult)
        )
    }

    /**
     * Order of effects: release the metadata presenter's resources, log a snapshot, open the
     * controls, save the category, mark onboarding shown, send channel info and then, if needed,
     * the archive setting.
     */
    private fun openStreamControlHud(params: StreamParameters) {
        streamMetadataPresenter.clearResources()

        gameBroadcastSetupTracker.trackLaunchGameSnapshot(
            currentStreamQualityParams(params),
            recommendedParameters(params),
            params.ingestTestResult.ingestedBitrate
        )

        val currentQualityParams = currentStreamQualityParams(params)
        // The onboarding flag is read here before it is set below, so the first launch passes true
        // and every later launch passes false.
        gameBroadcastingRouter.openStreamControls(
            StreamControlsParams(
                ScreenCaptureParams(
                    params.toServiceParams(),
                    currentQualityParams,
                    params.ingestTestResult.ingestServer,
                    streamQualityHelper.getRecommendedQuality(
                        params.ingestTestResult.ingestedBitrate
                    )
                ),
                !broadcastSharedPrefs.hasShownStreamControlsOnboarding
            )
        )

        // Verification has already rejected a null category, so on this path the saved id comes
        // from a chosen category.
        broadcastSharedPrefs.savedStreamCategoryId = params.streamMetadata.category?.id

        if (!broadcastSharedPrefs.hasShownStreamControlsOnboarding) {
            broadcastSharedPrefs.hasShownStreamControlsOnboarding = true
        }

        updateBroadcastInfo(params)

        // If we force to save the streams, regardless of user setting, update it
        params.shouldForceArchive?.let {
            updateArchiveVodsSetting(params.channel.id, it)
        }
    }

    private fun areCurrentParamsTooHigh(parameters: StreamParameters): Boolean {
        val currentQualityParams = currentStreamQualityParams(parameters)
        val recommendedParameters = recommendedParameters(parameters)
        return streamQualityHelper.areStreamParamsTooHigh(
            currentQualityParams,
            recommendedParameters
        )
    }

    /**
     * Custom params take precedence. Without them, both this and recommendedParameters come from
     * getRecommendedQuality on the same bitrate, so the too-high check compares two equal values.
     */
    private fun currentStreamQualityParams(parameters: StreamParameters): StreamQualityParams {
        return parameters.customStreamQualityParams ?: streamQualityHelper.getRecommendedQuality(
            parameters.ingestTestResult.ingestedBitrate
        )
    }

    private fun recommendedParameters(parameters: StreamParameters): StreamQualityParams {
        return streamQualityHelper.getRecommendedQuality(parameters.ingestTestResult.ingestedBitrate)
    }

    /**
     * The title is checked before the category, so only the first problem is shown. For example,
     * with an empty title and no category, only the empty-title toast appears.
     */
    private fun verifyBroadcastingParams(params: StreamParameters): Boolean {
        return if (params.streamMetadata.title.isEmpty()) {
            toastUtil.showToast(CoreStringsR.string.empty_titles_not_allowed)
            false
        } else if (params.streamMetadata.category == null) {
            toastUtil.showToast(CoreStringsR.string.empty_category_is_not_allowed)
            false
        } else {
            return true
        }
    }

    /**
     * Builds the channel update from the current metadata: the category's category field becomes
     * the id, tags are sent by id and freeform tags by name.
     */
    private fun updateBroadcastInfo(params: StreamParameters) {
        val streamMetadata = params.streamMetadata
        val title = streamMetadata.title
        val category = streamMetadata.category
        val categoryId = category?.category
        val language = streamMetadata.language
        val tagIds = streamMetadata.tags.map { it.id }.toList()
        val freeformTagIds = streamMetadata.freeformTags.map { it.name }.toList()
        val liveUpNotification = streamMetadata.liveUpNotification

        // Broadcasting is exited whether the update succeeds or fails; only success goes on to
        // launch the game. The stream controls were already opened before this request.
        asyncSubscribe(
            streamInfoFetcher.updateBroadcastInfo(
            UpdateChannelModel(
                title,
                categoryId,
                language,
                tagIds,
                freeformTagIds,
                liveUpNotification
            )
        ), {
            // Exit mobile broadcasting and launch the selected app
            broadcastRouter.exitMobileBroadcasting()
            val selectedCategory = params.streamMetadata.category

            // The game is launched only when the selected category has a package name; otherwise
            // exiting is the last step.
            selectedCategory?.gamePackageName?.let {
                gameBroadcastSetupTracker.trackLaunchSelectedGame(selectedCategory.category)
                broadcastRouter.launchAppWithPackageName(it)
            }
        }, {
            // Error updating channel info, show toast
            toastUtil.showToast(CoreStringsR.string.network_error)
            broadcastRouter.exitMobileBroadcasting()
        })
    }

    /**
     * A successful response needs nothing further; an error shows a toast and logs the response
     * code under the stream info fetcher tag.
     */
    private fun updateArchiveVodsSetting(channelId: Int, archiveVods: Boolean) {
        asyncSubscribe(streamInfoFetcher.updateArchiveVodsSetting(
            channelId,
            archiveVods
        )) { response ->
            when (response) {
                is VideoStreamSettingsResponse.Success -> {
                    // no-op
                }
                is VideoStreamSettingsResponse.Error -> {
                    toastUtil.showToast(CoreStringsR.string.save_your_broadcasts_error_toast)
                    Logger.e(LogTag.STREAM_INFO_FETCHER,
                        "Updating archive VODs settings Error: ${response.code}"
                    )
                }
            }
        }
    }

    /**
     * Only clicks are turned into StreamQualityRequested; other menu item events are ignored.
     */
    private fun onStreamQualityClicked(event: MenuItemPresenter.Event) {
        if (event is MenuItemPresenter.Event.View.Click) {
            stateUpdater.pushStateUpdate(GameBroadcastConfigUpdateEvent.ViewEvent.StreamQualityRequested)
        }
    }

    /**
     * Only clicks become StreamTipsClicked, which ends up in showStreamTips through the
     * side-effect handler.
     */
    private fun onStreamTipsClicked(event: MenuItemPresenter.Event) {
        if (event is MenuItemPresenter.Event.View.Click) {
            stateUpdater.pushStateUpdate(GameBroadcastConfigUpdateEvent.ViewEvent.StreamTipsClicked)

        }
    }
}
