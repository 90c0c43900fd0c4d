/*
 * The menu's state is pushed from outside through setEditButtonEnabled and rendered on whichever
 * menu delegate is attached. The delegate's edit event goes to ChannelPreferencesRouter together
 * with the activity.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxMenuPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.channelprefs.ChannelPreferencesRouter

/**
 * The hosting list's options menu: its edit item stays hidden until the list has loaded, then is
 * enabled only while the list holds a channel, and opens the edit dialog.
 */
class AutohostListMenuPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val channelPreferencesRouter: ChannelPreferencesRouter
) : RxMenuPresenter<AutohostListMenuPresenter.State, AutohostListMenuPresenter.State,
        AutohostListMenuViewDelegate.Event, AutohostListMenuViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        object Hidden : State()
        object Disabled : State()
        object Enabled : State()
    }

    init {
        // Each emission pairs the attached menu delegate with a state, and the delegate renders
        // that state.
        menuAndStateObserver().directSubscribe { (menuDelegate, state) -> menuDelegate.render(state) }
        // Hidden holds until setEditButtonEnabled is first called, whatever the list holds.
        pushState(State.Hidden)
    }

    override fun attach(menuDelegate: AutohostListMenuViewDelegate) {
        super.attach(menuDelegate)
        // This subscription is made on each attach, so the new delegate's edit taps reach the
        // router.
        menuDelegate.eventObserver().directSubscribe { event ->
            when (event) {
                AutohostListMenuViewDelegate.Event.EditHostingListRequested ->
                    channelPreferencesRouter.openHostingListEditDialog(activity)
            }
        }
    }

    /**
     * true gives Enabled and false gives Disabled; neither leads back to Hidden.
     */
    fun setEditButtonEnabled(enabled: Boolean) {
        pushState(if (enabled) State.Enabled else State.Disabled)
    }
}
