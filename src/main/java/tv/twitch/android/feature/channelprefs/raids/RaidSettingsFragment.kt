/*
 * Shows the raid settings screen by wiring an injected RaidSettingsPresenter to a
 * RaidSettingsViewDelegate built from the inflated layout, and sets the page title on each resume.
 */
package tv.twitch.android.feature.channelprefs.raids

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.core.strings.R as StringsR

class RaidSettingsFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: RaidSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, before onCreateView attaches a view, so the presenter follows the
        // fragment's lifecycle from the start.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RaidSettingsViewDelegate(inflater.inflate(R.layout.fragment_raid_settings, container, false)).apply {
            presenter.attach(this)
        }.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(StringsR.string.raids)
    }

    companion object
}
