/*
 * Emits a Unit on tickFlowable once per second while playback counts as active. bind folds the
 * audio-only and player-state streams into one boolean, and each change of that boolean restarts a
 * one-second interval whose values pass as ticks only when true. Ad state arrives through a
 * subscription made at construction and is kept in a field that the combiner reads.
 */
package tv.twitch.android.shared.player.trackers

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.chromecast.IChromecastHelper
import tv.twitch.android.shared.player.models.PlayerPresenterState

class PlayerTimer @Inject constructor(
    private val chromecastHelper: IChromecastHelper?,
    @Named("MainThreadScheduler") private val mainThreadScheduler: Scheduler,
    theatreAdsStateProvider: TheatreAdsStateProvider
) :
    BasePresenter() {

    val tickFlowable: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Set by the ad-state subscription but read only when audioOnly or playerState emits, so an ad
     * change alone does not re-evaluate the timer.
     */
    private var isAdPlaying = false
    private var emitDuringAd = false

    init {
        registerInternalObjectForLifecycleEvents(theatreAdsStateProvider)
        directSubscribe(
            theatreAdsStateProvider.isVideoAdActive(),
            onNext = { isAdPlaying = it }
        )
    }

    fun bind(playerStateFlowable: Flowable<PlayerPresenterState>, audioOnlyFlowable: Flowable<Boolean>) {
        // Clears earlier subscriptions before the new timer is built.
        disposeAll()

        val timerFlowable = Flowable.combineLatest(
            audioOnlyFlowable,
            playerStateFlowable,
            { audioOnly, playerState ->
                if (audioOnly || (isAdPlaying && !emitDuringAd)) {
                    false
                } else {
                    playerState == PlayerPresenterState.Playing || chromecastHelper?.isPlaying() == true
                }
            })
            .distinctUntilChanged()
            .switchMap { emit ->
                Flowable.interval(1, TimeUnit.SECONDS, mainThreadScheduler)
                    .map { emit }
            }
            .filter { emit -> emit }
            .subscribeOn(AndroidSchedulers.mainThread())

        directSubscribe(timerFlowable, onNext = {
            tickFlowable.onNext(Unit)
        })
    }
}
