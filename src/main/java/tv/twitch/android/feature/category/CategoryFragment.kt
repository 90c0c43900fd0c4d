/*
 * Builds a category screen from injected presenters: a header presenter, a filterable content
 * presenter, a follow button presenter and, when one is provided, a mini-controller presenter.
 * onCreate registers these for lifecycle events, onCreateView attaches the header and content view
 * delegates, and onCreateOptionsMenu hides three primary menu items and hands the follow item's
 * view to the follow presenter. Back presses go to the content presenter.
 */
package tv.twitch.android.feature.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import javax.inject.Inject

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.feature.category.header.CategoryHeaderPresenter
import tv.twitch.android.feature.category.header.CategoryHeaderViewDelegate
import tv.twitch.android.feature.category.header.GamesFollowButtonPresenter
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider
import tv.twitch.android.shared.chromecast.view.TwitchMiniControllerPresenter
import tv.twitch.android.shared.filterable.content.FilterableContentPresenter
import tv.twitch.android.shared.filterable.content.FilterableContentViewDelegate
import tv.twitch.android.shared.follow.button.FollowButtonViewDelegate
import tv.twitch.android.util.Optional

class CategoryFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject
    lateinit var categoryHeaderPresenter: CategoryHeaderPresenter

    @Inject
    lateinit var categoryPresenter: FilterableContentPresenter

    @Inject
    lateinit var followButtonPresenter: GamesFollowButtonPresenter

    @Inject
    lateinit var hasCollapsibleActionBar: HasCollapsibleActionBar

    @Inject
    lateinit var menuItemProvider: PrimaryFragmentActivityMenuItemProvider

    /**
     * Wrapped in Optional so the screen still works when no mini-controller presenter is bound.
     */
    @Inject
    lateinit var twitchMinicontrollerPresenterOptional: Optional<TwitchMiniControllerPresenter>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(categoryPresenter)
        registerForLifecycleEvents(categoryHeaderPresenter)
        registerForLifecycleEvents(followButtonPresenter)
        // The mini-controller presenter is registered only when present; the other three are
        // always registered.
        twitchMinicontrollerPresenterOptional.ifPresent { registerForLifecycleEvents(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this call onCreateOptionsMenu is never invoked, so the follow presenter would
        // never receive a view delegate.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        ThemeManager.tintMenuItems(requireContext(),
                hasCollapsibleActionBar.toolbar,
                menu,
                R.color.text_base)

        setEmptyPageTitle()

        // findItem may return null, so each item is changed only if the menu holds it.
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Social)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Search)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Follow)?.let { followItem ->
            followItem.isVisible = true
            // The Follow item's action view must be an ImageView; it is tinted with the same text
            // colour used for the other menu items.
            val followView = (followItem.getActionView() as ImageView).apply {
                setColorFilter(ContextCompat.getColor(context, R.color.text_base))
            }
            // The follow presenter gets its view delegate only here, so it has none if the menu
            // lacks a Follow item.
            followButtonPresenter.setViewDelegate(FollowButtonViewDelegate(requireContext(), followView))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The header delegate is attached but its view is not returned; only the content
        // delegate's view becomes the fragment's root.
        categoryHeaderPresenter.attachViewDelegate(CategoryHeaderViewDelegate(inflater.context, container))
        val delegate = FilterableContentViewDelegate(inflater.context, container)
        categoryPresenter.attach(delegate)
        return delegate.contentView
    }

    override fun onBackPressed(): Boolean {
        // The result is whatever the content presenter returns.
        return categoryPresenter.onBackPressed()
    }

    companion object
}
