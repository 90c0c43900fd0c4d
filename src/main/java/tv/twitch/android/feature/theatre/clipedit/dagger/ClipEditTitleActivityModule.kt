/*
 * Wires the clip title-editing screen for Dagger, much like the time screen, with two differences.
 * The raw status response from the intent is optional. A poller stream keyed by the clip's slug id
 * is built and passed to the presenter alongside that optional initial response. The Chromecast
 * helper and TwitchAccountManager come from the graph, so the same instances are shared by the
 * inner overlay presenter and the seekable wrapper. The clip edit router is created directly here
 * rather than injected.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.theatre.clipedit.ClipEditRouter
import tv.twitch.android.feature.theatre.clipedit.ClipEditTitleActivity
import tv.twitch.android.feature.theatre.clipedit.ClipEditTitlePresenter
import tv.twitch.android.feature.theatre.clipedit.ClipRawStatusResponsePoller
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipRawStatusResponse
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.analytics.theatre.ClipEditTracker
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker
import tv.twitch.android.shared.api.pub.clips.IClipsApi
import tv.twitch.android.shared.chromecast.IChromecastHelper
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.overlay.PlayerOverlayPresenter
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayPresenter
import tv.twitch.android.shared.player.overlay.seekable.SeekbarOverlayPresenter
import tv.twitch.android.shared.player.presenters.ClipEditPlayerPresenter
import tv.twitch.android.util.CoreDateUtil

@Module
class ClipEditTitleActivityModule {

    @Provides
    fun provideFragmentActivity(activity: ClipEditTitleActivity): FragmentActivity = activity

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String {
        return "ClipEditTitle"
    }

    /**
     * Unlike the time screen's module, this provision does no null check. A launch without the
     * extra provides null, and that null goes straight into ClipEditTitlePresenter as the
     * response.
     */
    @Provides
    fun provideClipRawStatusResponse(intent: Intent): ClipRawStatusResponse? {
        return intent.getParcelableExtra("clipRawStatusModel")
    }

    @Provides
    fun provideClipEditTitlePresenter(
        fragmentRouter: IFragmentRouter,
        fragmentActivity: FragmentActivity,
        clipModel: ClipModel,
        response: ClipRawStatusResponse?,
        clipEditPlayerPresenter: ClipEditPlayerPresenter,
        clipsApi: IClipsApi,
        tracker: ClipEditTracker,
        chromecastHelper: IChromecastHelper,
        twitchAccountManager: TwitchAccountManager,
        playerOverlayTracker: PlayerOverlayTracker,
        clipRawStatusResponsePoller: ClipRawStatusResponsePoller,
        landscapeChatHelper: LandscapeChatHelper,
        coreDateUtil: CoreDateUtil
    ): ClipEditTitlePresenter {
        // The operators here only set scheduling; this method subscribes to nothing. When
        // subscribed, the poller's work runs on the io scheduler and results arrive on the Android
        // main thread, so the presenter can update views from them.
        val statusResponseFlowable = clipRawStatusResponsePoller.createFlowable(clipModel.clipSlugId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The screen name literal matches provideScreenName's value but is not taken from it.
        val innerPlayerPresenter = PlayerOverlayPresenter.create(
            fragmentActivity,
            "ClipEditTitle",
            chromecastHelper,
            playerOverlayTracker,
            landscapeChatHelper,
            coreDateUtil
        )
        val seekbarOverlayPresenter = SeekbarOverlayPresenter()
        // Both this wrapper and the inner presenter get the same injected chromecastHelper, so
        // both see one Chromecast state.
        val playerPresenter = SeekableOverlayPresenter(
            fragmentRouter,
            fragmentActivity,
            innerPlayerPresenter,
            seekbarOverlayPresenter,
            twitchAccountManager,
            chromecastHelper,
            landscapeChatHelper
        )
        // A new router instance is made for each presenter built here.
        val clipEditRouter = ClipEditRouter()
        return ClipEditTitlePresenter(
            fragmentActivity,
            clipEditPlayerPresenter,
            tracker,
            clipModel,
            response,
            statusResponseFlowable,
            clipsApi,
            playerPresenter,
            clipEditRouter
        )
    }

    /**
     * Same player type as the time screen: the title screen's player is also treated as a clip
     * player.
     */
    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType {
        return VideoRequestPlayerType.CLIP
    }
}
