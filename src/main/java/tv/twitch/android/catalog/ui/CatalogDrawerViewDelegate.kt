/*
 * Shows a navigation drawer beside a frame container and swaps a catalog component view into that
 * container when a drawer menu item is picked. The secondary constructor inflates the
 * fragment_catalog layout, and the primary constructor looks up the drawer, container and
 * navigation view in it. Picking an item closes the drawer. It then builds a new delegate for that
 * item and replaces whatever the container held with the new view.
 */
package tv.twitch.android.catalog.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import tv.twitch.android.catalog.ui.debug.CatalogDebugViewDelegate
import tv.twitch.android.catalog.ui.primitives.CatalogAvatarViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.ui.catalog.R

class CatalogDrawerViewDelegate(inflater: LayoutInflater, view: View) :
    RxViewDelegate<ViewDelegateState, ViewDelegateEvent>(inflater.context, view) {
    private val drawerLayout: DrawerLayout = findView(R.id.drawerLayout)
    private val componentContainer: FrameLayout = findView(R.id.component_view)
    private val navigationView: NavigationView = findView(R.id.navigation_view)

    /**
     * Inflates with attachToRoot false, so the root is returned unattached and the fragment's
     * onCreateView can hand it to the system to attach.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?) : this(
        inflater,
        inflater.inflate(R.layout.fragment_catalog, container, false)
    )

    init {
        // The listener's Boolean tells NavigationView whether to show the item as selected; the
        // else branch also returns true, so unknown ids count as handled and leave the container
        // unchanged.
        navigationView.setNavigationItemSelectedListener { menuItem ->
            drawerLayout.closeDrawer(Gravity.START)
            when (menuItem.itemId) {
                R.id.catalog_avatar -> {
                    addToContainer(CatalogAvatarViewDelegate(inflater, componentContainer))
                }
                R.id.catalog_debug -> {
                    addToContainer(CatalogDebugViewDelegate(context, componentContainer))
                }
                else -> true
            }
        }
    }

    override fun render(state: ViewDelegateState) {

    }

    /**
     * Clears the container first so only one component view is shown at a time, then returns true
     * so it can serve directly as the listener's result.
     */
    private fun addToContainer(viewDelegate: RxViewDelegate<ViewDelegateState, ViewDelegateEvent>): Boolean {
        componentContainer.removeAllViews()
        componentContainer.addView(viewDelegate.contentView)
        return true
    }

}
