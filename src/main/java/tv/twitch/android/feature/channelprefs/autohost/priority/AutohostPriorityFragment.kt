/*
 * Hosts the autohost priority screen. The injected presenter is registered for lifecycle events in
 * onCreate. onCreateView inflates the layout, wraps it in a view delegate and attaches that
 * delegate to the presenter. The page title is set on each resume.
 */
package tv.twitch.android.feature.channelprefs.autohost.priority

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.channelprefs.R

class AutohostPriorityFragment : TwitchDaggerFragment() {

    @Inject lateinit var presenter: AutohostPriorityPresenter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_autohost_priority, container, false)
        val viewDelegate = AutohostPriorityViewDelegate(contentView)
        // A new delegate is made whenever the view is recreated, so the presenter is attached to a
        // fresh delegate each time.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // Setting the title here rather than at view creation reapplies it every time the fragment
        // returns to the foreground.
        setPageTitle(StringsR.string.hosting_priority_title)
    }

}
