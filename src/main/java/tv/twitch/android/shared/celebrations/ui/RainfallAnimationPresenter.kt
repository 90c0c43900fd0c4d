/*
 * Shows one rain of celebration assets at a time. A start call fetches the assets, inflates the
 * view and pushes a Running state, which the init subscription maps to the view delegate's own
 * state and renders. The view's completion event or a move to a minimized player mode pushes Idle
 * and releases the fetched assets. runningAssets and isLoadingAssets together make start calls
 * no-ops while a run is loading or showing. The mode is also checked on start.
 */
package tv.twitch.android.shared.celebrations.ui

import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.celebrations.R
import tv.twitch.android.shared.celebrations.animations.CelebrationsAssetFetcher
import tv.twitch.android.shared.celebrations.data.RainfallConfigManager
import tv.twitch.android.shared.celebrations.model.RainfallConfig
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider

/**
 * Rains the static celebration assets over the host's container (the host adds [viewFactory]'s
 * view to it). The rain stops when it has fallen, or when the player is minimized.
 */
class RainfallAnimationPresenter @Inject constructor(
    private val assetFetcher: CelebrationsAssetFetcher,
    private val configManager: RainfallConfigManager,
    val viewFactory: RainfallAnimationViewFactory,
    private val playerModeProvider: PlayerModeProvider
) : RxPresenter<RainfallAnimationPresenter.State, RainfallAnimationViewDelegate>() {

    /**
     * Each state maps one-to-one onto the view delegate's state in the init block.
     */
    sealed class State : PresenterState {
        object Idle : State()
        data class Running(val config: RainfallConfig, val assets: CelebrationsAssetFetcher.AssetResult) : State()
    }

    /**
     * Non-null exactly while a run is showing. It is the handle stopRainfallAnimation needs to
     * release the assets, and a null value makes that call return at once.
     */
    private var runningAssets: CelebrationsAssetFetcher.AssetResult? = null
    /**
     * True from the fetch call until it succeeds or fails, so start calls made while the fetch is
     * pending are ignored.
     */
    private var isLoadingAssets = false

    init {
        registerViewFactory(viewFactory)
        // distinctUntilChanged drops a repeated (view, state) pair. Because Running is a data
        // class, pushing an equal config and assets again does not render twice.
        viewAndStateObserver().distinctUntilChanged().directSubscribe { (view, state) ->
            view.render(
                when (state) {
                    State.Idle -> RainfallAnimationViewDelegate.State.Idle
                    is State.Running -> RainfallAnimationViewDelegate.State.Running(state.config, state.assets)
                }
            )
        }
        // Every emission of a minimized mode calls stop, which does nothing when no run is
        // showing.
        playerModeProvider.playerModeObserver().filter(::isMinimized).directSubscribe { stopRainfallAnimation() }
    }

    override fun attach(viewDelegate: RainfallAnimationViewDelegate) {
        super.attach(viewDelegate)
        // Disposed on view detach, so each attach subscribes to the events of the view being
        // attached.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                RainfallAnimationViewDelegate.Event.OnAnimationCompleted -> stopRainfallAnimation()
            }
        }
    }

    fun startRainfallAnimation() {
        // Three guards: a run already showing, a fetch already pending, or a minimized player. Any
        // one of them makes the call a no-op.
        if (runningAssets != null || isLoadingAssets || isMinimized(playerModeProvider.getActivePlayerMode())) return
        val config = configManager.getConfig()
        isLoadingAssets = true
        // No emote ids are passed; only the configured size goes to the fetcher.
        assetFetcher.loadAssetsWithEmoteIds(emptyList(), config.sizePx).asyncSubscribe({ assets ->
            isLoadingAssets = false
            runningAssets = assets
            // The view is inflated only once assets arrive, so nothing is inflated while loading
            // or after a failed fetch.
            viewFactory.inflate()
            pushState(State.Running(config, assets))
        }, {
            isLoadingAssets = false
            // A failure only clears the flag and logs. No state is pushed, so a later start call
            // can try again.
            CrashReporterUtil.logNonFatalException(it, R.string.failed_to_generate_confetti)
        })
    }

    private fun stopRainfallAnimation() {
        // runningAssets is cleared before releasing. If the completion event and a minimize both
        // arrive, the second call returns here and the assets are released once.
        val assets = runningAssets ?: return
        runningAssets = null
        pushState(State.Idle)
        // A release error is only logged; the state is already Idle.
        assets.releaseCompletable.asyncSubscribe({}, {
            CrashReporterUtil.logNonFatalException(it, R.string.failed_to_release_assets)
        })
    }

    /**
     * Four modes count as minimized, picture-in-picture among them.
     */
    private fun isMinimized(playerMode: PlayerMode) = playerMode == PlayerMode.MINIMIZED ||
        playerMode == PlayerMode.MINIMIZED_AUDIO_ONLY ||
        playerMode == PlayerMode.MINIMIZED_CHAT_ONLY ||
        playerMode == PlayerMode.PICTURE_IN_PICTURE
}
