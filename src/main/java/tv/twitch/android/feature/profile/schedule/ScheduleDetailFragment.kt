/*
 * Shows one schedule segment: onCreate registers the injected presenter for lifecycle events, and
 * onCreateView builds a new view delegate, attaches it to the presenter and returns that
 * delegate's content view.
 */
package tv.twitch.android.feature.profile.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.core.fragments.TwitchDaggerFragment

class ScheduleDetailFragment : TwitchDaggerFragment() {

    companion object

    @Inject
    lateinit var presenter: ScheduleDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val viewDelegate = ScheduleDetailViewDelegate(context, container)
        // Each view creation attaches the new delegate, and the presenter then subscribes to that
        // delegate's events.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

}
