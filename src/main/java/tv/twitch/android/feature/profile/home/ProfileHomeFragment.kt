/*
 * Ties ProfileHomePresenter to this fragment. The presenter follows the fragment's lifecycle from
 * onCreate and is attached to a new list view each time the view is created.
 */
package tv.twitch.android.feature.profile.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate

/**
 * The profile's home tab: the channel's live stream or latest video, its categories, videos and
 * clips, in one list.
 */
class ProfileHomeFragment : TwitchDaggerFragment() {

    /**
     * Set by injection. Reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ProfileHomePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, which runs before onCreateView, so the presenter already follows
        // the lifecycle when it is first attached.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val delegate = ContentListViewDelegate.createDefaultList(inflater, container)
        delegate.setGridViewId(R.id.profile_home_gridview)
        // Runs on every onCreateView, so a recreated view gets the presenter attached to its new
        // delegate.
        presenter.attach(delegate)
        return delegate.contentView
    }
}
