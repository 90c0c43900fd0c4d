/*
 * Renders by splitting each view-and-state pair and passing the state directly to the view
 * delegate's render method.
 */
package tv.twitch.android.shared.subscriptions.iap

import tv.twitch.android.core.mvp.presenter.ViewAndState

internal object SubscriptionProductRenderer : Function1<ViewAndState<SubscriptionProductViewDelegate, SubscriptionProductPresenter.State>, Unit> {
    override fun invoke(viewAndState: ViewAndState<SubscriptionProductViewDelegate, SubscriptionProductPresenter.State>) {
        viewAndState.let { (viewDelegate, state) ->
            viewDelegate.render(state)
        }
    }
}
