/*
 * Drives the category header. Once a view is attached, the presenter places it in the host's
 * custom header container and fills it with the game fetched by name, whose tag row sends taps to
 * the category browse screen. While active, it expands the collapsible action bar, makes it scroll
 * away with the content, turns it transparent and shows only a back button. Going inactive undoes
 * these settings and empties the header container.
 */
package tv.twitch.android.feature.category.header

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.activities.HasCustomizableHeader
import tv.twitch.android.core.activities.ToolbarMode
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.NavTagManager
import tv.twitch.android.shared.api.pub.GamesApi
import tv.twitch.android.util.IntentExtras

class CategoryHeaderPresenter @Inject constructor(
    private val activity: FragmentActivity, @param:Named(IntentExtras.StringGameName) private val gameName: String,
    private val gamesApi: GamesApi, private val browseRouter: BrowseRouter,
    private val hasCollapsibleActionBar: HasCollapsibleActionBar,
    private val hasCustomizableHeader: HasCustomizableHeader) : BasePresenter() {
    private var viewDelegate: BaseViewDelegate? = null
    /**
     * Call this before the presenter becomes active, so onActive has a view to re-add. The fetched
     * game is bound through asyncSubscribe, with showBrowse as the tag callback.
     */
    fun attachViewDelegate(categoryHeaderViewDelegate: CategoryHeaderViewDelegate) {
        viewDelegate = categoryHeaderViewDelegate
        hasCustomizableHeader.addToCustomHeaderContainer(categoryHeaderViewDelegate.contentView)
        gamesApi.getGame(gameName).asyncSubscribe { gameModel ->
            categoryHeaderViewDelegate.bindGameModel(gameModel, this::showBrowse)
        }
    }

    override fun onActive() {
        super.onActive()
        hasCollapsibleActionBar.expandActionBar()
        hasCollapsibleActionBar.setActionBarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL)
        hasCollapsibleActionBar.setActionBarColor(
                ContextCompat.getColor(activity, R.color.transparent_background))
        hasCollapsibleActionBar.setToolbarMode(ToolbarMode.BACK_BUTTON_ONLY)
        // Re-adds the header because onInactive clears the container. Nothing is added if no view
        // has been attached yet.
        viewDelegate?.contentView?.let {
            hasCustomizableHeader.addToCustomHeaderContainer(it)
        }
    }

    override fun onInactive() {
        // Reverts each onActive setting before notifying the base class, returning the toolbar to
        // its default mode.
        hasCollapsibleActionBar.unsetActionBarScrollFlags()
        hasCollapsibleActionBar.unsetActionBarColor()
        hasCollapsibleActionBar.setToolbarMode(ToolbarMode.DEFAULT)
        hasCustomizableHeader.resetCustomHeaderContainer()
        super.onInactive()
    }

    private fun showBrowse(tag: CuratedTag) {
        // Opens browse on the categories list filtered by the tapped tag, passing along the
        // current navigation path.
        browseRouter.showBrowse(activity, FilterableContentType.Categories, tag, NavTagManager.currentPath)
    }
}
