/*
 * Drives the tabbed container. It pushes one state holding the pager adapter and the config's
 * default tab position, renders it on the view, and reports each tab selection to tracking. The
 * pager adapter and padding controller are registered for lifecycle events so they follow this
 * presenter. Back presses are handed to the adapter.
 */
package tv.twitch.android.shared.filterable.content

import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.adapters.PresenterPagerAdapter
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.filterable.content.tracking.FilterableContentTracker

class FilterableContentPresenter @Inject constructor(
    private val presenterPagerAdapter: PresenterPagerAdapter,
    private val filterableContentTracker: FilterableContentTracker,
    private val filtersConfig: FiltersConfig,
    private val filterablePaddingViewController: FilterablePaddingViewController
) : RxPresenter<FilterableContentViewDelegateState, FilterableContentViewDelegate>(), BackPressListener {
    init {
        renderViewOnStateChange()
        registerInternalObjectForLifecycleEvents(presenterPagerAdapter, filterablePaddingViewController)
        pushState(FilterableContentViewDelegateState(presenterPagerAdapter, filtersConfig.defaultContentPosition))
    }

    override fun attach(viewDelegate: FilterableContentViewDelegate) {
        super.attach(viewDelegate)
        filterablePaddingViewController.attach(viewDelegate)
        // The subscription is disposed when the view detaches, so attaching a new view subscribes
        // afresh rather than tracking each selection twice.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is FilterableContentViewDelegateEvent.OnPageSelected -> {
                    // The selected index is turned into a tracking string by filtersConfig, using
                    // the same positions as the pages.
                    filterableContentTracker.trackCategoryContentTab(
                        filtersConfig.getTrackingContentTypeString(event.position)
                    )
                }
            }
        }
    }

    override fun onBackPressed() = presenterPagerAdapter.onBackPressed()
}
