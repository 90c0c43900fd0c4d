package tv.twitch.android.core.adapters

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

/**
 * Provides the pages of a [PresenterPagerAdapter]: one presenter per page, and the view of each.
 */
interface PresenterPageProvider {
    fun createPresenters(): List<BasePresenter>

    fun createAndAttachViewDelegate(position: Int, presenter: BasePresenter): BaseViewDelegate

    fun getPageTitle(position: Int): String?
}
