/*
 * Hosts the full-screen viewer mode transition screen: it inflates the viewer_mode_transition
 * layout, wraps the view in a TransitionViewDelegate and hands that delegate to the injected
 * TransitionPresenter.
 */
package tv.twitch.android.shared.viewer.mode.transitions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.transitions.TransitionPresenter
import tv.twitch.android.shared.ui.elements.transitions.TransitionViewDelegate
import tv.twitch.android.shared.viewer.mode.R

class ViewerModeTransitionFragment : TwitchDaggerFragment() {

    @Inject
    internal lateinit var presenter: TransitionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is registered in onCreate, which runs before onCreateView, so it is hooked
        // into the lifecycle before any view is attached to it.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModeTransitionView = inflater
            .inflate(R.layout.viewer_mode_transition, container, false)
        val delegate = TransitionViewDelegate(viewModeTransitionView)
        // A new delegate is built and attached each time the view is recreated.
        presenter.attach(delegate)

        return viewModeTransitionView
    }

    companion object {
        fun create(): ViewerModeTransitionFragment {
            return ViewerModeTransitionFragment()
        }
    }
}
