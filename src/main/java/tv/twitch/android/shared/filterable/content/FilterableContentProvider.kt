/*
 * Contract for each page's content source. It supplies the list configuration, sort options with
 * their defaults and whether tag filtering is available, and it accepts a nav tag, the list view
 * and the chosen tag and sort.
 */
package tv.twitch.android.shared.filterable.content

import io.reactivex.Observable
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig

interface FilterableContentProvider : LifecycleAware {
    fun getListViewConfig(): ListViewDelegateConfig
    fun getOnTagClickSubject(): Observable<out Tag>?
    fun getSortMethods(): List<FilterableContentSortMethod>
    /**
     * Both defaults may be null; the page provider passes them unchanged to the filter-and-sort
     * factory.
     */
    fun getUserSavedDefaultSortMethod(): FilterableContentSortMethod?
    fun getGlobalDefaultSortMethod(): FilterableContentSortMethod?
    fun supportsFilterByTag(): Boolean
    fun setNavTag(navTag: NavTag?)
    fun attachViewDelegate(viewDelegate: ContentListViewDelegate)
    fun applyTags(tag: Tag?, sortMethod: FilterableContentSortMethod?)
}
