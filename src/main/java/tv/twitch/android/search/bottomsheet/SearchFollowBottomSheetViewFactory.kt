package tv.twitch.android.search.bottomsheet

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the follow sheet of a search result on first use.
 */
class SearchFollowBottomSheetViewFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<SearchFollowBottomSheetViewDelegate>() {

    override fun createViewDelegate(): SearchFollowBottomSheetViewDelegate = SearchFollowBottomSheetViewDelegate(activity)
}
