/*
 * Shows the player settings sheet and turns its choices into player and preference updates. The
 * open sheet's state is kept both in a field and in the presenter's state stream: each opening
 * builds a fresh State, and the view is redrawn only when that State carries a new settings model.
 * Quality and mode picks only replace selectedSettings, and confirming applies them to the player.
 * Most other switches write their preference as soon as they change. The sheet can be opened
 * directly through showStreamSettings or by a settings click, and both paths store state before
 * inflating the view.
 */
package tv.twitch.android.feature.theatre.common

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.feature.theatre.PlayerSettingsTracker
import tv.twitch.android.feature.theatre.radio.TwitchRadioTracker
import tv.twitch.android.models.StreamSettingsUpdate
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperiment
import tv.twitch.android.provider.experiments.helpers.DisableAudioOnlyExperiment
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.chat.settings.ChatSettingsConfig
import tv.twitch.android.shared.chat.settings.data.UserPreferencesServiceManager
import tv.twitch.android.shared.chat.settings.preferences.ChatSettingsPreferencesFile
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.pip.PictureInPictureSettings
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.preferences.AppSettingsManager
import tv.twitch.android.shared.preferences.BackgroundAudioSetting
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.shared.theatre.data.pub.model.VideoQuality
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory

/**
 * The player settings sheet: quality, viewing mode (chat only, audio only), captions, chat and
 * background playback preferences, and the playback-issue and broadcaster reports. A theatre shows
 * it through [showStreamSettings]; the refactored theatre's settings button shows it for the
 * player its configuration provider gives. Quality, mode and captions are applied on confirm, the
 * other switches right away.
 */
