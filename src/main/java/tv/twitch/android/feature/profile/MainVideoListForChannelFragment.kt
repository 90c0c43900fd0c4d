/*
 * Hosts the channel profile's video list in a fragment that owns no list logic. The injected
 * ChannelVideosContentProvider is registered for lifecycle events when the fragment is created,
 * then gets a default content list view built here. The list shows a muted-video empty state. Back
 * presses are left to the presenter.
 */
package tv.twitch.android.feature.profile

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

/**
 * Fragment for displaying videos on the Channel Page (profile).
 */
class MainVideoListForChannelFragment : TwitchDaggerFragment(), BackPressListener {
    @Inject
    lateinit var presenter: ChannelVideosContentProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate means the presenter is already tied to the lifecycle before
        // onCreateView attaches a view delegate to it.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the top padding is set, 48 dp turned into pixels and truncated. At density 2.75
        // this gives 48 × 2.75 = 132 px, and at density 1.5 it gives 72 px.
        val emptyConfig = NoContentConfig(
            drawableRes = tv.twitch.android.core.resources.R.drawable.spot_video_muted,
            title = getString(R.string.profile_videos_empty_title),
            padding = Rect(0, (48 * resources.displayMetrics.density).toInt(), 0, 0)
        )
        val listViewDelegate =
            ContentListViewDelegate.createDefaultList(inflater, container, emptyConfig)
        // Gives the list's grid the videos_gridview id.
        listViewDelegate.setGridViewId(tv.twitch.android.core.resources.R.id.videos_gridview)
        // The presenter binds to this delegate, and the delegate's content view becomes the
        // fragment's root view.
        presenter.attachViewDelegate(listViewDelegate)
        return listViewDelegate.contentView
    }

    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }
}
