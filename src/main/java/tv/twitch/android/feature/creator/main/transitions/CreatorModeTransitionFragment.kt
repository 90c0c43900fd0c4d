/*
 * Hosts the full-screen creator-mode transition screen, whose behaviour lives in an injected
 * TransitionPresenter. The presenter must be injected before onCreate, because onCreate registers
 * it for lifecycle events and reading an unset lateinit property throws. onCreateView then
 * inflates the layout, wraps it in a TransitionViewDelegate and attaches that delegate to the same
 * presenter.
 */
package tv.twitch.android.feature.creator.main.transitions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.feature.creator.main.R
import tv.twitch.android.shared.ui.elements.transitions.TransitionPresenter
import tv.twitch.android.shared.ui.elements.transitions.TransitionViewDelegate

class CreatorModeTransitionFragment: TwitchDaggerFragment() {

    @Inject
    internal lateinit var presenter: TransitionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.creator_mode_transition, container, false)
        val viewDelegate = TransitionViewDelegate(view)
        // This runs on every view creation, so a recreated view gets a fresh delegate attached to
        // the presenter.
        presenter.attach(viewDelegate)
        return view
    }

    companion object {
        fun create(): CreatorModeTransitionFragment {
            return CreatorModeTransitionFragment()
        }
    }
}
