/*
 * Drives the community points chat button by reducing a shared, mutable CommunityPointsModel to
 * one ButtonState, which the subscription made in init maps to a ButtonViewState for the view
 * delegate. Model updates from the data provider and chat tray changes arrive while the presenter
 * is active. Keyboard, rewards drawer, ban, configuration and view callbacks mutate the last model
 * held and rerun handleUpdatedState. Taps leave through eventFlowable, and claim clicks go to the
 * data provider. Apart from the provider's model stream and claim clicks, every callback acts only
 * after a first model has been received; before that it does nothing.
 */
package tv.twitch.android.shared.community.points.presenters

import android.content.Context
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.communitypoints.ActiveClaimModel
import tv.twitch.android.models.communitypoints.ClaimCommunityPointsStatus
import tv.twitch.android.models.communitypoints.CommunityPointsModel
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackable
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.analytics.availbility.AvailableState
import tv.twitch.android.shared.analytics.availbility.UnavailableState
import tv.twitch.android.shared.analytics.availbility.registerAvailabilityTracker
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider
import tv.twitch.android.shared.community.points.tray.ChatTrayObserver
import tv.twitch.android.shared.community.points.tray.ChatTrayState
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsButtonViewDelegate
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsButtonViewDelegate.ButtonViewState
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile
import tv.twitch.android.shared.ui.gestures.RxTouchEvent
import tv.twitch.android.util.KeyboardUtil
import tv.twitch.android.util.flow

/**
 * The injected communityPointsEnabled flag, the login state and the stored enabled rewards are
 * checked on every update, so any one of them failing keeps the button in ChannelDisabled whatever
 * the model says.
 */
