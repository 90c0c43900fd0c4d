/*
 * Shows a debug dialog whose inflated layout is wired to the injected NotificationsDebugPresenter
 * through a NotificationsDebugViewDelegate built in onCreateView. The presenter is registered for
 * lifecycle events in onCreate, and its event stream closes the dialog. That subscription is
 * cleared on dismiss.
 */
package tv.twitch.android.shared.notifications.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.util.plusAssign
import tv.twitch.android.util.safeSubscribe

class NotificationsDebugFragment : TwitchDaggerDialogFragment(), DialogDismissDelegate {

    @Inject lateinit var presenter: NotificationsDebugPresenter

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerForLifecycleEvents(presenter)

        // The presenter pushes on this stream when the close view is tapped, so that tap ends in
        // dismiss().
        disposables += presenter.eventObserver.safeSubscribe {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.notifications_debug_menu, container, false)
        presenter.attach(NotificationsDebugViewDelegate(view))
        return view
    }

    override fun dismiss() {
        super.dismiss()
        disposables.clear()
    }

    companion object
}
