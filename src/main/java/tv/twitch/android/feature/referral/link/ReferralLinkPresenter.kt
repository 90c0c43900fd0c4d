/*
 * Coordinates the card and chart sub-presenters. It forwards its lifecycle to both and, on attach,
 * binds each one to its part of the page's view delegate.
 */
package tv.twitch.android.feature.referral.link

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.feature.referral.link.referrallinkcard.ReferralLinkCardPresenter
import tv.twitch.android.feature.referral.link.referrallinkchart.ReferralLinkChartPresenter

/**
 * The referral link page: the link's card above its viewer chart. Tracks a page view each time the
 * page becomes active.
 */
class ReferralLinkPresenter @Inject constructor(
    private val referralLinkChartPresenter: ReferralLinkChartPresenter,
    private val referralLinkCardPresenter: ReferralLinkCardPresenter,
    private val referralLinkTracker: ReferralLinkTracker
) : RxPresenter<ReferralLinkPresenter.State, ReferralLinkViewDelegate>() {

    sealed class State : PresenterState

    init {
        // Registered in init, so both sub-presenters follow this presenter's lifecycle from
        // construction onward.
        registerSubPresentersForLifecycleEvents(referralLinkChartPresenter, referralLinkCardPresenter)
    }

    override fun onActive() {
        super.onActive()
        // Runs after super.onActive(), so the page view is tracked only once the base presenter
        // has handled activation.
        referralLinkTracker.trackViewReferralAnalytics()
    }

    override fun attach(viewDelegate: ReferralLinkViewDelegate) {
        // The parent attaches first. Each sub-presenter then gets the child view delegate that the
        // page's delegate exposes for it.
        super.attach(viewDelegate)
        referralLinkChartPresenter.attach(viewDelegate.referralLinkChartViewDelegate)
        referralLinkCardPresenter.attach(viewDelegate.referralLinkCardViewDelegate)
    }
}
