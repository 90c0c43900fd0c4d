/*
 * A render function for the pager presenter that unpacks the view-and-state pair and passes the
 * state to the view delegate's render.
 */
package tv.twitch.android.shared.subscriptions.pager

import tv.twitch.android.core.mvp.presenter.ViewAndState

internal object SubscriptionPagerPresenterRenderer : (ViewAndState<SubscriptionPagerViewDelegate, SubscriptionPagerPresenter.State>) -> Unit {
    override fun invoke(viewAndState: ViewAndState<SubscriptionPagerViewDelegate, SubscriptionPagerPresenter.State>) {
        viewAndState.component1().render(viewAndState.component2())
    }
}
