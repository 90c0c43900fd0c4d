/*
 * Creates a new MenuItemViewDelegate with the injected activity as its context; MenuItemPresenter
 * builds its view this way when show inflates it.
 */
package tv.twitch.android.shared.ui.menus.menuitem

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class MenuItemViewDelegateFactory @Inject constructor(private val activity: FragmentActivity) :
        ViewDelegateFactory<MenuItemViewDelegate>() {
    override fun createViewDelegate(): MenuItemViewDelegate {
        return MenuItemViewDelegate(activity)
    }
}
