/*
 * Builds one page presenter per entry of filtersConfig.contentTypeProvidersMap, giving each its
 * content provider, an optional filter-and-sort presenter and a tag scope. The tag scope comes
 * from the content type and, for streams, the config's tag filter context.
 * createAndAttachViewDelegate then builds each page's view from values filtersConfig returns for
 * that position and binds it to the presenter. getPageTitle supplies the tab label by position as
 * well. Presenters follow the map's iteration order while view values and titles are looked up by
 * index, so the two orders have to agree.
 */
package tv.twitch.android.shared.filterable.content

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.PresenterPageProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider
import tv.twitch.android.shared.filterable.content.filtersort.FilterAndSortPresenter
import tv.twitch.android.shared.filterable.content.pager.FilterableContentPagePresenter
import tv.twitch.android.shared.filterable.content.pager.FilterableContentPageViewDelegate
import tv.twitch.android.shared.tags.search.TagSearchTracker

class FilterableContentPageProvider @Inject constructor(
    private val activity: FragmentActivity,
    private val filtersConfig: FiltersConfig,
    private val filterAndSortPresenterFactory: FilterAndSortPresenter.Factory,
    private val tagSearchTracker: TagSearchTracker,
    private val primaryFragmentActivityBannerProvider: PrimaryFragmentActivityBannerProvider
) : PresenterPageProvider {

    override fun createPresenters(): List<BasePresenter> {
        // Each map entry yields exactly one presenter, so the page count equals the map size.
        return filtersConfig.contentTypeProvidersMap.map { (contentType, provider) ->
            FilterableContentPagePresenter(
                filtersConfig.navTag,
                provider,
                maybeCreateFilterAndSortPresenter(provider, contentType),
                tagSearchTracker,
                primaryFragmentActivityBannerProvider,
                getTagScope(contentType)
            )
        }
    }

    private fun maybeCreateFilterAndSortPresenter(
        contentProvider: FilterableContentProvider,
        contentType: FilterableContentType
    ): FilterAndSortPresenter? {
        // A filter-and-sort presenter is made only when the provider offers at least one sort
        // method or supports tag filtering; otherwise the page presenter receives null.
        return if (contentProvider.getSortMethods().isNotEmpty() || contentProvider.supportsFilterByTag()) {
            filterAndSortPresenterFactory.create(
                contentProvider.getSortMethods(),
                getTagScope(contentType),
                contentProvider.getUserSavedDefaultSortMethod(),
                contentProvider.getGlobalDefaultSortMethod(),
                contentType
            )
        } else {
            null
        }
    }

    override fun createAndAttachViewDelegate(position: Int, presenter: BasePresenter): BaseViewDelegate {
        // Every view setting is fetched by position, so a position must index the same content
        // type as the presenter built for it.
        val recyclerViewUITestId = filtersConfig.getRecyclerViewUITestId(position)
        val fabBadgeTextViewUiTestId = filtersConfig.getFabBadgeTextViewUiTestId(position)
        val noContentConfigDrawableResId = filtersConfig.getNoContentConfigDrawableResId(position)
        val noContentConfigTitleStringResId = filtersConfig.getNoContentConfigTitleStringResId(position)
        val sortAndFilterButtonTestId = filtersConfig.getSortAndFilterButtonTestId(position)

        val viewDelegate = FilterableContentPageViewDelegate(activity,
            recyclerViewUITestId,
            fabBadgeTextViewUiTestId,
            sortAndFilterButtonTestId,
            noContentConfigDrawableResId,
            noContentConfigTitleStringResId)

        // createPresenters produces only FilterableContentPagePresenter, so any other presenter
        // type here is rejected with IllegalArgumentException.
        when (presenter) {
            is FilterableContentPagePresenter -> presenter.attachViewDelegate(viewDelegate)
            else -> throw java.lang.IllegalArgumentException(
                "Unexpected BasePresenter subclass: ${presenter.javaClass.canonicalName}")
        }

        return viewDelegate
    }

    override fun getPageTitle(position: Int): String {
        return activity.getString(filtersConfig.getPageTitleStringRes(position))
    }

    /**
     * Videos, Clips and Categories always use CATEGORY. Streams depend on tagFilterContext; for
     * example, a Streams page in the Category context gets IN_CATEGORY_LIVE_CHANNELS. The when is
     * an exhaustive expression, so a new content type or context will not compile until it is
     * mapped here.
     */
    private fun getTagScope(contentType: FilterableContentType): TagScope {
        return when (contentType) {
            FilterableContentType.Videos,
            FilterableContentType.Clips,
            FilterableContentType.Categories -> TagScope.CATEGORY
            FilterableContentType.Streams -> when (filtersConfig.tagFilterContext) {
                TagFilterContext.Category -> TagScope.IN_CATEGORY_LIVE_CHANNELS
                TagFilterContext.Browse -> TagScope.LIVE_CHANNELS
            }
        }
    }
}
