/*
 * Drives the chat settings bottom sheet by turning loaded moderation, identity-preview and
 * preference settings into one State and re-rendering the view on every change. Every change,
 * whether from loading, a user toggle or a live mod notice, becomes an UpdateEvents value passed
 * through stateUpdater, whose reducer is the only place State is built. User toggles send a
 * request first and push the new value only after it succeeds; a failure pushes Error, which keeps
 * the state as it was, and shows a network error toast. The follower-only, slow mode and identity
 * sub-presenters share this presenter's lifecycle and bottom sheet. Opening one of them closes
 * this view, and the follower-only and slow mode back buttons show it again.
 */
package tv.twitch.android.shared.chat.settings.entry

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.chat.ChatModNoticeEvents
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniOrPipPlayerMode
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperiment
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityPreviewSettings
import tv.twitch.android.shared.api.pub.chatsettings.ChatModerationSettings
import tv.twitch.android.shared.chat.settings.data.ChatSettingsDataProvider
import tv.twitch.android.shared.chat.settings.data.UserPreferencesServiceManager
import tv.twitch.android.shared.chat.settings.data.readablecolors.NameColorHelper
import tv.twitch.android.shared.chat.settings.followeronly.FollowerOnlySettingsPresenter
import tv.twitch.android.shared.chat.settings.identity.ChatIdentityPresenter
import tv.twitch.android.shared.chat.settings.models.ChatAppearanceViewModel
import tv.twitch.android.shared.chat.settings.models.ChatPreferencesSettings
import tv.twitch.android.shared.chat.settings.slowmode.SlowModeSettingsPresenter
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.Optional
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.toOptional

/**
 * The toast helper is injected as Lazy, so it is only resolved the first time an error toast is
 * actually shown.
 */
class ChatSettingsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val chatSettingsViewDelegateFactory: ChatSettingsViewDelegateFactory,
    twitchAccountManager: TwitchAccountManager,
    private val chatPropertiesProvider: IChatPropertiesProvider,
    private val chatSettingsDataProvider: ChatSettingsDataProvider,
    private val userPreferencesServiceManager: UserPreferencesServiceManager,
    private val nameColorHelper: NameColorHelper,
    private val followersOnlySettingsPresenter: FollowerOnlySettingsPresenter,
    private val slowModeSettingsPresenter: SlowModeSettingsPresenter,
    private val chatIdentityPresenter: ChatIdentityPresenter,
    private val settingsRouter: SettingsRouter,
    private val settingsTracker: ChatSettingsTracker,
    private val toastUtil: Lazy<ToastUtil>,
    private val animatedEmotesExperiment: AnimatedEmotesExperiment,
    private val experienceHelper: Experience.Helper
) : RxPresenter<ChatSettingsPresenter.State, ChatSettingsViewDelegate>() {

    /**
     * Each event is consumed by stateUpdater's reducer; the when there has no else branch, so
     * adding a subclass requires adding a case there.
     */
    sealed class UpdateEvents : StateUpdateEvent {
        object InitialState : UpdateEvents()
        object Error : UpdateEvents()
        /**
         * Each field may be null when its request failed; moderation settings are also null for
         * users who are not mods, because they are never requested.
         */
        data class Loaded(
            val modSettings: ChatModerationSettings?,
            val identityPreviewSettings: ChatIdentityPreviewSettings?,
            val preferencesSettings: ChatPreferencesSettings?
        ) : UpdateEvents()
        data class EmoteOnlyToggleChanged(val isToggled: Boolean) : UpdateEvents()
        data class SubOnlyToggleChanged(val isToggled: Boolean) : UpdateEvents()
        data class ReadableColorsToggleChanged(val isToggled: Boolean) : UpdateEvents()
        /**
         * A value of 0 means slow mode is off, and getSlowModeStringResource turns it into empty
         * text.
         */
        data class SlowModeDurationChanged(val durationSeconds: Int) : UpdateEvents()
        /**
         * Null means follower-only mode is off; a live FollowerOnlyModeOffEvent maps to null.
         */
        data class FollowerOnlyDurationChanged(val durationMinutes: Int?) : UpdateEvents()
        data class AnimatedEmotesToggleChanged(val isToggled: Boolean) : UpdateEvents()
        data class ConfigurationChanged(val isLandscape: Boolean) : UpdateEvents()
    }

    /**
     * A null modSettings hides the moderation options: registerBottomSheet derives its Boolean
     * stream from whether this field is non-null.
     */
    data class State(
        val modSettings: ModSettings?,
        val identitySettings: IdentitySettings,
        val preferencesSettings: PreferencesSettings,
        val isLandscape: Boolean
    ) : PresenterState, ViewDelegateState {

        /**
         * slowModeValues is kept as ready-to-show text rather than a number, so the reducer
         * formats it whenever the duration changes.
         */
        data class ModSettings(
            val isEmoteOnlyChatOn: Boolean,
            val isSubOnlyChatOn: Boolean,
            val followerOnlyAmountInMins: Int?,
            val slowModeValues: StringResource
        )

        data class IdentitySettings(
            val chatIdentityPreviewSettings: ChatIdentityPreviewSettings?,
            val chatAppearanceViewModel: ChatAppearanceViewModel
        )

        /**
         * hideOffensiveLanguageStringRes holds a string resource id whose text depends on whether
         * the filter is on, and is not a flag.
         */
        data class PreferencesSettings(
            @StringRes val hideOffensiveLanguageStringRes: Int,
            val isReadableColorsOn: Boolean,
            val isAnimatedEmotesSettingVisible: Boolean,
            val animatedEmotesEnabled: Boolean
        )
    }

    /**
     * Rendered before any load finishes and restored on InitialState. The display name falls back
     * to an empty string when the account manager has none; there are no badges and no adjusted
     * color yet. isLandscape is read once here at construction.
     */
    private val initialState = State(
        modSettings = null,
        identitySettings = State.IdentitySettings(
            chatIdentityPreviewSettings = null,
            chatAppearanceViewModel = ChatAppearanceViewModel(
                displayName = twitchAccountManager.getDisplayName().orEmpty(),
                displayBadges = emptyList(),
                adjustedNameColor = null
            )
        ),
        preferencesSettings = State.PreferencesSettings(
            hideOffensiveLanguageStringRes = R.string.chat_settings_preferences_offensive_language,
            isReadableColorsOn = false,
            isAnimatedEmotesSettingVisible = animatedEmotesExperiment.isAnimatedEmotesFeatureEnabled,
            animatedEmotesEnabled = false
        ),
        isLandscape = experienceHelper.isLandscape()
    )

    /**
     * Re-reads the orientation after a configuration change so that State.isLandscape follows
     * device rotation.
     */
    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        stateUpdater.pushStateUpdate(UpdateEvents.ConfigurationChanged(experienceHelper.isLandscape()))
    }

    /**
     * The reducer is pure apart from the animated emotes case, which also sends a tracking event.
     */
    val stateUpdater = object : StateUpdater<State, UpdateEvents>(initialState) {

        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvents): State {
            // The toggle and duration cases use modSettings?.copy, so while modSettings is null
            // (non-mod or failed load) these events leave it null and are in effect dropped.
            return when (updateEvent) {
                is UpdateEvents.Error -> currentState
                is UpdateEvents.InitialState -> initialState
                is UpdateEvents.Loaded -> {
                    // Returns null when mod settings are missing, so a Loaded event without them
                    // clears any earlier mod section rather than keeping it.
                    val modState = getModState(updateEvent.modSettings)
                    // Identity state needs both the preview settings and the readable-colors flag
                    // from preferences; if either is missing the result is null and the current
                    // identity settings are kept.
                    val identityState = getIdentityState(
                        updateEvent.identityPreviewSettings,
                        updateEvent.preferencesSettings?.isReadableColorsOn
                    )
                    // A null result keeps the current preferences, so a failed preferences request
                    // does not reset the toggles already shown.
                    val preferencesState = getPreferencesState(updateEvent.preferencesSettings)
                    // Unlike the other cases, this one builds a fresh State, so isLandscape is
                    // read again rather than copied from the current state.
                    State(
                        modSettings = modState,
                        identitySettings = identityState ?: currentState.identitySettings,
                        preferencesSettings = preferencesState ?: currentState.preferencesSettings,
                        isLandscape = experienceHelper.isLandscape()
                    )
                }
                is UpdateEvents.EmoteOnlyToggleChanged -> currentState.copy(
                    modSettings = currentState.modSettings?.copy(
                        isEmoteOnlyChatOn = updateEvent.isToggled
                    )
                )
                is UpdateEvents.SubOnlyToggleChanged -> currentState.copy(
                    modSettings = currentState.modSettings?.copy(
                        isSubOnlyChatOn = updateEvent.isToggled
                    )
                )
                is UpdateEvents.SlowModeDurationChanged -> currentState.copy(
                    modSettings = currentState.modSettings?.copy(
                        slowModeValues = getSlowModeStringResource(updateEvent.durationSeconds)
                    )
                )
                is UpdateEvents.FollowerOnlyDurationChanged -> currentState.copy(
                    modSettings = currentState.modSettings?.copy(
                        followerOnlyAmountInMins = updateEvent.durationMinutes
                    )
                )
                is UpdateEvents.ReadableColorsToggleChanged -> {
                    // The preferences are updated in both branches below; only the identity
                    // preview depends on whether preview settings have loaded.
                    val preferencesState = currentState.preferencesSettings
                    val identityPreviewSettings = currentState.identitySettings.chatIdentityPreviewSettings
                    // The name color is recomputed with the new flag. If no preview settings exist
                    // yet, getIdentityState returns null and only isReadableColorsOn changes; the
                    // color is then worked out on the next Loaded event.
                    getIdentityState(identityPreviewSettings, updateEvent.isToggled)?.let { identityState ->
                        currentState.copy(
                            identitySettings = identityState,
                            preferencesSettings = preferencesState.copy(
                                isReadableColorsOn = updateEvent.isToggled
                            )
                        )
                    } ?: currentState.copy(
                        preferencesSettings = preferencesState.copy(
                            isReadableColorsOn = updateEvent.isToggled
                        )
                    )
                }
                is UpdateEvents.AnimatedEmotesToggleChanged -> {
                    // Tracking sits in the reducer, so it fires only after the preference request
                    // has succeeded and the event has been pushed.
                    settingsTracker.toggleAnimatedEmotes(updateEvent.isToggled)
                    // Only animatedEmotesEnabled changes; whether the setting is visible stays as
                    // the experiment decided it.
                    currentState.copy(
                        preferencesSettings = currentState.preferencesSettings.copy(
                            animatedEmotesEnabled = updateEvent.isToggled
                        )
                    )
                }
                is UpdateEvents.ConfigurationChanged -> currentState.copy(isLandscape = updateEvent.isLandscape)
            }
        }
    }

    /**
     * The view factory and state updater are registered before renderViewOnStateChange so that
     * state changes have a view to render into.
     */
    init {
        registerViewFactory(chatSettingsViewDelegateFactory)
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()

        // The sub-presenters receive this presenter's lifecycle events, so they do not need to be
        // driven separately.
        registerSubPresentersForLifecycleEvents(
            followersOnlySettingsPresenter,
            slowModeSettingsPresenter,
            chatIdentityPresenter
        )

        // The settings load is tied to the active-and-attached signal through switchMapFlowable.
        // Each new load starts by emitting InitialState paired with false, so the view resets
        // before the fresh data arrives.
        val modSettingsAndMayHaveErrored = onActiveAndAttachedObservable()
            .switchMapFlowable(getChatSettingsWithModChanges())
        // The Boolean in each pair says whether any requested part came back empty.
        asyncSubscribe(modSettingsAndMayHaveErrored, onNext = { (events, mayHaveErrored) ->
            stateUpdater.pushStateUpdate(events)
            if (mayHaveErrored) {
                // The toast comes after the state update, so whatever did load is still rendered
                // alongside the error.
                toastUtil.get().showToast(R.string.network_error)
            }
        })

        // Live moderation notices from chat are mapped onto the same update events that user
        // toggles use, so the sheet stays current when another moderator changes a mode.
        directSubscribe(
            onActiveAndAttachedObservable().switchMapFlowable(
                chatSettingsDataProvider.getModerationSettingsUpdates()
            )
        ) {
                    // Off events use neutral values: slow mode off becomes a duration of 0,
                    // follower-only off becomes null. Any other notice type is ignored.
                    when (it) {
                        is ChatModNoticeEvents.SlowModeOnEvent ->
                            stateUpdater.pushStateUpdate(UpdateEvents.SlowModeDurationChanged(it.durationSeconds))
                        is ChatModNoticeEvents.SlowModeOffEvent ->
                            stateUpdater.pushStateUpdate(UpdateEvents.SlowModeDurationChanged(0))
                        is ChatModNoticeEvents.SubsOnlyModeOnEvent ->
                            stateUpdater.pushStateUpdate(UpdateEvents.SubOnlyToggleChanged(true))
                        is ChatModNoticeEvents.SubsOnlyModeOffEvent ->
                            stateUpdater.pushStateUpdate(UpdateEvents.SubOnlyToggleChanged(false))
                        is ChatModNoticeEvents.EmoteOnlyModeOnEvent ->
                            stateUpdater.pushStateUpdate(UpdateEvents.EmoteOnlyToggleChanged(true))
                        is ChatModNoticeEvents.EmoteOnlyModeOffEvent ->
                            stateUpdater.pushStateUpdate(UpdateEvents.EmoteOnlyToggleChanged(false))
                        is ChatModNoticeEvents.FollowerOnlyModeOnEvent ->
                            stateUpdater.pushStateUpdate(UpdateEvents.FollowerOnlyDurationChanged(it.minimumFollowRequired))
                        is ChatModNoticeEvents.FollowerOnlyModeOffEvent ->
                            stateUpdater.pushStateUpdate(UpdateEvents.FollowerOnlyDurationChanged(null))
                        else -> Unit
                    }
                }

        // Passes the current broadcaster's channel id to the tracker so that later tracking events
        // carry it.
        directSubscribe(onActiveAndAttachedObservable().switchMapFlowable(
            chatPropertiesProvider.chatBroadcaster()
        )) {
            settingsTracker.updateChannelInfo(it.channelInfo.id.toString())
        }

        // Sub-presenter back-button handling is set up once here rather than on each attach.
        handleSubPresenterEvents()
    }

    /**
     * View events are subscribed on every attach; handleViewEvents disposes the subscription when
     * the view detaches, so repeated attaches do not stack handlers.
     */
    override fun attach(viewDelegate: ChatSettingsViewDelegate) {
        super.attach(viewDelegate)
        handleViewEvents(viewDelegate.eventObserver())
    }

    /**
     * Tears down the preferences service manager before the base class cleans up this presenter.
     */
    override fun onDestroy() {
        userPreferencesServiceManager.onDestroy()
        super.onDestroy()
    }

    /**
     * The new mode is forwarded to every sub-presenter first. Then, for mini or picture-in-picture
     * modes, this sheet is closed because it is not kept open in those modes.
     */
    fun onPlayerModeChanged(playerMode: PlayerMode) {
        slowModeSettingsPresenter.onPlayerModeChanged(playerMode)
        followersOnlySettingsPresenter.onPlayerModeChanged(playerMode)
        chatIdentityPresenter.onPlayerModeChanged(playerMode)

        if (playerMode.isMiniOrPipPlayerMode()) {
            close()
        }
    }

    /**
     * Toggle events start network requests; click events navigate to a sub-menu or close the
     * sheet.
     */
    private fun handleViewEvents(eventObserver: Flowable<ChatSettingsViewDelegate.ChatSettingsEvents>) {
        directSubscribe(eventObserver, DisposeOn.VIEW_DETACHED) {
            when (it) {
                is ChatSettingsViewDelegate.ChatSettingsEvents.EmoteOnlyToggled -> toggleEmoteOnlyChat(it.isToggled)

                is ChatSettingsViewDelegate.ChatSettingsEvents.SubOnlyToggled -> toggleSubOnlyChat(it.isToggled)

                is ChatSettingsViewDelegate.ChatSettingsEvents.ReadableColorsToggled -> toggleReadableColors(
                    it.isToggled
                )

                is ChatSettingsViewDelegate.ChatSettingsEvents.AnimatedEmotesToggled -> toggleAnimatedEmotes(
                    it.isToggled
                )

                // Follower-only, slow mode and identity open sub-presenters inside the sheet;
                // offensive language leaves for the app settings screen.
                ChatSettingsViewDelegate.ChatSettingsEvents.FollowerOnlyChatClicked -> navigateToFollowerOnlyMenu()

                ChatSettingsViewDelegate.ChatSettingsEvents.SlowModeClicked -> navigateToSlowModeMenu()

                ChatSettingsViewDelegate.ChatSettingsEvents.UserIdentityClicked -> navigateToUserIdentityMenu()

                ChatSettingsViewDelegate.ChatSettingsEvents.HideOffensiveLanguageClicked -> navigateToOffensiveLanguageMenu()

                // Close only detaches the view; the presenter and its subscriptions stay alive for
                // the next show().
                ChatSettingsViewDelegate.ChatSettingsEvents.CloseClicked -> close()
            }
        }
    }

    /**
     * Only the follower-only and slow mode back buttons are merged here; each click re-inflates
     * this sheet, undoing the close() done when the sub-menu was opened.
     */
    private fun handleSubPresenterEvents() {
        val backButtonClicks = Flowable.merge(
            followersOnlySettingsPresenter.backButtonClickedObserver,
            slowModeSettingsPresenter.backButtonClickedObserver
        )
        asyncSubscribe(backButtonClicks) {
            show()
        }
    }

    /**
     * Registers this presenter's view factory with the shared bottom sheet, passing a stream that
     * is true while mod settings exist. distinctUntilChanged makes it emit only when that presence
     * flips, not on every state change.
     */
    fun registerBottomSheet(bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate) {
        registerBottomSheetWithViewDelegateFactory(
            chatSettingsViewDelegateFactory,
            bottomSheetViewDelegate,
            stateObserver().map {
                it.modSettings != null
            }.distinctUntilChanged()
        )
        // The same bottom sheet is handed to each sub-presenter so they can swap content within
        // it.
        followersOnlySettingsPresenter.registerBottomSheet(bottomSheetViewDelegate)
        slowModeSettingsPresenter.registerBottomSheet(bottomSheetViewDelegate)
        chatIdentityPresenter.registerBottomSheet(bottomSheetViewDelegate)
    }

    /**
     * Inflates the view through the factory.
     */
    fun show() {
        chatSettingsViewDelegateFactory.inflate()
    }

    /**
     * Detaching through the factory removes the view.
     */
    private fun close() {
        chatSettingsViewDelegateFactory.detach()
    }

    /**
     * The tracking event is sent in doOnSubscribe, so it fires when the request starts, even if
     * the request later fails. State changes only on completion. On error, Error leaves the toggle
     * as it was and a toast is shown.
     */
    private fun toggleEmoteOnlyChat(isToggled: Boolean) {
        val toggleEmoteOnly = chatSettingsDataProvider.toggleEmoteOnlyChat(isToggled)
            .doOnSubscribe { settingsTracker.toggleEmoteOnly(isToggled) }
        asyncSubscribe(toggleEmoteOnly, onComplete = {
            stateUpdater.pushStateUpdate(UpdateEvents.EmoteOnlyToggleChanged(isToggled))
        }, onError = {
            stateUpdater.pushStateUpdate(UpdateEvents.Error)
            toastUtil.get().showToast(R.string.network_error)
        })
    }

    /**
     * Same flow as toggleEmoteOnlyChat, but for subscriber-only mode.
     */
    private fun toggleSubOnlyChat(isToggled: Boolean) {
        val toggleSubOnlyChat = chatSettingsDataProvider.toggleSubOnlyChat(isToggled)
            .doOnSubscribe { settingsTracker.toggleSubOnly(isToggled) }
        asyncSubscribe(toggleSubOnlyChat, onComplete = {
            stateUpdater.pushStateUpdate(UpdateEvents.SubOnlyToggleChanged(isToggled))
        }, onError = {
            stateUpdater.pushStateUpdate(UpdateEvents.Error)
            toastUtil.get().showToast(R.string.network_error)
        })
    }

    /**
     * Persists the preference through the user preferences manager rather than the chat settings
     * provider. On success, the reducer also recomputes the previewed name color for the new
     * setting.
     */
    private fun toggleReadableColors(isToggled: Boolean) {
        val readableColorsToggleChanged = userPreferencesServiceManager.updateReadableChatColorsPreference(isToggled)
            .doOnSubscribe { settingsTracker.toggleReadableColors(isToggled) }
        asyncSubscribe(readableColorsToggleChanged, onSuccess = {
            stateUpdater.pushStateUpdate(UpdateEvents.ReadableColorsToggleChanged(isToggled))
        }, onError = {
            stateUpdater.pushStateUpdate(UpdateEvents.Error)
            toastUtil.get().showToast(R.string.network_error)
        })
    }

    /**
     * Unlike the other toggles, no tracking is attached to the request; the reducer tracks the
     * change once the success event is processed.
     */
    private fun toggleAnimatedEmotes(isToggled: Boolean) {
        asyncSubscribe(userPreferencesServiceManager.updateAnimatedEmotesPreference(isToggled), onSuccess = {
            stateUpdater.pushStateUpdate(UpdateEvents.AnimatedEmotesToggleChanged(isToggled))
        }, onError = {
            stateUpdater.pushStateUpdate(UpdateEvents.Error)
            toastUtil.get().showToast(R.string.network_error)
        })
    }

    /**
     * This sheet is closed before the sub-menu is shown, so the two never appear together; the
     * sub-menu's back button shows this sheet again.
     */
    private fun navigateToFollowerOnlyMenu() {
        close()
        followersOnlySettingsPresenter.show()
        settingsTracker.openFollowerOnlyMenu()
    }

    /**
     * Same order as the follower-only menu: close, show the slow mode sub-presenter, then track.
     */
    private fun navigateToSlowModeMenu() {
        close()
        slowModeSettingsPresenter.show()
        settingsTracker.openSlowModeMenu()
    }

    /**
     * Opens the identity sub-presenter. Its back button is not merged in handleSubPresenterEvents,
     * so it does not re-show this sheet from here.
     */
    private fun navigateToUserIdentityMenu() {
        close()
        chatIdentityPresenter.show()
        settingsTracker.openIdentityMenu()
    }

    /**
     * Closes the sheet and routes to the viewer chat filters settings screen instead of a
     * sub-presenter.
     */
    private fun navigateToOffensiveLanguageMenu() {
        close()
        settingsRouter.showSettings(activity, SettingsDestination.ViewerChatFilters)
        settingsTracker.openFiltersMenu()
    }

    /**
     * switchMapSingle reloads on each chat user status emission and cancels any load still in
     * flight, so gaining or losing mod status refetches everything. For non-mods, the mod part is
     * an empty Optional and no moderation request is made.
     */
    private fun getChatSettingsWithModChanges(): Flowable<Pair<UpdateEvents, Boolean>> {
        return chatPropertiesProvider.chatUserStatus().switchMapSingle { chatUserStatus ->
            val modSettings = if (chatUserStatus.isMod) {
                chatSettingsDataProvider.getModerationSettings().map { it.toOptional() }
            } else {
                Single.just(Optional.empty())
            }

            // Each of the three parts turns its errors into an empty Optional, so the zip itself
            // never errors and always emits one Loaded pair per status.
            Single.zip<Optional<ChatModerationSettings>, Optional<ChatIdentityPreviewSettings>, Optional<ChatPreferencesSettings>, Pair<UpdateEvents, Boolean>>(
                modSettings.onErrorReturnItem(Optional.empty()),
                chatSettingsDataProvider.getIdentityPreviewSettings().map { it.toOptional() }
                    .onErrorReturn { Optional.empty() },
                chatSettingsDataProvider.getPreferencesSettings().map { it.toOptional() }
                    .onErrorReturn { Optional.empty() },
                { mod, identity, preferences ->
                    // A missing part means its request failed, so the caller shows an error toast
                    val mayHaveErrored = (chatUserStatus.isMod && !mod.isPresent()) ||
                        !identity.isPresent() || !preferences.isPresent()
                    // For a non-mod, the empty mod part does not set mayHaveErrored, because it
                    // was never requested.
                    val loadedEvent = UpdateEvents.Loaded(mod.get(), identity.get(), preferences.get())
                    loadedEvent to mayHaveErrored
                }
            )
        }.startWith(UpdateEvents.InitialState to false)
    }

    /**
     * Converts moderation settings into view state. For example, emote-only on, subs-only off,
     * followers 10 and slow 30 become true, false, 10 and the plural text for 30 seconds; null
     * input gives null.
     */
    private fun getModState(settings: ChatModerationSettings?): State.ModSettings? {
        return NullableUtils.ifNotNull(settings) {
            State.ModSettings(
                isEmoteOnlyChatOn = it.isEmoteOnly,
                isSubOnlyChatOn = it.isSubscribersOnly,
                followerOnlyAmountInMins = it.followersOnlyDurationMinutes,
                slowModeValues = getSlowModeStringResource(it.slowModeDurationSeconds)
            )
        }
    }

    /**
     * Returns a value only when both arguments are non-null. The name color is adjusted for
     * readability when readable colors are on, and the original preview settings are kept so a
     * later readable-colors toggle can recompute the color.
     */
    private fun getIdentityState(
        settings: ChatIdentityPreviewSettings?,
        isReadableColorsOn: Boolean?
    ): State.IdentitySettings? {
        return NullableUtils.ifNotNull(settings, isReadableColorsOn, { identitySettings, readableColors ->
            val displayColor = nameColorHelper.getAdjustedNameColorInt(
                nameColor = identitySettings.chatColorHex,
                username = identitySettings.username,
                isReadableChatColorsEnabled = readableColors
            )
            State.IdentitySettings(
                chatIdentityPreviewSettings = settings,
                chatAppearanceViewModel = ChatAppearanceViewModel(
                    displayName = identitySettings.displayName,
                    adjustedNameColor = displayColor,
                    displayBadges = identitySettings.badges
                )
            )
        })
    }

    /**
     * Picks the on or off label for the offensive-language filter. The animated emotes row's
     * visibility comes from the experiment, not from the loaded settings.
     */
    private fun getPreferencesState(settings: ChatPreferencesSettings?): State.PreferencesSettings? {
        return NullableUtils.ifNotNull(settings) {
            val offensiveLanguageTextId = if (it.isHideOffensiveLanguageOn) {
                R.string.chat_settings_preferences_offensive_language_on
            } else {
                R.string.chat_settings_preferences_offensive_language_off
            }
            State.PreferencesSettings(
                hideOffensiveLanguageStringRes = offensiveLanguageTextId,
                isReadableColorsOn = it.isReadableColorsOn,
                isAnimatedEmotesSettingVisible = animatedEmotesExperiment.isAnimatedEmotesFeatureEnabled,
                animatedEmotesEnabled = it.isAnimatedEmotesOn
            )
        }
    }

    /**
     * 0 gives empty text, meaning slow mode is off. For example, 30 gives the short seconds
     * plural, with 30 used both to choose the plural form and as the format argument. Only 0 is
     * treated specially.
     */
    private fun getSlowModeStringResource(seconds: Int): StringResource {
        return if (seconds == 0) {
            StringResource.fromEmpty()
        } else {
            StringResource.fromPluralId(R.plurals.x_seconds_short, seconds, seconds)
        }
    }
}
