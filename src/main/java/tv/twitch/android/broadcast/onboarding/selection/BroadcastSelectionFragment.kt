/*
 * Hosts the broadcast selection screen. onCreate hooks the injected presenter into this fragment's
 * lifecycle. onCreateView inflates the layout, wraps it in a view delegate and attaches that
 * delegate to the presenter. onResume then shows the shared collapsible toolbar and titles it with
 * the go-live string.
 */
package tv.twitch.android.broadcast.onboarding.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.broadcast.R
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R as StringsR

class BroadcastSelectionFragment : TwitchDaggerFragment() {

    @Inject lateinit var presenter: BroadcastSelectionPresenter

    @Inject lateinit var hasCollapsibleActionBar: HasCollapsibleActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is skipped when no host activity exists at creation, and the presenter then
        // gets no lifecycle callbacks from this fragment.
        activity?.let {
            registerForLifecycleEvents(presenter)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parentView: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // attachToRoot is false, so the view is returned for the fragment framework to add instead
        // of being added to parentView here.
        val root = inflater.inflate(R.layout.broadcast_selection_view, parentView, false)
        val viewDelegate = BroadcastSelectionViewDelegate(context, root)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume rather than once, so visibility and title are set again each
        // time the screen returns.
        hasCollapsibleActionBar.apply {
            toolbar?.visibility = View.VISIBLE
            setToolbarTitle(getString(StringsR.string.go_live))
        }
    }

    companion object
}