class CommunityPointsButtonPresenter @Inject constructor(
    private val context: Context,
    private val communityPointsDataProvider: CommunityPointsDataProvider,
    private val keyboardManager: KeyboardUtil,
    private val chatTrayObserver: ChatTrayObserver,
    private val experience: Experience,
    private val communityPointsTracker: CommunityPointsTracker,
    private val communityPointsPreferencesFile: CommunityPointsPreferencesFile,
    private val twitchAccountManager: TwitchAccountManager,
    availabilityTracker: AvailabilityTracker,
    @Named("CommunityPointsEnabled") private val communityPointsEnabled: Boolean
) : RxPresenter<CommunityPointsButtonPresenter.ButtonState, CommunityPointsButtonViewDelegate>() {

    /**
     * Last model passed through handleUpdatedState. The callbacks below mutate this same instance
     * in place, and handleUpdatedState compares it by identity to decide whether to recompute
     * balanceDiff.
     */
    private var communityPointsModel: CommunityPointsModel? = null

    /**
     * Carries taps out to eventFlowable subscribers; it emits only while a model exists (see
     * handleClick).
     */
    private val eventSubject = PublishSubject.create<RxTouchEvent>()

    init {
        registerAvailabilityTracker(availabilityTracker)
        // Maps each pushed state onto the view once a delegate is attached. ChannelDisabled and
        // ActiveChatTray both hide the button, and states that carry a model pass it along. The
        // Error reason is not forwarded to the view.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            val viewState = when (state) {
                is ButtonState.ChannelDisabled, ButtonState.ActiveChatTray -> ButtonViewState.Hidden
                ButtonState.ButtonDisabled -> ButtonViewState.Disabled
                is ButtonState.Enabled -> ButtonViewState.Enabled(state.communityPointsModel)
                is ButtonState.PointsChanged -> ButtonViewState.PointsChanged(state.communityPointsModel)
                is ButtonState.MultiplierChanged -> ButtonViewState.MultiplierChanged(state.communityPointsModel)
                is ButtonState.ClaimAvailable -> ButtonViewState.ClaimAvailable(state.communityPointsModel)
                is ButtonState.Error -> ButtonViewState.Error(state.communityPointsModel)
                ButtonState.Loading -> ButtonViewState.Loading
            }
            viewDelegate.render(viewState)
        }
        // Starting state before any model arrives, so the button begins hidden.
        pushState(ButtonState.ChannelDisabled)
    }

    override fun onActive() {
        super.onActive()
        // Both subscriptions end on DisposeOn.INACTIVE and are made again on each onActive.
        asyncSubscribe(communityPointsDataProvider.observeModelChanges(), DisposeOn.INACTIVE) {
            handleUpdatedState(it)
        }
        // Tray changes are ignored until a model exists. Any tray state other than Hidden counts
        // as open, giving ActiveChatTray unless an earlier branch wins.
        asyncSubscribe(chatTrayObserver.observeChatTrayChanges(), DisposeOn.INACTIVE) { chatTrayState ->
            communityPointsModel?.let {
                it.isChatTrayOpen = chatTrayState != ChatTrayState.Hidden
                handleUpdatedState(it)
            }
        }
    }

    fun eventFlowable(): Flowable<RxTouchEvent> = flow(eventSubject)

    private fun handleUpdatedState(model: CommunityPointsModel) {
        // Branches are checked in priority order. For example, a banned user with a pending claim
        // gets ButtonDisabled, and an error status takes precedence over a points change until
        // ErrorHandled clears it.
        val newState = if (!twitchAccountManager.isLoggedIn || communityPointsPreferencesFile.getEnabledRewards()
                .isNullOrEmpty() || !communityPointsEnabled || !model.enabled
        ) {
            ButtonState.ChannelDisabled
        } else if (model.userBanned) {
            ButtonState.ButtonDisabled
        } else if (model.isChatTrayOpen) {
            ButtonState.ActiveChatTray
        } else if (isErrorClaimStatus(model.claimStatus)) {
            ButtonState.Error(model, model.claimStatus?.name)
        } else if (model.pointChangeContainer != null) {
            val newBalance = model.balance
            // Difference against the balance of the previously handled model; kept as is when the
            // same model is handled again
            if (this.communityPointsModel !== model) {
                // For example, if the previous model's balance was 1,000 and a new instance
                // arrives with 1,050, balanceDiff becomes 50; with no previous model it equals the
                // whole balance.
                model.balanceDiff = newBalance - (this.communityPointsModel?.balance ?: 0)
            }
            ButtonState.PointsChanged(model)
        } else if (model.multiplierEarned != null) {
            ButtonState.MultiplierChanged(model)
        } else if (model.claim != null) {
            // Reports the impression once per claim id, so handling the same model again for other
            // reasons does not report the claim twice.
            model.claim?.takeIf { it.id != model.lastClaimImpression }?.let {
                model.lastClaimImpression = it.id
                communityPointsTracker.claimShown(it)
            }
            ButtonState.ClaimAvailable(model)
        } else if (model.enabled) {
            ButtonState.Enabled(model)
        } else {
            ButtonState.Error(model, model.claimStatus?.name)
        }
        // Stored only after the branches, so the balanceDiff check above still compares against
        // the previous model.
        this.communityPointsModel = model
        pushState(newState)
    }

    private fun isErrorClaimStatus(claimStatus: ClaimCommunityPointsStatus?): Boolean {
        // A null status means there is no claim outcome to show; only a non-null status other than
        // SUCCESS counts as an error.
        return claimStatus != null && claimStatus != ClaimCommunityPointsStatus.SUCCESS
    }

    override fun attach(viewDelegate: CommunityPointsButtonViewDelegate) {
        super.attach(viewDelegate)
        // Subscribed on each attach. Each view event either forwards a tap, starts a claim, or
        // clears one transient model field and re-evaluates the state.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is CommunityPointsButtonViewDelegate.ButtonViewEvent.ClickEvent -> handleClick()
                is CommunityPointsButtonViewDelegate.ButtonViewEvent.ClaimClicked -> handleClaim(
                    event.claimModel,
                    viewDelegate
                )
                is CommunityPointsButtonViewDelegate.ButtonViewEvent.PointsAnimationEnd -> removePointGain()
                is CommunityPointsButtonViewDelegate.ButtonViewEvent.MultiplierAnimationEnd -> removeMultiplierEarned()
                is CommunityPointsButtonViewDelegate.ButtonViewEvent.ErrorHandled -> removeErrorStatus()
            }
        }
    }

    fun onKeyboardVisibilityChanged(visible: Boolean) {
        communityPointsModel?.let { model ->
            if (visible) {
                // Showing the keyboard resets the rewards drawer flag; hiding the keyboard leaves
                // that flag unchanged.
                model.isRewardsDrawerOpen = false
            }
            model.isKeyboardOpen = visible
            handleUpdatedState(model)
        }
    }

    fun onCommunityPointsRewardsDrawerToggled(visible: Boolean) {
        communityPointsModel?.let { model ->
            model.isRewardsDrawerOpen = visible
            handleUpdatedState(model)
        }
    }

    fun onUserBanStateChanged(userBanned: Boolean) {
        communityPointsModel?.let { model ->
            model.userBanned = userBanned
            handleUpdatedState(model)
        }
    }

    private fun handleClick() {
        // A tap is forwarded only when a model exists, that is, after the first update.
        communityPointsModel?.let {
            eventSubject.onNext(RxTouchEvent.Tap)
        }
    }

    private fun handleClaim(
        claimModel: ActiveClaimModel,
        viewDelegate: CommunityPointsButtonViewDelegate
    ) {
        // The claim id comes from the event rather than from the stored model, so this works even
        // before any model is held.
        communityPointsDataProvider.claimCommunityPoints(claimModel.id)
        keyboardManager.hideImmediate(viewDelegate.contentView)
    }

    private fun removePointGain() {
        communityPointsModel?.let {
            // Clearing the change after its animation lets the next evaluation fall through to the
            // multiplier, claim or enabled state.
            it.pointChangeContainer = null
            handleUpdatedState(it)
        }
    }

    private fun removeMultiplierEarned() {
        communityPointsModel?.let {
            // Same pattern as removePointGain: once the multiplier animation ends, the state can
            // drop to a claim or to Enabled.
            it.multiplierEarned = null
            handleUpdatedState(it)
        }
    }

    private fun removeErrorStatus() {
        communityPointsModel?.let {
            // Both the status and the claim are cleared, so after an error the button moves on to
            // a pending change or Enabled instead of showing the failed claim again.
            it.claimStatus = null
            it.claim = null
            handleUpdatedState(it)
        }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        communityPointsModel?.let {
            // Orientation is re-read from the context on every configuration change and stored on
            // the shared model.
            it.isLandscape = experience.isLandscapeMode(context)
            handleUpdatedState(it)
        }
    }

    /**
     * Loading and ChannelDisabled carry neither an AvailableState nor an UnavailableState marker,
     * while Error supplies the claim status name as its reason. Every state reports under the
     * CommunityPointsButton component.
     */
    sealed class ButtonState : PresenterState, AvailabilityTrackable {
        override val component get() = AvailabilityComponent.CommunityPointsButton

        object Loading : ButtonState()
        object ChannelDisabled : ButtonState()
        object ButtonDisabled : ButtonState(), AvailableState
        object ActiveChatTray : ButtonState(), AvailableState
        data class Enabled(val communityPointsModel: CommunityPointsModel) : ButtonState(), AvailableState
        data class PointsChanged(val communityPointsModel: CommunityPointsModel) : ButtonState(), AvailableState
        data class MultiplierChanged(val communityPointsModel: CommunityPointsModel) : ButtonState(), AvailableState
        data class ClaimAvailable(val communityPointsModel: CommunityPointsModel) : ButtonState(), AvailableState
        data class Error(
            val communityPointsModel: CommunityPointsModel,
            override val reason: String?
        ) : ButtonState(), UnavailableState
    }
}
