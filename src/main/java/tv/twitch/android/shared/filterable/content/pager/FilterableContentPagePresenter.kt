/*
 * Connects a page of filterable content to an optional filter-and-sort panel. Filter changes flow
 * from the panel into the content provider and into the filter button's badge count. Tag clicks in
 * the content flow back into the panel. Both collaborators are registered for lifecycle events at
 * construction, and attachViewDelegate wires the subscriptions, which are disposed when the view
 * detaches. Without a filter-and-sort presenter the filter button is hidden and tag clicks are
 * ignored.
 */
package tv.twitch.android.shared.filterable.content.pager

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.TagScope
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider
import tv.twitch.android.shared.filterable.content.FilterableContentProvider
import tv.twitch.android.shared.filterable.content.filtersort.FilterAndSortPresenter
import tv.twitch.android.shared.filterable.content.filtersort.sort.SortMethodSelection
import tv.twitch.android.shared.tags.search.TagSearchTracker

class FilterableContentPagePresenter(
    private val navTag: NavTag?,
    private val filterableContentProvider: FilterableContentProvider,
    private val filterAndSortPresenter: FilterAndSortPresenter?,
    private val tagSearchTracker: TagSearchTracker,
    private val primaryFragmentActivityBannerProvider: PrimaryFragmentActivityBannerProvider,
    private val tagScope: TagScope
) : BasePresenter(), BackPressListener {

    init {
        filterAndSortPresenter?.let { registerInternalObjectForLifecycleEvents(it) }
        registerInternalObjectForLifecycleEvents(filterableContentProvider)
    }

    /**
     * The back press is consumed only if the filter panel handles it; with no panel this returns
     * false so the press passes on.
     */
    override fun onBackPressed(): Boolean = filterAndSortPresenter?.onBackPressed() ?: false

    fun attachViewDelegate(viewDelegate: FilterableContentPageViewDelegate) {
        filterAndSortPresenter?.apply {
            // distinctUntilChanged drops repeated (tag, sort) pairs, so the provider is not asked
            // to apply the same filters twice in a row; the badge adds one for a non-default sort
            // and one for a selected tag, e.g. a tag with the default sort shows 1.
            onFiltersChangedSubject
                .distinctUntilChanged()
                .directSubscribe(DisposeOn.VIEW_DETACHED) { (tag, sortSelection) ->
                    viewDelegate.setFilterFabBadge(getSortSelectionCount(sortSelection) + if (tag != null) 1 else 0)
                    filterableContentProvider.applyTags(tag, sortSelection?.sortMethod)
                }

            attachViewDelegate(viewDelegate)
            // Lifts the filter button above the banner so the two do not overlap.
            primaryFragmentActivityBannerProvider.bannerHeight.let {
                viewDelegate.setFilterFabHeight(it)
            }
        } ?: viewDelegate.setFilterFabEnabled(false)

        // Tag clicks are tracked only when a panel exists to receive the tag.
        filterableContentProvider.getOnTagClickSubject()?.directSubscribe(DisposeOn.VIEW_DETACHED) { tag ->
            filterAndSortPresenter?.let {
                it.addTag(tag)
                tagSearchTracker.tagSelected(tagScope, 1, tag, false)
            }
        }
        // The list config is set on the list before the provider attaches to it.
        viewDelegate.contentListViewDelegate.updateListViewConfig(filterableContentProvider.getListViewConfig())
        filterableContentProvider.attachViewDelegate(viewDelegate.contentListViewDelegate)

        // The nav tag is handed over only after the provider is attached to the list.
        filterableContentProvider.setNavTag(navTag)
    }

    /**
     * Gives 1 only when a sort is selected and it differs from the provider's global default, and
     * 0 otherwise, including a null selection.
     */
    private fun getSortSelectionCount(sortMethodSelection: SortMethodSelection?): Int {
        return sortMethodSelection?.let { if (it.sortMethod != filterableContentProvider.getGlobalDefaultSortMethod()) 1 else 0 }
            ?: 0
    }

    companion object
}
