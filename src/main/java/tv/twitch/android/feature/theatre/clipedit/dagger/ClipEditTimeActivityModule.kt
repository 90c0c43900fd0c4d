/*
 * Wires the clip time-editing screen for Dagger. It exposes the concrete activity as a
 * FragmentActivity, supplies the screen name and reads the clip's raw status response from the
 * launching intent. It then builds the ClipEditTimePresenter. The presenter's player is a
 * PlayerOverlayPresenter wrapped, together with a SeekbarOverlayPresenter, inside a
 * SeekableOverlayPresenter. For Chromecast and the account manager this module builds its own
 * NoChromecast and TwitchAccountManager instances instead of taking them from the graph.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import dagger.Module
import dagger.Provides

import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.theatre.clipedit.ClipEditTimeActivity
import tv.twitch.android.feature.theatre.clipedit.ClipEditTimePresenter
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipRawStatusResponse
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.analytics.theatre.ClipEditTracker
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker
import tv.twitch.android.shared.chromecast.NoChromecast
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.overlay.PlayerOverlayPresenter
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayPresenter
import tv.twitch.android.shared.player.overlay.seekable.SeekbarOverlayPresenter
import tv.twitch.android.shared.player.presenters.ClipEditPlayerPresenter
import tv.twitch.android.util.CoreDateUtil

@Module
class ClipEditTimeActivityModule {

    /**
     * Lets bindings that only need a FragmentActivity receive this screen's activity.
     */
    @Provides
    fun provideFragmentActivity(activity: ClipEditTimeActivity): FragmentActivity = activity

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String {
        return "ClipEditTime"
    }

    /**
     * This screen cannot work without a status response. A missing or wrong "clipRawStatusModel"
     * extra makes this provision fail instead of passing null onward.
     */
    @Provides
    fun provideClipRawStatusResponse(intent: Intent): ClipRawStatusResponse {
        // checkNotNull throws IllegalStateException with this message when the extra is absent.
        return checkNotNull(intent.getParcelableExtra<ClipRawStatusResponse>("clipRawStatusModel")) {
            "Must launch ClipEditTimeActivity with a valid ClipRawStatusResponse"
        }
    }

    @Provides
    fun provideClipEditTimePresenter(
        fragmentRouter: IFragmentRouter,
        activity: FragmentActivity,
        clipModel: ClipModel,
        clipRawStatusResponse: ClipRawStatusResponse,
        clipEditTracker: ClipEditTracker,
        clipEditPlayerPresenter: ClipEditPlayerPresenter,
        playerOverlayTracker: PlayerOverlayTracker,
        landscapeChatHelper: LandscapeChatHelper,
        coreDateUtil: CoreDateUtil
    ): ClipEditTimePresenter {
        // The screen name literal here is written separately from provideScreenName, so changing
        // one does not change the other.
        val innerPlayerPresenter = PlayerOverlayPresenter.create(
            activity,
            "ClipEditTime",
            NoChromecast(),
            playerOverlayTracker,
            landscapeChatHelper,
            coreDateUtil
        )
        val seekbarOverlayPresenter = SeekbarOverlayPresenter()
        // The seekable presenter combines the overlay presenter and the seekbar. It receives a
        // second, separate NoChromecast instance.
        val playerPresenter = SeekableOverlayPresenter(
            fragmentRouter,
            activity,
            innerPlayerPresenter,
            seekbarOverlayPresenter,
            TwitchAccountManager(),
            NoChromecast(),
            landscapeChatHelper
        )
        // The status response passed here is the non-null one checked above.
        return ClipEditTimePresenter(
            activity,
            clipModel,
            clipRawStatusResponse,
            clipEditTracker,
            clipEditPlayerPresenter,
            playerPresenter
        )
    }

    /**
     * The player type of this screen's player tracker: always CLIP.
     */
    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType {
        return VideoRequestPlayerType.CLIP
    }
}