@JvmSuppressWildcards
class StreamSettingsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val appSettingsManager: AppSettingsManager,
    private val chromecastHelper: ChromecastHelper,
    private val pictureInPictureSettings: PictureInPictureSettings,
    private val settingsRouter: SettingsRouter,
    private val tracker: PlayerSettingsTracker,
    private val userPreferencesServiceManager: UserPreferencesServiceManager,
    private val viewDelegateFactory: StreamSettingsViewDelegateFactory,
    private val twitchRadioTracker: TwitchRadioTracker,
    private val disableAudioOnlyExperiment: DisableAudioOnlyExperiment,
    private val chatSettingsPreferencesFile: ChatSettingsPreferencesFile,
    private val animatedEmotesExperiment: AnimatedEmotesExperiment,
    private val chatSettingsConfig: ChatSettingsConfig,
    private val reportDialogRouter: ReportDialogRouter,
    private val videoType: VideoType,
    theatreConfigurationSettings: DataProvider<StreamSettings.ConfigurablePlayer>,
    playerOverlayEvent: DataProvider<RxPlayerOverlayEvent>,
    private val playerModeUpdater: DataUpdater<PlayerMode>,
    private val playerConfigurationUpdater: DataUpdater<PlayerConfiguration>,
    @Named("screenName") private val screenName: String
) : RxPresenter<StreamSettingsPresenter.State, StreamSettingsViewDelegate>() {

    /**
     * What the sheet shows besides the player's own options: device, preference and experiment
     * values read when the sheet opens.
     */
    data class StreamSettingsModel(
        val configurablePlayer: StreamSettings.ConfigurablePlayer,
        val userReportModel: UserReportModel,
        val isChromecastConnected: Boolean,
        val disableAudioOnly: Boolean,
        val isAnimatedEmotesSettingVisible: Boolean,
        val isAnimatedEmotesEnabled: Boolean,
        val isChatSettingsExperimentEnabled: Boolean,
        val backgroundAudioSetting: BackgroundAudioSetting,
        val isAutoPopoutEnabled: Boolean,
        val usesCustomPip: Boolean,
        val isSoundtrackUpdatesEnabled: Boolean,
        val doNotDisturbEnabled: Boolean
    )

    /**
     * originalSettings is the player's setting when the sheet opened, selectedSettings the choice
     * not yet confirmed.
     */
    data class State(
        val originalSettings: StreamSettingsUpdate,
        val selectedSettings: StreamSettingsUpdate,
        val settingsModel: StreamSettingsModel
    ) : PresenterState

    /**
     * Mirror of the last pushed State so view events can read it synchronously; null until the
     * first opening, and events that arrive before then are dropped. Closing the sheet does not
     * clear it; the next opening overwrites it.
     */
    private var state: State? = null

    init {
        registerViewFactory(viewDelegateFactory)
        // Rendered once per opening; choices made in the sheet are kept by the views themselves.
        viewObserver().switchMap { view ->
            stateObserver().distinctUntilChanged { old, new -> old.settingsModel === new.settingsModel }
                .map { view to it }
        }.directSubscribe { (view, state) ->
            view.get()?.render(StreamSettingsViewDelegate.State(state.originalSettings, state.settingsModel))
        }
        // withLatestFrom pairs each settings click with the most recent player from the
        // configuration provider, so a click made before that provider has emitted is ignored. A
        // new report model is built for each click.
        playerOverlayEvent.dataObserver()
            .filter { it is RxPlayerOverlayEvent.StreamSettingsClicked }
            .withLatestFrom(theatreConfigurationSettings.dataObserver()) { _, player -> player }
            .directSubscribe { player -> showStreamSettings(player, createUserReportModel(player)) }
    }

    /**
     * Both showing and closing the sheet use this same view factory: showStreamSettings inflates
     * it, and the confirm and navigation events detach it.
     */
    fun registerBottomSheet(bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate) {
        registerBottomSheetWithViewDelegateFactory(viewDelegateFactory, bottomSheetViewDelegate)
    }

    /**
     * Device, preference and experiment values are read once here, so if they change while the
     * sheet is open it keeps showing the old values until it is reopened.
     */
    fun showStreamSettings(configurablePlayer: StreamSettings.ConfigurablePlayer, userReportModel: UserReportModel) {
        // Original and selected settings start out as the same value, so confirming without
        // picking anything counts as no change.
        val currentSettings = currentSettingsOf(configurablePlayer)
        val newState = State(
            originalSettings = currentSettings,
            selectedSettings = currentSettings,
            settingsModel = StreamSettingsModel(
                configurablePlayer = configurablePlayer,
                userReportModel = userReportModel,
                isChromecastConnected = chromecastHelper.isConnected(),
                disableAudioOnly = disableAudioOnlyExperiment.shouldDisableAudioOnly,
                isAnimatedEmotesSettingVisible = animatedEmotesExperiment.isAnimatedEmotesFeatureEnabled,
                isAnimatedEmotesEnabled = chatSettingsPreferencesFile.isAnimatedEmotesEnabled,
                isChatSettingsExperimentEnabled = chatSettingsConfig.isChatSettingsEnabled,
                backgroundAudioSetting = appSettingsManager.backgroundAudioSetting,
                isAutoPopoutEnabled = pictureInPictureSettings.isAutoPopoutEnabled,
                usesCustomPip = pictureInPictureSettings.usesCustomPip(),
                isSoundtrackUpdatesEnabled = appSettingsManager.soundtrackUpdatesEnabled,
                doNotDisturbEnabled = appSettingsManager.doNotDisturbEnabled
            )
        )
        // State is stored and pushed before the view is inflated, so the render subscription and
        // the event handler already have it when the view attaches.
        updateState(newState)
        viewDelegateFactory.inflate()
    }

    override fun attach(viewDelegate: StreamSettingsViewDelegate) {
        super.attach(viewDelegate)
        // Events stop when the view detaches. Each event reads the stored state at that moment, so
        // successive picks build on each other; for example, choosing chat only and then a quality
        // ends with that quality.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            state?.let { onViewEvent(it, event) }
        }
    }

    private fun onViewEvent(current: State, event: StreamSettingsViewDelegate.Event) {
        val player = current.settingsModel.configurablePlayer
        when (event) {
            is StreamSettingsViewDelegate.Event.SelectedQualityUpdated -> {
                // Only a non-null quality is tracked, but the selection below is updated even when
                // it is null.
                event.selectedQuality?.let { tracker.trackQualityOption(it) }
                // The Chromecast flag was captured when the sheet opened and decides the variant:
                // picking "source" while casting gives Chromecast("source"), otherwise
                // Video("source").
                updateState(
                    current.copy(
                        selectedSettings = if (current.settingsModel.isChromecastConnected) {
                            StreamSettingsUpdate.Chromecast(event.selectedQuality)
                        } else {
                            StreamSettingsUpdate.Video(event.selectedQuality)
                        }
                    )
                )
            }
            StreamSettingsViewDelegate.Event.ChatOnlyModeSelected -> {
                tracker.trackChatOnly()
                updateState(current.copy(selectedSettings = StreamSettingsUpdate.ChatOnly))
            }
            is StreamSettingsViewDelegate.Event.AudioOnlyModeSelected -> {
                tracker.trackAudioOnly()
                // The audio-only name comes from the event, not from the player.
                updateState(current.copy(selectedSettings = StreamSettingsUpdate.AudioOnly(event.audioOnlyName)))
            }
            is StreamSettingsViewDelegate.Event.ApplySettingsClicked -> {
                // The soundtrack switch is saved only on confirm, unlike the other switches, and
                // it is saved whether or not the stream choice changed.
                appSettingsManager.soundtrackUpdatesEnabled = event.isSoundtrackUpdatesEnabled
                // Only a changed choice reaches the player, so confirming as-is keeps playback.
                if (current.selectedSettings != current.originalSettings) {
                    player.applyStreamSettings(current.selectedSettings)
                    // Listeners to the player mode hear about it only when the choice differs from
                    // the opening value.
                    playerModeUpdater.pushUpdate(current.selectedSettings.playerMode)
                }
                // The configuration is pushed on every confirm, even an unchanged one. It carries
                // the selected quality and the caption flag from the event, so a caption change
                // reaches listeners without a stream change.
                playerConfigurationUpdater.pushUpdate(
                    PlayerConfiguration(VideoQuality(current.selectedSettings.selectedQuality), event.isCcEnabled)
                )
                // Closes the sheet. The stored state stays until the next opening replaces it.
                viewDelegateFactory.detach()
            }
            is StreamSettingsViewDelegate.Event.BackgroundAudioSettingSelected -> {
                // The comparison keeps a reselected, unchanged background setting from being
                // written or tracked again.
                if (event.backgroundAudioSetting != appSettingsManager.backgroundAudioSetting) {
                    appSettingsManager.backgroundAudioSetting = event.backgroundAudioSetting
                    tracker.trackBackgroundAudioChanged(event.backgroundAudioSetting)
                }
            }
            is StreamSettingsViewDelegate.Event.AutoPopoutSwitchToggled -> {
                // Unlike the background setting, every toggle is written and tracked without
                // comparing it to the current value.
                pictureInPictureSettings.updateAutoPopoutEnabled(event.isEnabled)
                tracker.trackAutoPopoutChanged(event.isEnabled)
            }
            is StreamSettingsViewDelegate.Event.ReadableColorsSwitchToggled ->
                userPreferencesServiceManager.updateReadableChatColorsPreference(event.isEnabled)
                    .asyncSubscribe(onSuccess = {}, onError = {})
            is StreamSettingsViewDelegate.Event.AnimatedEmotesSwitchToggled ->
                userPreferencesServiceManager.updateAnimatedEmotesPreference(event.isEnabled)
                    .asyncSubscribe(onSuccess = {}, onError = {})
            is StreamSettingsViewDelegate.Event.SoundtrackNotificationsToggled ->
                twitchRadioTracker.onNotificationsToggle(event.isEnabled)
            is StreamSettingsViewDelegate.Event.DoNotDisturbToggled ->
                appSettingsManager.doNotDisturbEnabled = event.isEnabled
            // Opening the issue form is only tracked here; the issue text is tracked when it is
            // submitted on the next line.
            StreamSettingsViewDelegate.Event.ReportPlaybackIssueClicked -> tracker.trackReportAnIssue()
            is StreamSettingsViewDelegate.Event.SubmitPlaybackIssueClicked -> tracker.trackReportAnIssueSubmit(event.issue)
            // The sheet is closed before the settings screen opens, so it is not left behind.
            StreamSettingsViewDelegate.Event.ViewerChatFiltersOptionClicked -> {
                viewDelegateFactory.detach()
                settingsRouter.showSettings(activity, SettingsDestination.ViewerChatFilters)
            }
            is StreamSettingsViewDelegate.Event.ReportBroadcasterClicked -> {
                viewDelegateFactory.detach()
                // Tracking needs a channel id and is skipped without one; the report dialog opens
                // in either case.
                event.reportUserModel.channelId?.let { tracker.trackReportAbuse(it) }
                reportDialogRouter.showReportFragment(activity, event.reportUserModel)
            }
        }
    }

    /**
     * All state changes go through here, which keeps the field and the pushed stream in step.
     */
    private fun updateState(newState: State) {
        state = newState
        pushState(newState)
    }

    /**
     * Maps the player's mode to the settings value the sheet opens with. A null mode or any other
     * mode falls back to Video with the current quality. For example, AUDIO_AND_CHAT with the
     * audio name "audio_only" gives AudioOnly("audio_only").
     */
    private fun currentSettingsOf(player: StreamSettings.ConfigurablePlayer): StreamSettingsUpdate =
        when (player.selectedPlayerMode) {
            PlayerMode.CHAT_ONLY -> StreamSettingsUpdate.ChatOnly
            PlayerMode.AUDIO_AND_CHAT -> StreamSettingsUpdate.AudioOnly(player.audioOnlyName)
            PlayerMode.CHROMECAST -> StreamSettingsUpdate.Chromecast(player.selectedQualityOption)
            else -> StreamSettingsUpdate.Video(player.selectedQualityOption)
        }

    /**
     * The content type follows the injected videoType, not whether a VOD is present. The content
     * id is the VOD id when there is one, otherwise the channel id: for channel 42 with no VOD,
     * both contentId and userId are "42". The location is the injected screen name.
     */
    private fun createUserReportModel(player: StreamSettings.ConfigurablePlayer): UserReportModel {
        val channel = player.channel
        val vod = player.vod
        return UserReportModel(
            contentType = if (videoType == VideoType.VOD) ReportContentType.VOD_REPORT else ReportContentType.LIVESTREAM_REPORT,
            contentId = vod?.id ?: channel.id.toString(),
            userId = channel.id.toString(),
            userName = channel.name,
            displayName = channel.displayName,
            location = screenName,
            channelId = channel.id
        )
    }
}
