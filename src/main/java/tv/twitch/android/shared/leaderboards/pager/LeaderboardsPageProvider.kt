/*
 * Supplies the leaderboard pager with a fixed list of presenters and builds the view for each
 * page. For a LeaderboardsDetailedPresenter it creates a default content list with the default
 * no-content config, sets its background, and attaches the presenter before returning the
 * delegate. Any other presenter type throws IllegalArgumentException.
 */
package tv.twitch.android.shared.leaderboards.pager

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.core.adapters.PresenterPageProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class LeaderboardsPageProvider(
    private val activity: FragmentActivity,
    presenters: List<BasePresenter>
) : PresenterPageProvider {
    /**
     * Assigned once in init from the constructor argument and returned unchanged by
     * createPresenters.
     */
    private val presenters: List<BasePresenter>

    override fun createPresenters(): List<BasePresenter> = this.presenters

    /**
     * Pages carry no titles.
     */
    override fun getPageTitle(position: Int): String? = null

    override fun createAndAttachViewDelegate(position: Int, presenter: BasePresenter): BaseViewDelegate {
        when (presenter) {
            is LeaderboardsDetailedPresenter -> {
                val delegate = ContentListViewDelegate.createDefaultList(activity.layoutInflater, null, NoContentConfig.createDefaultConfig(activity))
                delegate.gridView.setBackgroundResource(R.color.background_base)
                presenter.attach(delegate)
                return delegate
            }
            else -> {
                throw IllegalArgumentException("Unsupported presenter: ${presenter.javaClass.simpleName}")
            }
        }
    }

    init {
        this.presenters = presenters
    }
}
