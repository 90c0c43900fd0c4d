package tv.twitch.android.catalog.ui.primitives

import android.view.LayoutInflater
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.ui.catalog.R

/**
 * The catalog's avatar page: avatars at each size. Inflated unattached; the drawer adds it to its
 * component container.
 */
class CatalogAvatarViewDelegate(inflater: LayoutInflater, container: ViewGroup) :
    RxViewDelegate<ViewDelegateState, ViewDelegateEvent>(
        inflater.context,
        inflater.inflate(R.layout.primitive_avatar, container, false)
    ) {
    override fun render(state: ViewDelegateState) {
    }
}
