/*
 * Supplies pages to a presenter pager. It returns the presenter list it was given as it stands,
 * and for each page it builds the matching view delegate, attaches the presenter to it and returns
 * it. Only SubscriptionProductPresenter and CommunityGiftSubscriptionPresenter are handled, and
 * any other presenter type throws IllegalArgumentException. Pages have no titles.
 */
package tv.twitch.android.shared.subscriptions.pager

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.adapters.PresenterPageProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.subscriptions.gift.CommunityGiftSubscriptionPresenter
import tv.twitch.android.shared.subscriptions.gift.CommunityGiftSubscriptionViewDelegate
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductPresenter
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductViewDelegate
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class SubscriptionPageProvider(
    private val activity: FragmentActivity,
    private val presenters: List<BasePresenter>,
    private val urlSpanHelper: ISpanHelper,
    private val experience: Experience
) : PresenterPageProvider {
    /**
     * Returns the same list instance on every call, so the pager reuses the presenters and never
     * recreates them.
     */
    override fun createPresenters(): List<BasePresenter> {
        return presenters
    }

    /**
     * The position is ignored: the type of delegate depends only on the presenter's runtime type.
     */
    override fun createAndAttachViewDelegate(position: Int, presenter: BasePresenter): BaseViewDelegate {
        return when (presenter) {
            is SubscriptionProductPresenter -> {
                // Uses the Overlay config and a null parent, so the pager is responsible for
                // placing the view.
                SubscriptionProductViewDelegate.create(
                    activity,
                    null,
                    SubscriptionProductViewDelegate.Config.Overlay,
                    urlSpanHelper
                ).also {
                    // The presenter is attached before the delegate is returned to the pager.
                    presenter.attach(it)
                }
            }
            is CommunityGiftSubscriptionPresenter -> {
                CommunityGiftSubscriptionViewDelegate.create(activity, null, experience).also {
                    presenter.attach(it)
                }
            }
            else -> throw IllegalArgumentException("Unsupported presenter: ${presenter.javaClass.simpleName}")
        }
    }

    override fun getPageTitle(position: Int): String? {
        return null
    }
}
