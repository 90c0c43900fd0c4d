/*
 * Hosts the advanced stream quality screen. The injected presenter is registered for lifecycle
 * events in onCreate, then attached to a newly built view delegate in onCreateView. Menu
 * selections and back presses are forwarded to the presenter. The options menu is inflated only
 * when the updated quality settings experience is off, so in that experience there are no menu
 * items to forward.
 */
package tv.twitch.android.broadcast.onboarding.quality.advanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment

class BroadcastQualityConfigFragment : TwitchDaggerFragment(), BackPressListener {
    companion object

    @Inject
    lateinit var broadcastingExperiment: MobileBroadcastingExperiment
    @Inject
    lateinit var presenter: BroadcastQualityConfigPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here, before onCreateView attaches a delegate, so the presenter
        // follows the fragment lifecycle from creation on.
        registerForLifecycleEvents(presenter)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_quality_config, container, false)
        val delegate = BroadcastQualityConfigViewDelegate(inflater.context, rootView)
        // Each view inflation builds a new delegate and attaches it to the same presenter
        // instance.
        presenter.attach(delegate)
        return delegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(tv.twitch.android.core.strings.R.string.stream_quality)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!broadcastingExperiment.isUpdatedQualitySettingsExperience()) {
            inflater.inflate(R.menu.advanced_settings_menu, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The presenter gets the first chance at the item, and the superclass handles it only when
        // the presenter returns false.
        return presenter.onMenuItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onBackPressed(): Boolean {
        // The presenter alone decides whether the back press was consumed.
        return presenter.onBackPressed()
    }
}
