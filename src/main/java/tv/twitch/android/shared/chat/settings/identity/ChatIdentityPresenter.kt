/*
 * Runs the chat identity settings sheet, where the user picks global and channel badges and a name
 * color and can hide sub badge flair. View toggles and the grid adapters push
 * ChatIdentityUpdateEvents onto one dispatcher. subscribeToBadgeEvents turns each event into an
 * API write, resolves the channel id, refetches the ChatIdentityModel and pushes it as State. The
 * view-and-state subscription then rebinds the three grids and renders a view state derived from
 * that model. attach pushes ManualUpdate, so the first fetch happens once a view is attached.
 */
package tv.twitch.android.shared.chat.settings.identity

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.chat.BadgeModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniOrPipPlayerMode
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityApi
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityModel
import tv.twitch.android.shared.chat.settings.data.readablecolors.NameColorHelper
import tv.twitch.android.shared.chat.settings.models.ChatAppearanceViewModel
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory
import tv.twitch.android.util.ToastUtil

/**
 * The same identityUpdatesEventDispatcher is handed to the adapter binder and used in attach, so
 * grid taps and view toggles feed the one request pipeline below.
 */
class ChatIdentityPresenter @Inject constructor(
    private val identityApi: ChatIdentityApi,
    private val chatPropertiesProvider: IChatPropertiesProvider,
    private val twitchAccountManager: TwitchAccountManager,
    private val nameColorHelper: NameColorHelper,
    private val toastUtil: ToastUtil,
    private val chatIdentityViewDelegateFactory: ChatIdentityViewDelegateFactory,
    private val adapterBinder: IdentityGridsAdaptersBinder,
    private val identityUpdatesEventDispatcher: EventDispatcher<ChatIdentityUpdateEvent>,
    private val settingsTracker: ChatSettingsTracker
) : RxPresenter<ChatIdentityPresenter.State, ChatIdentityViewDelegate>() {

    init {
        registerViewFactory(chatIdentityViewDelegateFactory)

        // Runs for each pairing of an attached view with a pushed State, so every refetched model
        // rebinds all three grids before the view renders.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->

            adapterBinder.updateGlobalBadges(
                    state.chatIdentity.availableGlobalBadges,
                    state.chatIdentity.selectedGlobalBadge,
                    identityUpdatesEventDispatcher
                )

            // The channel grid gets the fallback selection rather than selectedChannelBadge, so a
            // badge can be highlighted while no channel badge is actually chosen.
            adapterBinder.updateChannelBadges(
                state.chatIdentity.availableChannelBadges,
                selectedChannelBadgeWithFallback(state.chatIdentity),
                state.chatIdentity.channelId,
                identityUpdatesEventDispatcher
            )

            // colorOptions pairs each color name with its hex value; the current userNameColor is
            // passed so the binder can mark the matching option.
            adapterBinder.updateNameColorOptions(
                colorOptions,
                state.chatIdentity.userNameColor,
                identityUpdatesEventDispatcher
            )

            viewDelegate.render(createViewDelegateState(state.chatIdentity))
        }

        // Subscribed in init, before any attach, so the ManualUpdate pushed from attach finds the
        // pipeline already listening.
        subscribeToBadgeEvents()
    }

    /**
     * Holds only the fetched model; every field of the rendered view state is derived from it in
     * createViewDelegateState.
     */
    data class State(val chatIdentity: ChatIdentityModel) : PresenterState

    override fun attach(viewDelegate: ChatIdentityViewDelegate) {
        super.attach(viewDelegate)

        // Adapters are set again on each attach because a new view delegate may be inflated after
        // a previous detach.
        viewDelegate.setAdapters(
            adapterBinder.globalAdapter,
            adapterBinder.channelAdapter,
            adapterBinder.nameColorAdapter
        )

        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is ChatIdentityViewDelegate.Event.CloseClicked -> hide()
                is ChatIdentityViewDelegate.Event.UseCustomBadgeToggled -> {
                    settingsTracker.channelBadgeToggle(event.enabled)
                    // Turning the switch off sends a null badge, which the pipeline maps to
                    // deselectChannelBadge for that channel.
                    val badge = if (event.enabled) event.badge else null
                    val updateEvent = ChatIdentityUpdateEvent.ChannelBadgeSelected(badge, event.channelId)
                    identityUpdatesEventDispatcher.pushEvent(updateEvent)
                }
                is ChatIdentityViewDelegate.Event.HideSubBadgeFlairToggled -> {
                    identityUpdatesEventDispatcher.pushEvent(
                        ChatIdentityUpdateEvent.SubFlairToggled(event.hidden)
                    )
                }
            }
        }

        // Forces a fetch on every attach; ManualUpdate is exempt from distinctUntilChanged, so
        // back-to-back attaches each refetch.
        identityUpdatesEventDispatcher.pushEvent(ChatIdentityUpdateEvent.ManualUpdate)
    }

    fun onPlayerModeChanged(playerMode: PlayerMode) {
        // Mini and picture-in-picture modes leave no room for the sheet, so it is closed rather
        // than kept open.
        if (playerMode.isMiniOrPipPlayerMode()) {
            hide()
        }
    }

    fun registerBottomSheet(bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate) {
        registerBottomSheetWithViewDelegateFactory(
            chatIdentityViewDelegateFactory,
            bottomSheetViewDelegate,
            true
        )
    }

    fun show() {
        chatIdentityViewDelegateFactory.inflate()
    }

    private fun hide() {
        chatIdentityViewDelegateFactory.detach()
    }

    private fun subscribeToBadgeEvents() {
        // distinctUntilChanged drops an event equal to the one before it, except a manual refresh,
        // and switchMapSingle
        // disposes any request still running when a new event arrives, so only the latest change's
        // refetch reaches pushState.
        val flowable = identityUpdatesEventDispatcher
            .eventObserver()
            .distinctUntilChanged { previous, next ->
                previous == next && next != ChatIdentityUpdateEvent.ManualUpdate
            }
            .switchMapSingle { event ->

                val operation = when (event) {
                    is ChatIdentityUpdateEvent.GlobalBadgeSelected -> {
                        // Records the click before the request starts; a deselect is tracked with
                        // a null set id.
                        settingsTracker.globalBadgeClick(event.badgeModel?.setId)
                        if (event.badgeModel == null) {
                            // Global badge events carry no channel id, so it is read from the
                            // current broadcaster after the write completes.
                            identityApi.deselectGlobalBadge().andThen(channelIdObservable())
                        } else {
                            identityApi.selectGlobalBadge(event.badgeModel).andThen(channelIdObservable())
                        }
                    }
                    is ChatIdentityUpdateEvent.ChannelBadgeSelected -> {
                        // Channel badge events carry their own channelId, which is reused directly
                        // instead of querying the broadcaster.
                        if (event.badgeModel == null) {
                            identityApi
                                .deselectChannelBadge(event.channelId)
                                .andThen(Single.just(event.channelId))
                        } else {
                            settingsTracker.channelBadgeClick(event.badgeModel.setId)
                            identityApi
                                .selectChannelBadge(event.channelId, event.badgeModel)
                                .andThen(Single.just(event.channelId))
                        }
                    }
                    is ChatIdentityUpdateEvent.SubFlairToggled -> {
                        // This API returns a Single, so flatMap discards its value and continues
                        // with the channel id.
                        settingsTracker.badgeFlairToggle(event.hidden)
                        identityApi
                            .updateSubFlairHidden(event.hidden)
                            .flatMap { channelIdObservable() }
                    }
                    is ChatIdentityUpdateEvent.NameColorSelected -> {
                        // Tracking always records the hex, while the request sends the color name
                        // when present and otherwise falls back to the hex string.
                        settingsTracker.colorClick(event.colorHex)
                        identityApi
                            .updateNameColor(event.colorName ?: event.colorHex)
                            .flatMap { channelIdObservable() }
                    }
                    ChatIdentityUpdateEvent.ManualUpdate -> channelIdObservable()
                }
                // Every branch yields a Single of the channel id, so this tail is shared: track
                // the channel, then refetch the full identity for it.
                operation
                    .doOnSuccess {
                        settingsTracker.updateChannelInfo(it)
                    }
                    .flatMap {
                        identityApi.getChatIdentity(it)
                    }
                    .map<Pair<ChatIdentityModel?, Throwable?>> { it to null }
                    .onErrorReturn { null to it }
            }
        // API failures inside switchMapSingle become (null, error) pairs, so the stream keeps
        // running and later events still work. The error callback only sees failures outside that
        // mapping, after which the subscription ends.
        asyncSubscribe(flowable, { (identity, error) ->
            if (identity != null) {
                pushState(State(identity))
            } else if (error != null) {
                showIdentityError(error)
            }
        }, {
            showIdentityError(it)
        })
    }

    private fun showIdentityError(throwable: Throwable) {
        // The user sees a generic network error toast, while the throwable is logged as non-fatal
        // with the identity-loading message.
        toastUtil.showToast(R.string.network_error)
        CrashReporterUtil.logNonFatalException(
            throwable,
            tv.twitch.android.shared.chat.settings.R.string.error_loading_identity_data
        )
    }

    private fun createViewDelegateState(chatIdentity: ChatIdentityModel): ChatIdentityViewDelegate.State {
        // A null role row hides that row; roleBadgeRow itself has no check of its own for users
        // without a role.
        val roleBadgeRow = roleBadgeRow(chatIdentity).takeIf { chatIdentity.hasRole }
        // There is no sub row without a sub status; a sub status with no badge image still builds
        // a row, with an empty URL.
        val subBadgeRow = chatIdentity.subStatus?.let { subStatus ->
            val badgeUrl = chatIdentity.subBadge?.imageUrl ?: ""
            subBadgeRow(subStatus, badgeUrl)
        }

        // A null subStatus gives a null tier, which is not in the set, so the flair switch shows
        // only for tier 2 or 3 subs in channels with flair enabled.
        val hideSubBadgeFlairVisible =
            chatIdentity.subStatus?.tier in setOf(SubscriptionProductTier.TIER_2, SubscriptionProductTier.TIER_3) &&
            chatIdentity.channelSubFlairEnabled

        // The preview uses the adjusted name color, and the account's readable-colors setting
        // decides whether the raw color is altered.
        val previewViewModel = with(chatIdentity) {
            ChatAppearanceViewModel(
                displayName = userDisplayName,
                adjustedNameColor = nameColorHelper.getAdjustedNameColorInt(
                    userNameColor,
                    chatIdentity.username,
                    twitchAccountManager.isReadableChatColorsEnabled()
                ),
                displayBadges = selectedBadges
            )
        }

        return ChatIdentityViewDelegate.State(
            channelId = chatIdentity.channelId,
            channelName = chatIdentity.channelName,
            chatAppearanceModel = previewViewModel,
            channelBadgeExplainerText = channelBadgeExplainer(chatIdentity),
            subFlairSwitchAvailable = hideSubBadgeFlairVisible,
            subFlairHidden = chatIdentity.isSubFlairHidden,
            globalBadgesAvailable = chatIdentity.availableGlobalBadges.isNotEmpty(),
            channelBadgesAvailable = chatIdentity.availableChannelBadges.isNotEmpty(),
            channelBadgesEnabled = chatIdentity.selectedChannelBadge != null,
            defaultCustomBadge = selectedChannelBadgeWithFallback(chatIdentity),
            roleBadgeRow = roleBadgeRow,
            subBadgeRow = subBadgeRow
        )
    }

    private fun roleBadgeRow(chatIdentity: ChatIdentityModel): ChatIdentityViewDelegate.BadgeRow {
        // Checks run in priority order, so a user who is both moderator and VIP is labelled
        // moderator. When no role matches, the subtitle is empty.
        val role = when {
            chatIdentity.isBroadcaster() -> StringResource.fromStringId(R.string.role_broadcaster_subtitle)
            chatIdentity.isModerator() -> StringResource.fromStringId(R.string.role_moderator_subtitle)
            chatIdentity.isVIP() -> StringResource.fromStringId(R.string.role_vip_subtitle)
            else -> StringResource.fromEmpty()
        }
        return ChatIdentityViewDelegate.BadgeRow(
            chatIdentity.roleBadge?.imageUrl ?: "",
            role
        )
    }

    private fun subBadgeRow(subStatus: ChatIdentityModel.SubStatus, badgeUrl: String): ChatIdentityViewDelegate.BadgeRow {
        // Tier 2 and 3 subtitles include the tier number. For a tier 3 sub of 12 months, the
        // plural quantity is 12 and the format args are (3, 12); other tiers pass only 12.
        val subtitle = when (subStatus.tier) {
            SubscriptionProductTier.TIER_2,
            SubscriptionProductTier.TIER_3 -> {
                StringResource.fromPluralId(
                    R.plurals.sub_badge_subtitle_tier,
                    subStatus.tenureMonths,
                    subStatus.tier.tierNumber,
                    subStatus.tenureMonths
                )
            }
            else -> {
                StringResource.fromPluralId(
                    R.plurals.sub_badge_subtitle,
                    subStatus.tenureMonths,
                    subStatus.tenureMonths
                )
            }
        }
        return ChatIdentityViewDelegate.BadgeRow(
            badgeUrl,
            subtitle
        )
    }

    private fun channelBadgeExplainer(chatIdentity: ChatIdentityModel): StringResource {
        val isSub = chatIdentity.subStatus != null
        val hasRole = chatIdentity.hasRole

        // The first match wins. A sub with a role gets sub_role, and a user with neither but with
        // available channel badges gets plain. Only the none text omits the channel name.
        return when {
            isSub && hasRole -> StringResource.fromStringId(R.string.channel_badge_explainer_sub_role, chatIdentity.channelName)
            isSub -> StringResource.fromStringId(R.string.channel_badge_explainer_sub, chatIdentity.channelName)
            hasRole -> StringResource.fromStringId(R.string.channel_badge_explainer_role, chatIdentity.channelName)
            chatIdentity.availableChannelBadges.isNotEmpty() -> StringResource.fromStringId(R.string.channel_badge_explainer_plain, chatIdentity.channelName)
            else -> StringResource.fromStringId(R.string.channel_badge_explainer_none)
        }
    }

    private fun channelIdObservable(): Single<String> {
        // Takes the current broadcaster once; firstOrError fails the Single if the stream
        // completes without emitting, and that failure reaches the error pair above.
        return chatPropertiesProvider.chatBroadcaster()
            .firstOrError()
            .map {
                it.channelInfo.id.toString()
            }
    }

    /**
     * Order: the chosen channel badge, else the chosen global badge when the channel offers it,
     * else the first available channel badge; null only when all three are absent. The checkbox
     * still reflects only selectedChannelBadge.
     */
    private fun selectedChannelBadgeWithFallback(chatIdentity: ChatIdentityModel): BadgeModel? {
        // Example: with no selected channel badge and a selected global badge that is also in
        // availableChannelBadges, that global badge is returned; if it is not listed there, the
        // first channel badge is returned.
        val channelBadgeFallback = chatIdentity.selectedGlobalBadge?.takeIf { it in chatIdentity.availableChannelBadges }
            ?: chatIdentity.availableChannelBadges.firstOrNull()
        return chatIdentity.selectedChannelBadge ?: channelBadgeFallback
    }

    companion object {
        /**
         * mapOf keeps insertion order, so the grid lists colors in this order. The key type is
         * nullable, although every entry here has a name.
         */
        val colorOptions: Map<String?, String> = mapOf(
            "Red" to "#FF0000",
            "Blue" to "#0000FF",
            "Green" to "#008000",
            "Firebrick" to "#B22222",
            "Coral" to "#FF7F50",
            "YellowGreen" to "#9ACD32",
            "OrangeRed" to "#FF4500",
            "SeaGreen" to "#2E8B57",
            "GoldenRod" to "#DAA520",
            "Chocolate" to "#D2691E",
            "CadetBlue" to "#5F9EA0",
            "DodgerBlue" to "#1E90FF",
            "HotPink" to "#FF69B4",
            "BlueViolet" to "#8A2BE2",
            "SpringGreen" to "#00FF7F"
        )
    }
}
