/*
 * Hosts the profile schedule list: the injected presenter is registered for lifecycle callbacks in
 * onCreate, and each onCreateView builds a default content list, sets its grid id and attaches it
 * to the presenter.
 */
package tv.twitch.android.feature.profile.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate

class ProfileScheduleFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: ProfileSchedulePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val delegate = ContentListViewDelegate.createDefaultList(inflater, container)
        delegate.setGridViewId(R.id.profile_schedule_view)
        presenter.attach(delegate)

        // A clickable root consumes touches no row handles, so they do not pass to views behind
        // the fragment.
        delegate.contentView.isClickable = true
        return delegate.contentView
    }
}
