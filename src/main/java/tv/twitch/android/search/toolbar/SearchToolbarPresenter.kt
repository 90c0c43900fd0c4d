package tv.twitch.android.search.toolbar

import javax.inject.Inject
import tv.twitch.android.core.activities.HasCustomizableHeader
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.search.input.SearchInputViewDelegate

/**
 * Puts the search input into the screen's header, where the toolbar shows it.
 */
class SearchToolbarPresenter @Inject constructor(
    private val hasCustomizableHeader: HasCustomizableHeader
) : BasePresenter() {

    fun attach(viewDelegate: SearchInputViewDelegate) {
        viewDelegate.removeFromParent()
        hasCustomizableHeader.addToCustomHeaderContainer(viewDelegate.contentView)
    }
}
