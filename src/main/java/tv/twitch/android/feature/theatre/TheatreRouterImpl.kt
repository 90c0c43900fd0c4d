/*
 * Routes a playable model to the matching full-screen theatre fragment. `show` first checks
 * whether the current full-screen fragment already plays the same item and, if so, only expands
 * it. Otherwise it may swap a stream for a watch party launcher, removes or flags the current
 * fragment, builds the argument bundle and gets a fragment and tag from the provider. For the live
 * tag it also starts preloading and FMP timers before replacing the fragment. The nested factory
 * and provider map model types to fragment and tag pairs, and the preview theatre is shown and
 * popped by one fixed tag.
 */
package tv.twitch.android.feature.theatre

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import org.parceler.Parcels
import tv.twitch.android.feature.theatre.common.ViewInfo
import tv.twitch.android.feature.theatre.multi.MultiStreamTheatreFragment
import tv.twitch.android.feature.theatre.preview.PreviewTheatreFragment
import tv.twitch.android.feature.theatre.watchparty.WatchPartyTheatreFragment
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.PartialClipModel
import tv.twitch.android.models.PartialStreamModel
import tv.twitch.android.models.PartialVodModel
import tv.twitch.android.models.Playable
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.player.PlayableModelParser
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.MultiStreamLauncherModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.models.watchparties.WatchPartyLauncherModel
import tv.twitch.android.provider.experiments.helpers.WatchPartyExperiment
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.NavTagManager
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.analytics.theatre.FmpTrackingId
import tv.twitch.android.shared.player.routing.BackgroundAudioHandler
import tv.twitch.android.shared.player.routing.MiniPlayerHandler
import tv.twitch.android.shared.stream.preloader.StreamPreloader
import tv.twitch.android.shared.stream.preloader.StreamPreloaderExperimentProvider
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

/**
 * Implements `TheatreRouter` by composing the nested bundle factory and fragment provider with the
 * injected router, experiment flags, preloader and tracker.
 */
class TheatreRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val playableModelParser: PlayableModelParser,
    private val theatreModeFragmentArgumentsBundleFactory: TheatreModeFragmentArgumentsBundleFactory,
    private val theatreModeFragmentProvider: TheatreModeFragmentProvider,
    private val watchPartyExperiment: WatchPartyExperiment,
    private val streamPreloader: StreamPreloader,
    private val fmpTracker: FmpTracker,
    private val streamPreloaderExperimentProvider: StreamPreloaderExperimentProvider,
) : TheatreRouter {

    override fun show(
        activity: FragmentActivity,
        model: Playable,
        argumentsBundle: Bundle?,
        videoThumbnailView: View?,
        tag: NavTag?
    ) {
        // The overload below takes the router as a parameter, so this entry point just passes in
        // the injected one.
        show(activity, model, argumentsBundle, videoThumbnailView, tag, fragmentRouter)
    }

    /**
     * The order of steps matters: the nav tag is set, then any existing player is reused or torn
     * down, and only then is the new fragment built and installed.
     */
    fun show(
        activity: FragmentActivity,
        model: Playable,
        argumentsBundle: Bundle?,
        videoThumbnailView: View?,
        tag: NavTag?,
        fragmentRouter: IFragmentRouter
    ) {
        // If a new tag is specified, then update the page tag
        tag?.let { NavTagManager.setOrAppend(it) }

        // This may be null when no full-screen fragment is showing, in which case the teardown
        // block below is skipped.
        val currentFullscreenFragment = fragmentRouter.getCurrentFullscreenFragment(activity)

        // The match compares parsed item ids of the original `model`, not the watch-party
        // substitute. On a match nothing else runs, so `argumentsBundle` and `videoThumbnailView`
        // are ignored.
        if (currentFullscreenFragment is MiniPlayerHandler && currentFullscreenFragment.isPlaying(model, playableModelParser)) {
            currentFullscreenFragment.expandPlayer()
            return
        }

        // From here on `actualModel` drives the bundle, fragment choice, preloading and tracking.
        var actualModel = model
        // Streams in this game category open the watch party theatre unless live theatre is forced
        if (model is StreamModel && (model.gameId == "515467") && (argumentsBundle?.getBoolean("forceLiveTheatre", false) != true)
            && watchPartyExperiment.isViewerExperimentActive()
        ) {
            // The launcher wraps the original stream model, and null is passed as its second
            // argument.
            actualModel = WatchPartyLauncherModel(model, null)
        }
        if (currentFullscreenFragment != null) {
            // Only a mini-player fragment is removed outright. A background-audio handler is just
            // flagged, and this happens before the replace at the end.
            if (currentFullscreenFragment is MiniPlayerHandler) {
                fragmentRouter.removeFragment(activity, currentFullscreenFragment)
            }
            if (currentFullscreenFragment is BackgroundAudioHandler) {
                currentFullscreenFragment.disallowBackgroundAudioOnNextTransition()
            }
        }

        // This builds the bundle from the caller's arguments, so those arguments reach the new
        // fragment.
        val fragmentArgsBundle = theatreModeFragmentArgumentsBundleFactory.create(actualModel, argumentsBundle, videoThumbnailView)

        // A model type the provider doesn't handle throws `IllegalArgumentException` here, after
        // any mini player has already been removed above.
        val (fragment, fragmentTag) = theatreModeFragmentProvider.create(actualModel)

        // Only `StreamModel` and `PartialStreamModel` map to the live tag, so a stream swapped to
        // a watch party skips preloading and timers.
        if (fragmentTag == FRAGMENT_TAG_LIVE) {
            // Both a null bundle and a missing key give false.
            val isFromDeepLink = argumentsBundle?.getBoolean("fromDeepLink") ?: false
            maybeLoadStreamRequirements(model = actualModel, isFromDeepLink = isFromDeepLink)
            // The three timers share one tracking id derived from the same model.
            val trackingId = FmpTrackingId.fromPlayable(actualModel)
            fmpTracker.startTimeToAbandonTimer(trackingId)
            fmpTracker.startTimeToVideoTimer(trackingId)
            fmpTracker.startPageLoadTimer(trackingId)
        }

        // Every path that passes the early return ends here.
        fragmentRouter.replaceFullScreenFragmentWithoutBackStack(activity, fragment, fragmentArgsBundle, fragmentTag)
    }

    /**
     * Preloading runs only when the experiment flag is on and the open did not come from a deep
     * link.
     */
    private fun maybeLoadStreamRequirements(model: Playable, isFromDeepLink: Boolean) {
        if (streamPreloaderExperimentProvider.shouldPreloadOnTheater && !isFromDeepLink) {
            streamPreloader.loadStream(model)
        }
    }

    /**
     * The game ids are passed to the fragment under the "OBSelectedGames" key.
     */
    override fun showPreviewTheatre(activity: FragmentActivity, gameIds: Array<String>) {
        val previewTheatreFragment = PreviewTheatreFragment().apply {
            arguments = Bundle().apply {
                putStringArray(
                    "OBSelectedGames",
                    gameIds
                )
            }
        }
        // The fixed tag is what lets `popPreviewTheatre` find this fragment later.
        fragmentRouter.replaceFullScreenFragment(activity, previewTheatreFragment, PREVIEW_THEATRE_FRAGMENT_TAG)
    }

    override fun popPreviewTheatre(activity: FragmentActivity) {
        // Because the pop is inclusive, the preview fragment itself is removed along with anything
        // shown above it.
        fragmentRouter.popBackStackToTagInclusive(activity, PREVIEW_THEATRE_FRAGMENT_TAG)
    }

    class TheatreModeFragmentArgumentsBundleFactory @Inject constructor() {
        /**
         * "viewInfo" is added only when the thumbnail is a `NetworkImageWidget`, and "stream"
         * always holds the model, even for VODs and clips. The caller's keys are copied in
         * afterwards, so they overwrite both of these. "forceLiveTheatre" is then dropped. For
         * example, {fromDeepLink=true, forceLiveTheatre=true} yields {stream, fromDeepLink=true}.
         */
        fun create(model: Playable, argumentsBundle: Bundle?, videoThumbnailView: View?): Bundle {
            return Bundle().apply {
                (videoThumbnailView as? NetworkImageWidget)?.let {
                    putParcelable(
                        "viewInfo",
                        Parcels.wrap(ViewInfo.fromVideoThumbnail(it))
                    )
                }
                putParcelable("stream", model)
                argumentsBundle?.let {
                    putAll(argumentsBundle)
                    remove("forceLiveTheatre")
                }
            }
        }
    }

    /**
     * Each call builds a new fragment instance paired with its companion tag constant.
     */
    class TheatreModeFragmentFactory @Inject constructor() {
        fun createLiveTheatreModeFragment(): Pair<TheatreModeFragment.Live, String> {
            return TheatreModeFragment.Live() to FRAGMENT_TAG_LIVE
        }

        fun createHostedTheatreModeFragment(): Pair<TheatreModeFragment.Hosted, String> {
            return TheatreModeFragment.Hosted() to FRAGMENT_TAG_HOSTING
        }

        fun createVodTheatreModeFragment(): Pair<TheatreModeFragment.Vod, String> {
            return TheatreModeFragment.Vod() to FRAGMENT_TAG_VIDEO
        }

        fun createClipTheatreModeFragment(): Pair<TheatreModeFragment.Clip, String> {
            return TheatreModeFragment.Clip() to FRAGMENT_TAG_CLIP
        }

        /**
         * The `when` is exhaustive over `Type`: `MultiView` is matched by equality and `Squad` by
         * type check.
         */
        fun createMultiStreamTheatreFragment(type: MultiStreamLauncherModel.Type): Pair<MultiStreamTheatreFragment, String> {
            return when (type) {
                MultiStreamLauncherModel.Type.MultiView -> MultiStreamTheatreFragment.MultiView() to FRAGMENT_TAG_MULTI_VIEW
                is MultiStreamLauncherModel.Type.Squad -> MultiStreamTheatreFragment.Squad() to FRAGMENT_TAG_SQUAD
            }
        }

        fun createWatchPartyTheatreFragment(): Pair<WatchPartyTheatreFragment, String> {
            return WatchPartyTheatreFragment() to FRAGMENT_TAG_WATCH_PARTY
        }
    }

    class TheatreModeFragmentProvider @Inject constructor(
        private val factory: TheatreModeFragmentFactory
    ) {
        /**
         * Partial models map to the same fragment as their full counterparts. Any other type,
         * including a `Playable` subtype not listed here, falls to the throwing branch.
         */
        fun create(model: Playable): Pair<Fragment, String> {
            return when {
                model is StreamModel || model is PartialStreamModel ->
                    factory.createLiveTheatreModeFragment()
                model is HostedStreamModel ->
                    factory.createHostedTheatreModeFragment()
                model is VodModel || model is PartialVodModel ->
                    factory.createVodTheatreModeFragment()
                model is ClipModel || model is PartialClipModel ->
                    factory.createClipTheatreModeFragment()
                model is MultiStreamLauncherModel ->
                    factory.createMultiStreamTheatreFragment(model.type)
                model is WatchPartyLauncherModel ->
                    factory.createWatchPartyTheatreFragment()
                else -> throw IllegalArgumentException("Trying to create a video presenter with unknown model : $model")
            }
        }
    }

    /**
     * These tags name the installed fragments, and `show` compares the provider's tag against
     * `FRAGMENT_TAG_LIVE` to decide on live-only setup.
     */
    companion object {
        private const val FRAGMENT_TAG_LIVE = "TheatreModeFragment.Live"
        private const val FRAGMENT_TAG_HOSTING = "TheatreModeFragment.Hosted"
        private const val FRAGMENT_TAG_VIDEO = "TheatreModeFragment.Vod"
        private const val FRAGMENT_TAG_CLIP = "TheatreModeFragment.Clip"
        private const val FRAGMENT_TAG_MULTI_VIEW = "MultiStreamTheatreFragment.MultiView"
        private const val FRAGMENT_TAG_SQUAD = "MultiStreamTheatreFragment.Squad"
        private const val FRAGMENT_TAG_WATCH_PARTY = "WatchPartyTheatreFragment"
        private const val PREVIEW_THEATRE_FRAGMENT_TAG = "PreviewTheatreFragmentTag"
    }
}

/**
 * This is true only when both ids parse and are equal.
 */
private fun MiniPlayerHandler.isPlaying(
    model: Playable,
    playableModelParser: PlayableModelParser
): Boolean {
    // If the handler's own id can't be parsed, the result is false, so two unparseable models
    // never count as the same item.
    return playableModelParser.parseModelItemId(playableModel)
        ?.let { playableModelParser.parseModelItemId(model) == it }
        ?: false
}
