package tv.twitch.android.core.mvp.viewdelegate

import android.view.Menu
import android.view.MenuItem

/**
 * The menu counterpart of [RxViewDelegate]: renders a state into an options menu and sends the
 * menu's events.
 */
abstract class RxMenuDelegate<S : ViewDelegateState, E : ViewDelegateEvent>(
    val menu: Menu,
    private val eventDispatcher: EventDispatcher<E> = EventDispatcher()
) : IEventDispatcher<E> by eventDispatcher {
    abstract fun render(state: S)

    fun findItem(id: Int): MenuItem = menu.findItem(id)
}
