/*
 * Shows the onboarding content while the shared onboarding observer is in ShowOnboarding. Each
 * such state becomes a State with the streamer's name and the points name read at that moment, and
 * it renders once a view exists. Confirm pushes CloseOnboarding back to the same observer, so
 * closing is left to that observer's listeners. showOnboarding and hideOnboarding only inflate or
 * detach the view through the factory registered in init.
 */
package tv.twitch.android.shared.community.points.presenters

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.community.points.core.CommunityOnboardingStateObserver
import tv.twitch.android.shared.community.points.core.OnboardingState
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsOnboardingViewDelegate
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsOnboardingViewDelegateFactory

/**
 * The channel points onboarding screen: shows the streamer's and the currency's names, opens the
 * help page on "learn more" and closes the onboarding on confirm.
 */
class CommunityPointsOnboardingPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val communityOnboardingStateObserver: CommunityOnboardingStateObserver,
    private val webViewRouter: WebViewRouter,
    private val communityPointsOnboardingViewDelegateFactory: CommunityPointsOnboardingViewDelegateFactory,
    private val chatPropertiesProvider: IChatPropertiesProvider,
    private val communityPointsDataProvider: CommunityPointsDataProvider,
    private val twitchAccountManager: TwitchAccountManager
) : RxPresenter<CommunityPointsOnboardingPresenter.State, CommunityPointsOnboardingViewDelegate>() {

    data class State(val streamerName: String, val currencyName: String) : PresenterState

    init {
        registerWithContainer(communityPointsOnboardingViewDelegateFactory)

        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            viewDelegate.render(CommunityPointsOnboardingViewDelegate.State.Onboarding(state.streamerName, state.currencyName))
        }
        // The streamer's name comes with the ShowOnboarding state; the currency is the channel's
        // own points name, else the generic one.
        directSubscribe(communityOnboardingStateObserver.stateObserver().ofType(OnboardingState.ShowOnboarding::class.java)) {
            // currencyName is read when the state arrives, so a points model that loads or changes
            // later takes effect only with the next ShowOnboarding.
            pushState(State(it.streamerName, currencyName()))
        }
    }

    override fun attach(viewDelegate: CommunityPointsOnboardingViewDelegate) {
        super.attach(viewDelegate)
        // Disposed on VIEW_DETACHED, so each inflated view gets its own event subscription.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                CommunityPointsOnboardingViewDelegate.Event.ConfirmButtonPressed ->
                    communityOnboardingStateObserver.pushState(OnboardingState.CloseOnboarding)
                // The help page opens signed in only when the account manager reports a logged-in
                // user; unlike the other help links, no title resource is passed.
                CommunityPointsOnboardingViewDelegate.Event.OnLearnMoreButtonClicked ->
                    webViewRouter.showWebViewActivity(
                        activity,
                        R.string.community_points_help_url,
                        withLogin = twitchAccountManager.isLoggedIn
                    )
            }
        }
    }

    fun showOnboarding() {
        communityPointsOnboardingViewDelegateFactory.inflate()
    }

    fun hideOnboarding() {
        communityPointsOnboardingViewDelegateFactory.detach()
    }

    /**
     * Falls back to the generic channel points string when there is no points model or its
     * pointsName is null.
     */
    private fun currencyName(): String =
        communityPointsDataProvider.getPointsModel()?.pointsName ?: activity.getString(tv.twitch.android.core.strings.R.string.channel_points)
}
