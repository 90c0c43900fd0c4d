/*
 * Shows a channel's video list through the shared VideoListFragment, handing the base class its
 * injected presenter, request type and empty-list title. Back presses go to the presenter, and the
 * action bar title depends on which videos context was injected.
 */
package tv.twitch.android.feature.profile

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.api.pub.VodRequestType
import tv.twitch.android.shared.videos.list.VideoListFragment
import tv.twitch.android.shared.videos.list.VideoListPresenter
import tv.twitch.android.util.IntentExtras

class ChannelVideoListFragment : VideoListFragment(), BackPressListener {
    /**
     * The Named qualifier separates this String from other injected strings; it is read only when
     * the context is CHANNEL_BY_GAME.
     */
    @Inject
    @field:Named(IntentExtras.VodSectionHeader)
    lateinit var sectionHeader: String

    @Inject
    lateinit var videoListPresenter: VideoListPresenter

    @Inject
    lateinit var videosContext: VideoListPresenter.VideosContext

    @Inject
    lateinit var vodRequestType: VodRequestType

    override fun getPresenter(): VideoListPresenter {
        return videoListPresenter
    }

    override fun getVodType(): VodRequestType {
        return vodRequestType
    }

    override fun getNoContentConfigTitle(): String {
        return getString(R.string.profile_videos_empty_title)
    }

    override fun onBackPressed(): Boolean {
        // Returns the presenter's answer, so the press counts as handled only when the presenter
        // says so.
        return presenter.onBackPressed()
    }

    override fun setupActionBar() {
        // Videos grouped by game show the injected section header as the page title; every other
        // context keeps the base class's action bar setup.
        if (videosContext === VideoListPresenter.VideosContext.CHANNEL_BY_GAME) {
            setPageTitle(sectionHeader)
        } else {
            super.setupActionBar()
        }
    }
}
