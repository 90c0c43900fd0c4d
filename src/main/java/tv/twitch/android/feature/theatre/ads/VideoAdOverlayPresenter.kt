/*
 * Shows the overlay that appears over video during an ad. Ad metadata states from the metadata
 * provider become overlay states, and the overlay view is inflated when an ad starts and detached
 * when none plays. Once a view is attached, "learn more" clicks are paired with the current ad's
 * metadata, which reports a click event and opens the ad URL in a browser. The presenter also
 * registers itself as a source of obstructing views and answers from the attached view. State
 * starts as NoAdPlaying, and the view delegate is known only after attach.
 */
package tv.twitch.android.feature.theatre.ads

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ads.Obstruction
import tv.twitch.android.shared.ads.AdClickThroughRouter
import tv.twitch.android.shared.ads.AdMetadataInputProvider
import tv.twitch.android.shared.ads.AdMetadataState
import tv.twitch.android.shared.ads.VideoAdOverlayViewDelegateFactory
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.overlay.AdOverlayState
import tv.twitch.android.shared.ads.overlay.AdOverlayViewDelegate
import tv.twitch.android.shared.ads.overlay.AdOverlayViewEvent
import tv.twitch.android.shared.player.R
import tv.twitch.android.shared.player.ads.ObstructingViewsProvider
import tv.twitch.android.shared.player.ads.ObstructingViewsSupplier
import tv.twitch.android.util.CoreDateUtil

class VideoAdOverlayPresenter @Inject constructor(
    private val adMetadataInputProvider: AdMetadataInputProvider,
    private val coreDateUtil: CoreDateUtil,
    obstructingViewsSupplier: ObstructingViewsSupplier,
    @Named private val adEventDispatcher: EventDispatcher<AdEvent>,
    private val adClickThroughRouter: AdClickThroughRouter,
    private val activity: FragmentActivity,
    viewDelegateFactory: VideoAdOverlayViewDelegateFactory
) : RxPresenter<AdOverlayState, AdOverlayViewDelegate>(), ObstructingViewsProvider {
    /**
     * Kept so getObstructingViews can ask the attached view for its obstructions; it stays null
     * until attach runs.
     */
    private var viewDelegate: AdOverlayViewDelegate? = null

    /**
     * The inflate/detach and render subscriptions are set up before the first state push and
     * before metadata observation starts, so states pushed afterwards reach them.
     */
    init {
        registerSubPresenterForLifecycleEvents(adMetadataInputProvider)
        registerWithContainer(viewDelegateFactory)
        inflateViewOnStateChange(viewDelegateFactory)
        renderViewOnStateChange()
        pushState(AdOverlayState.NoAdPlaying)
        obstructingViewsSupplier.registerObstructingViews(this)
        observeDisplayEvents()
    }

    private fun inflateViewOnStateChange(viewDelegateFactory: VideoAdOverlayViewDelegateFactory) {
        // States are compared by class, so repeated AdPlaying updates such as each countdown
        // change do not inflate the view again. Only a switch between AdPlaying and NoAdPlaying
        // inflates or detaches.
        stateObserver()
            .distinctUntilChanged { state -> state.javaClass }
            .directSubscribe { state ->
                when (state) {
                    is AdOverlayState.AdPlaying -> {
                        viewDelegateFactory.inflate()
                    }
                    is AdOverlayState.NoAdPlaying -> {
                        viewDelegateFactory.detach()
                    }
                }
            }
    }

    private fun observeDisplayEvents() {
        adMetadataInputProvider.stateObserver()
            // Only consecutive NoAdPlaying states count as duplicates
            .distinctUntilChanged { t1, t2 ->
                t1 is AdMetadataState.NoAdPlaying && t2 is AdMetadataState.NoAdPlaying
            }
            .directSubscribe { state ->
                when (state) {
                    is AdMetadataState.AdPlaying -> {
                        // A remaining duration of zero or less is treated as no ad, which hides
                        // the overlay.
                        if (state.adMetadataInfo.remainingDuration > 0) {
                            val formattedTime =
                                coreDateUtil.convertSecondsToHMS(state.adMetadataInfo.remainingDuration)
                            val formattedIndex: Int?
                            val formattedTotal: Int?
                            if (state.adMetadataInfo.podLength > 1) {
                                formattedIndex = state.adMetadataInfo.podPosition + 1
                                formattedTotal = state.adMetadataInfo.podLength
                            } else {
                                formattedIndex = null
                                formattedTotal = null
                            }
                            // The last argument tells the overlay whether a click-through URL
                            // exists.
                            pushState(
                                AdOverlayState.AdPlaying(
                                    formattedTime,
                                    formattedIndex,
                                    formattedTotal,
                                    state.isPlayerMinimized,
                                    state.adMetadataInfo.url != null
                                )
                            )
                        } else {
                            pushState(AdOverlayState.NoAdPlaying)
                        }
                    }
                    is AdMetadataState.NoAdPlaying -> {
                        pushState(AdOverlayState.NoAdPlaying)
                    }
                }
            }
    }

    override fun attach(viewDelegate: AdOverlayViewDelegate) {
        super.attach(viewDelegate)
        // Each learn-more click takes the latest AdPlaying metadata. withLatestFrom drops clicks
        // that arrive before any AdPlaying state has been emitted.
        viewDelegate.eventObserver()
            .filter { it is AdOverlayViewEvent.OnLearnMoreClicked }
            .withLatestFrom(
                adMetadataInputProvider.stateObserver().ofType(AdMetadataState.AdPlaying::class.java)
            ) { adOverlayEvent, state -> adOverlayEvent to state }
            .directSubscribe { (_, state) ->
                val url = state.adMetadataInfo.url
                // Without a URL, the click is reported to the crash reporter instead of
                // navigating, and no click event is pushed.
                if (url != null) {
                    // The LearnMore click event is dispatched before the browser is launched.
                    adEventDispatcher.pushEvent(AdEvent.ClickEvent.LearnMore)
                    adClickThroughRouter.launchBrowserWithUrl(
                        activity,
                        url,
                        false,
                        true
                    )
                } else {
                    CrashReporterUtil.throwDebugAndLogProd(R.string.ad_overlay_info_is_null_learn_more_click_failed)
                }
            }
        this.viewDelegate = viewDelegate
    }

    override fun getObstructingViews(): Set<Obstruction> {
        // Returns an empty set when no view has been attached yet.
        return viewDelegate?.getObstructingViews() ?: emptySet()
    }
}
