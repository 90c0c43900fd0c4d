package tv.twitch.android.feature.broadcast.irl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.feature.broadcast.irl.databinding.IrlBroadcastLayoutBinding
import tv.twitch.android.shared.ui.elements.util.ImmersiveMode

/**
 * Hosts the IRL broadcast screen and ties its presenter to the fragment lifecycle. The injected
 * presenter is registered for lifecycle events in onCreate; onCreateView inflates the layout,
 * wraps it in a view delegate and attaches it. Each resume hides the toolbar and starts immersive
 * mode, which stops only when the view is destroyed.
 */
class IrlBroadcastFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: IrlBroadcastPresenter

    @Inject
    lateinit var hasCollapsibleActionBar: HasCollapsibleActionBar

    @Inject
    lateinit var immersiveMode: ImmersiveMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering in onCreate comes before onCreateView, so the presenter follows the
        // lifecycle before any view is attached.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = IrlBroadcastLayoutBinding.inflate(inflater)
        val viewDelegate = IrlBroadcastViewDelegate(binding)

        // Attaching here also hands the preview view delegate to the preview presenter.
        presenter.attach(viewDelegate)

        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()

        // getToolbar() may return null, in which case nothing is hidden; this is redone on every
        // resume.
        hasCollapsibleActionBar.getToolbar()?.setVisibility(View.GONE)

        immersiveMode.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stopping on onDestroyView rather than onPause keeps immersive mode on through
        // pause/resume cycles while the view exists.
        immersiveMode.stop()
    }

    companion object
}
