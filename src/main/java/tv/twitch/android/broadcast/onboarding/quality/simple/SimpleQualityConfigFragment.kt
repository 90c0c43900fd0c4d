/*
 * Hosts the simple stream-quality screen. It passes lifecycle events and the inflated layout to an
 * injected presenter, which owns the screen logic, and forwards menu selections and back presses
 * to that presenter. The settings menu is added only while the updated quality settings experience
 * is off.
 */
package tv.twitch.android.broadcast.onboarding.quality.simple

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
import tv.twitch.android.core.strings.R as StringsR

class SimpleQualityConfigFragment : TwitchDaggerFragment(), BackPressListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is used here, so it must already be injected when onCreate runs, or the
        // lateinit access throws.
        registerForLifecycleEvents(presenter)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(R.layout.fragment_simple_quality_config, container, false)
        presenter.attach(SimpleQualityConfigViewDelegate(contentView))
        return contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(StringsR.string.stream_quality)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!broadcastingExperiment.isUpdatedQualitySettingsExperience()) {
            inflater.inflate(R.menu.simple_settings_menu, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The presenter gets the item first; anything it does not handle falls through to the
        // default fragment handling.
        return presenter.onOptionsMenuItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onBackPressed(): Boolean {
        // The presenter alone decides whether the back press is consumed.
        return presenter.onBackPressed()
    }

    @Inject lateinit var presenter: SimpleQualityConfigPresenter
    @Inject lateinit var broadcastingExperiment: MobileBroadcastingExperiment

    companion object
}
