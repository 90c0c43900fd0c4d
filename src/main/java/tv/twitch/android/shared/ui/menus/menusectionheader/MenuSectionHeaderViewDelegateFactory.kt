package tv.twitch.android.shared.ui.menus.menusectionheader

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Each call builds a fresh header from the injected activity's context.
 */
class MenuSectionHeaderViewDelegateFactory @Inject constructor(private val activity: FragmentActivity) :
    ViewDelegateFactory<MenuSectionHeaderViewDelegate>() {
    override fun createViewDelegate(): MenuSectionHeaderViewDelegate {
        return MenuSectionHeaderViewDelegate(activity)
    }
}
