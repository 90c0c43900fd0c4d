/*
 * Presents the earning sheet from a pushed Visible state. Each state rebinds the adapter's list of
 * earn types and renders the view, once both a view and a state exist. attach gives the binder's
 * adapter to the view, then listens for dismiss and learn-more events until the view detaches.
 * Dismissal goes only to the listener registered by addDismissListener.
 */
package tv.twitch.android.shared.community.points.presenters

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.models.communitypoints.CommunityPointsEarnings
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.ui.CommunityPointsEarningsAdapterBinder
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsEarningsViewDelegate

/**
 * The "how to earn points" sheet: lists the channel's earn types, opens the help page on
 * "learn more" and closes on dismiss.
 */
class CommunityPointsEarningPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val webViewRouter: WebViewRouter,
    private val adapterBinder: CommunityPointsEarningsAdapterBinder
) : RxPresenter<CommunityPointsEarningPresenter.State, CommunityPointsEarningsViewDelegate>() {

    /**
     * Visible is the only state, so the when in init has a single branch; a new state needs its
     * own branch there.
     */
    sealed class State : PresenterState {
        data class Visible(val earnings: CommunityPointsEarnings, val pointsName: String) : State()
    }

    private var dismissListener: (() -> Unit)? = null

    init {
        // Fires whenever either the view or the state changes, so the adapter is rebound on every
        // emission, even when only the view is new.
        directSubscribe(viewAndStateObserver()) { (view, state) ->
            when (state) {
                is State.Visible -> {
                    adapterBinder.bind(state.earnings.earnTypes)
                    view.render(CommunityPointsEarningsViewDelegate.ViewState.Visible(state.earnings, state.pointsName))
                }
            }
        }
    }

    override fun attach(viewDelegate: CommunityPointsEarningsViewDelegate) {
        super.attach(viewDelegate)
        // The adapter belongs to the binder and is set on each attach, so a bind in init updates
        // whichever view currently holds it.
        viewDelegate.setAdapter(adapterBinder.adapter)
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                // With no listener registered, dismiss does nothing.
                CommunityPointsEarningsViewDelegate.ViewEvent.Dismiss -> dismissListener?.invoke()
                CommunityPointsEarningsViewDelegate.ViewEvent.LearnMoreClicked -> webViewRouter.showWebViewActivity(
                    activity,
                    R.string.community_points_help_url,
                    tv.twitch.android.core.strings.R.string.learn_more
                )
            }
        }
    }

    fun addDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }
}
