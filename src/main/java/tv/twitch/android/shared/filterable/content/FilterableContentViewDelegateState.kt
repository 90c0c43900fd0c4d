/*
 * Render state pairing the pager adapter with the tab index to show; the same type serves as
 * presenter state and view state.
 */
package tv.twitch.android.shared.filterable.content

import tv.twitch.android.core.adapters.PresenterPagerAdapter
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

data class FilterableContentViewDelegateState(
    val presenterPagerAdapter: PresenterPagerAdapter,
    val tabPosition: Int
) : PresenterState, ViewDelegateState
