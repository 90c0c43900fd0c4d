/*
 * Runs sectioned search for a tab pager. search fetches the Top section for a query, records
 * availability, and binds the result to every page; a page that scrolls to its bottom asks for
 * more results for its own section. Section events come from the page provider's stream,
 * subscribed in init, so they are handled from construction, even before a view is attached.
 * attach gives the view its adapter and lets ViewAll events switch pages, and currentQuery, set by
 * search, is the query that later pagination reuses.
 */
package tv.twitch.android.search.sectioned

import androidx.fragment.app.FragmentActivity

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import tv.twitch.android.core.adapters.PresenterPagerAdapter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.strings.R
import tv.twitch.android.search.api.SectionedSearchApi
import tv.twitch.android.search.sectioned.SearchSectionPresenterEvent.SectionScrolledToBottom
import tv.twitch.android.search.sectioned.SearchSectionPresenterEvent.ViewAll
import tv.twitch.android.search.sectioned.fetcher.SectionedSearchFetcher
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.search.pub.model.SectionType
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

class SectionedSearchPagerPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val sectionedSearchFetcher: SectionedSearchFetcher,
    private val searchPageProvider: SearchPageProvider,
    private val toastUtil: ToastUtil,
    private val availabilityTracker: AvailabilityTracker
) : BasePresenter() {

    /**
     * Holds the initial search subscription, which each search call reassigns through
     * AutoDisposeProperty.
     */
    private var searchDisposable: Disposable? by AutoDisposeProperty()
    private var viewDelegate: SectionedSearchPagerViewDelegate? = null
    private val searchPagerAdapter = PresenterPagerAdapter(searchPageProvider)

    private var currentQuery: String? = null

    init {
        // The adapter is registered so it receives this presenter's lifecycle events.
        registerInternalObjectForLifecycleEvents(searchPagerAdapter)
        directSubscribe(searchPageProvider.getEventObserver()) {
            // A ViewAll event has no effect while no view is attached, since viewDelegate stays
            // null until attach.
            when(it) {
                is SectionScrolledToBottom -> searchMore(currentQuery, it.type)
                is ViewAll -> viewDelegate?.setCurrentPage(it.position)
            }
        }
    }

    fun attach(viewDelegate: SectionedSearchPagerViewDelegate) {
        viewDelegate.setAdapter(searchPagerAdapter)
        this.viewDelegate = viewDelegate
    }

    fun search(query: String, bundle: SectionedSearchApi.SourceSearchQuerySubmitBundle?) {
        // Stored before fetching, so later pagination uses this query even if the initial fetch
        // fails.
        currentQuery = query

        searchDisposable = sectionedSearchFetcher.fetchInitial(query, SectionType.Top, bundle).async()
            .safeSubscribe(
                onSuccess = {
                    availabilityTracker.trackAvailability(
                        AvailabilityComponent.SearchResults, Availability.Available)
                    searchPageProvider.bind(it)
                },
                onError = {
                    availabilityTracker.trackAvailability(
                        AvailabilityComponent.SearchResults, Availability.Unavailable(it.message))
                    toastUtil.showToast(activity.getString(R.string.network_error))
                }
            )
    }

    /**
     * Returns without fetching when no search has run yet or the query is blank. Unlike search, a
     * failure here shows no toast and only records unavailability.
     */
    private fun searchMore(query: CharSequence?, section: SectionType) {
        if (query.isNullOrBlank()) return

        asyncSubscribe(
            sectionedSearchFetcher.fetchMore(
                query.toString(), section),
            onSuccess = {
                availabilityTracker.trackAvailability(AvailabilityComponent.SearchResults, Availability.Available)
                searchPageProvider.paginate(it, section)
            },
            onError = {
                availabilityTracker.trackAvailability(AvailabilityComponent.SearchResults, Availability.Unavailable(it.message))
            }
        )
    }

    fun onBackPressed(): Boolean = searchPageProvider.onBackPressed()

    /**
     * Unlinks the tab layout from the pager before the base detach handling runs.
     */
    override fun onViewDetached() {
        viewDelegate?.cleanUpTabLayout()
        super.onViewDetached()
    }
}
