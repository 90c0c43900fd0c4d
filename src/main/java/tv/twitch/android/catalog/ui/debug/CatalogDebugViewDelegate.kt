/*
 * View delegate for the debug menu entry. It inflates the same fragment_catalog layout the drawer
 * uses, without attaching it to the given container, and renders nothing for any state.
 */
package tv.twitch.android.catalog.ui.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.ui.catalog.R

class CatalogDebugViewDelegate(context: Context, container: ViewGroup) :
    RxViewDelegate<ViewDelegateState, ViewDelegateEvent>(
        context,
        LayoutInflater.from(context).inflate(R.layout.fragment_catalog, container, false)
    ) {
    override fun render(state: ViewDelegateState) {

    }

}
