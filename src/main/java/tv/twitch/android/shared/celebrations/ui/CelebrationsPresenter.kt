/*
 * Connects two celebration sources, the pubsub provider bound to a channel and the debug
 * presenter's provider, to a view delegate. Both sources are registered as sub-presenters so they
 * follow this presenter's lifecycle. Callers bind a channel id and attach a container. The merged
 * stream flows only from attach until the view detaches. A celebration loads its assets, then
 * pushes Running, which the init subscription turns into a view state carrying the celebration's
 * config. When the view reports completion, the assets are released and the state returns to Idle.
 */
package tv.twitch.android.shared.celebrations.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.celebrations.R
import tv.twitch.android.shared.celebrations.animations.CelebrationsAssetFetcher
import tv.twitch.android.shared.celebrations.data.CelebrationConfigManager
import tv.twitch.android.shared.celebrations.data.DebugCelebrationsPresenter
import tv.twitch.android.shared.celebrations.data.PubSubCelebrationsProvider
import tv.twitch.android.shared.celebrations.model.CelebrationEvent

/**
 * Plays the channel's celebrations (and, in debug builds with the debug preference on, the test
 * ones) over a container, one at a time: a celebration that arrives while another plays is dropped.
 */
class CelebrationsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val pubSubCelebrationsProvider: PubSubCelebrationsProvider,
    private val debugCelebrationsPresenter: DebugCelebrationsPresenter,
    private val assetFetcher: CelebrationsAssetFetcher,
    private val configManager: CelebrationConfigManager,
    private val viewDelegateFactory: CelebrationsViewDelegate.Factory
) : RxPresenter<CelebrationsPresenter.State, CelebrationsViewDelegate>() {

    sealed class State : PresenterState {
        object Idle : State()
        data class Running(val event: CelebrationEvent, val assets: CelebrationsAssetFetcher.AssetResult) : State()
    }

    /**
     * Set before the assets load, not when they arrive, so an event that comes in during loading
     * is dropped too. It is cleared on completion, on detach or on a failed load.
     */
    private var isPlaying = false
    /**
     * Assets of the celebration on screen, kept so that detaching can release them.
     */
    private var runningAssets: CelebrationsAssetFetcher.AssetResult? = null

    init {
        registerSubPresentersForLifecycleEvents(pubSubCelebrationsProvider, debugCelebrationsPresenter)
        // distinctUntilChanged skips a repeated view and state pair, so the same state is not
        // rendered twice.
        viewAndStateObserver().distinctUntilChanged().directSubscribe { (view, state) ->
            view.render(
                when (state) {
                    State.Idle -> CelebrationsViewDelegate.State.Idle
                    is State.Running ->
                        CelebrationsViewDelegate.State.Running(state.event, configManager.getConfig(state.event), state.assets)
                }
            )
        }
    }

    /** Plays the celebrations of the channel with this id. */
    fun bind(channelId: Int) {
        pubSubCelebrationsProvider.bind(channelId)
    }

    /** Shows the celebrations (and the debug controls, when enabled) over [container]. */
    fun attachViewToContainer(container: ViewGroup) {
        // The debug flag decides whether the delegate gets debug controls. The debug presenter
        // attaches only when those controls exist.
        val viewDelegate = viewDelegateFactory.create(activity, container, debugCelebrationsPresenter.shouldShowDebug())
        viewDelegate.debugViewDelegate?.let(debugCelebrationsPresenter::attach)
        attach(viewDelegate)
    }

    override fun attach(viewDelegate: CelebrationsViewDelegate) {
        super.attach(viewDelegate)
        // Celebrations play only while there is a view to play them on.
        Flowable.merge(
            pubSubCelebrationsProvider.celebrationsObserver(),
            debugCelebrationsPresenter.celebrationsProvider.celebrationsObserver()
        ).filter { it.container.celebration.enabled }.asyncSubscribe(DisposeOn.VIEW_DETACHED, ::playCelebration)
        // The view reports which assets finished, and those are the ones released.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is CelebrationsViewDelegate.Event.OnCelebrationCompleted -> finishCelebration(event.assets)
            }
        }
    }

    override fun onViewDetached() {
        // Releases whatever is running before the base detach runs. With nothing playing,
        // runningAssets is null and only the flag and state reset.
        finishCelebration(runningAssets)
        super.onViewDetached()
    }

    private fun finishCelebration(assets: CelebrationsAssetFetcher.AssetResult?) {
        // The release runs asynchronously and a failure is only logged; the state resets
        // immediately without waiting for it.
        assets?.releaseCompletable?.asyncSubscribe({}, {
            CrashReporterUtil.logNonFatalException(it, R.string.failed_to_release_assets)
        })
        runningAssets = null
        isPlaying = false
        pushState(State.Idle)
    }

    private fun playCelebration(event: CelebrationEvent) {
        // Drops the event while another celebration is loading or playing.
        if (isPlaying) return
        isPlaying = true
        // The asset size comes from the same config the view later uses to render.
        val size = configManager.getConfig(event).sizePx
        assetFetcher.loadAssets(event.container, size).asyncSubscribe({ assets ->
            runningAssets = assets
            pushState(State.Running(event, assets))
        }, {
            // A failed load clears the flag so the next event can play, and no Running state is
            // pushed.
            isPlaying = false
            CrashReporterUtil.logNonFatalException(it, R.string.failed_to_generate_confetti)
        })
    }
}
