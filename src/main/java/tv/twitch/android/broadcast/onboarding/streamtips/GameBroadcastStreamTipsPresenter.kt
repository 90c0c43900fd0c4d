/*
 * Drives the stream tips screen: on attach it fills the list with five tips and turns Next clicks
 * into emissions on a shared subject, and while active it pairs those clicks with the next setup
 * requirement and routes there. Back press feeds the same subject, so it behaves like Next. The
 * subject keeps no history, so clicks sent while no onActive subscription exists are lost.
 */
package tv.twitch.android.broadcast.onboarding.streamtips

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirement
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirementsProvider
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.broadcast.GameBroadcastStreamTipsRepository
import tv.twitch.android.util.flow
import tv.twitch.android.util.mainThread

class GameBroadcastStreamTipsPresenter @Inject constructor(
    private val router: InternalBroadcastRouter,
    private val gameBroadcastRequirementsProvider: GameBroadcastRequirementsProvider,
    private val tracker: GameBroadcastSetupTracker,
    private val repository: GameBroadcastStreamTipsRepository,
    private val adapterBinder: GameBroadcastStreamTipsAdapterBinder,
    ivsBroadcastingExperiment: IvsBroadcastingExperiment,
) : RxPresenter<PresenterState, GameBroadcastStreamTipsViewDelegate>(), BackPressListener {

    /**
     * Built once at construction, so the experiment flag is read a single time; the first slot
     * shows the volume tip when system audio capture is enabled and the headphone tip otherwise,
     * followed by four fixed tips.
     */
    private val streamTips = listOf(
        // If system audio capture is available, we show the volume tip.
        if (ivsBroadcastingExperiment.isSystemAudioCaptureEnabled()) {
            GameBroadcastStreamTipModel(R.string.game_broadcast_stream_tips_volume_level_tip_header, R.string.game_broadcast_stream_tips_volume_level_tip_body)
        } else {
            GameBroadcastStreamTipModel(R.string.game_broadcast_stream_tips_headphone_tip_header, R.string.game_broadcast_stream_tips_headphone_tip_body)
        },
        GameBroadcastStreamTipModel(R.string.game_broadcast_stream_tips_microphone_tip_header, R.string.game_broadcast_stream_tips_microphone_tip_body),
        GameBroadcastStreamTipModel(R.string.game_broadcast_stream_tips_notification_tip_header, R.string.game_broadcast_stream_tips_notification_tip_body),
        GameBroadcastStreamTipModel(R.string.game_broadcast_stream_tips_privacy_tip_header, R.string.game_broadcast_stream_tips_privacy_tip_body),
        GameBroadcastStreamTipModel(R.string.game_broadcast_stream_tips_device_lock_tip_header, R.string.game_broadcast_stream_tips_device_lock_tip_body),
    )

    /**
     * Shared by the Next button and back press; it replays nothing to late subscribers.
     */
    private val clickSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun attach(viewDelegate: GameBroadcastStreamTipsViewDelegate) {
        super.attach(viewDelegate)

        viewDelegate.setAdapter(adapterBinder.adapter)
        // The tips are passed to the binder on every attach, so a recreated view gets them again.
        adapterBinder.bind(streamTips)

        viewDelegate.eventObserver().ofType(GameBroadcastStreamTipsViewDelegate.Event.NextClicked::class.java)
            .directSubscribe {
                clickSubject.onNext(Unit)
            }
    }

    override fun onActive() {
        super.onActive()

        // combineLatest emits only after both a click and a requirement have arrived, then reuses
        // the latest click, so a later requirement emission routes again without a new click.
        // Example: requirement A arrives and nothing happens; the user taps Next, tips are marked
        // seen and A is routed; if B then arrives, B is routed too. The page view is tracked when
        // this chain is subscribed, that is on each activation.
        Flowable.combineLatest(
            clickSubject.flow().doOnNext { repository.updateStreamTipsSeen(true) },
            gameBroadcastRequirementsProvider.observeNextRequirement(),
            BiFunction<Unit, GameBroadcastRequirement, GameBroadcastRequirement> { _, nextRequirement -> nextRequirement },
        )
            .mainThread()
            .doOnSubscribe { tracker.trackStreamTipsPageView() }
            .directSubscribe(DisposeOn.INACTIVE) { nextRequirement ->
                router.routeToRequirement("GameBroadcastStreamTipsFragmentTag", nextRequirement)
            }
    }

    /**
     * Always consumes the back press and advances like Next instead of leaving the screen.
     */
    override fun onBackPressed(): Boolean {
        clickSubject.onNext(Unit)
        return true
    }
}
