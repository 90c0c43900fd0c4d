/*
 * Supplies the view for the requirements-updating screen. The secondary constructor inflates the
 * screen's layout, and the primary one hands the context and root view to the base delegate.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * A loading screen shown while the broadcast requirements are read again; it renders nothing.
 */
class GameBroadcastUpdatingRequirementsViewDelegate(context: Context, root: View) :
    RxViewDelegate<ViewDelegateState, ViewDelegateEvent>(context, root) {

    /**
     * attachToRoot is false, so the container only supplies layout parameters and the view is not
     * added to it here.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?) : this(
        inflater.context,
        inflater.inflate(R.layout.game_broadcast_updating_requirements_fragment, container, false)
    )

    override fun render(state: ViewDelegateState) {}
}
