/*
 * Supplies the pages of the search pager, with one section presenter per SectionType, each
 * attached to a newly inflated list view that has a no-results state. Presenters are created once,
 * in SectionType declaration order, so a page position, an enum ordinal and a list index all pick
 * the same section. Search responses go to every presenter through bind, while a pagination
 * response goes only to the presenter for its section. Events from the section presenters are
 * exposed as one Flowable taken from the factory's dispatcher.
 */
package tv.twitch.android.search.sectioned

import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.adapters.PresenterPageProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.search.R
import tv.twitch.android.search.util.SearchUtil
import tv.twitch.android.shared.search.pub.model.AggregateSearchResponseModel
import tv.twitch.android.shared.search.pub.model.SectionType
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class SearchPageProvider @Inject constructor(
    private val activity: FragmentActivity,
    private val sectionPresenterFactory: SearchSectionPresenter.Factory,
    private val searchUtil: SearchUtil
) : PresenterPageProvider {

    /**
     * Built from values() in order, so presenters[i] handles SectionType.values()[i]. Both
     * paginate and the position lookups rely on this.
     */
    private val presenters: List<SearchSectionPresenter> =
        SectionType.values().map(sectionPresenterFactory::createPresenter)

    fun getEventObserver() : Flowable<SearchSectionPresenterEvent> =
        sectionPresenterFactory.eventDispatcher.eventObserver()

    override fun createPresenters(): List<BasePresenter> =
        presenters

    override fun createAndAttachViewDelegate(
        position: Int,
        presenter: BasePresenter
    ): BaseViewDelegate {
        // Only SearchSectionPresenter can be attached; any other presenter type fails here.
        if (presenter !is SearchSectionPresenter) {
            throw IllegalStateException("BasePresenter subclass not supported in Search")
        }

        val config = NoContentConfig(
            drawableRes = R.drawable.ic_logo_glitch,
            title = activity.getString(tv.twitch.android.core.strings.R.string.sushi_search_no_results_title),
            body = activity.getString(tv.twitch.android.core.strings.R.string.sushi_search_no_results_body)
        )

        val delegate = ContentListViewDelegate.createCustom(
            LayoutInflater.from(activity),
            null,
            config = ListViewDelegateConfig.rowsWithCustomDivider(null),
            noContentConfig = config
        )

        // Each section's grid gets its own view id, and the presenter is attached only after that
        // id is set.
        delegate.setGridViewId(getGridViewIdByPosition(position))
        presenter.attach(delegate)

        return delegate
    }

    override fun getPageTitle(position: Int): String =
        searchUtil.getDisplayTitleForSectionType(activity, SectionType.values()[position])

    /**
     * The when covers every SectionType, so adding a section needs a new id here. A position
     * outside values() throws.
     */
    private fun getGridViewIdByPosition(position: Int) = when (SectionType.values()[position]) {
        SectionType.Category -> tv.twitch.android.core.resources.R.id.search_games
        SectionType.Video -> tv.twitch.android.core.resources.R.id.search_vods
        SectionType.Channel -> tv.twitch.android.core.resources.R.id.search_users
        SectionType.Top -> tv.twitch.android.core.resources.R.id.search_top
    }

    fun bind(response: AggregateSearchResponseModel) {
        presenters.forEach { it.bind(response) }
    }

    fun paginate(response: AggregateSearchResponseModel, section: SectionType) {
        // Indexes by ordinal, which matches the list order taken from values(), so only the
        // matching section presenter receives the page.
        presenters[section.ordinal].paginate(response)
    }

    /**
     * Delegates to the first active presenter and returns false when none is active or that
     * presenter returns false.
     */
    fun onBackPressed(): Boolean =
        presenters.find { it.isActive }?.onBackPressed() ?: false

}
