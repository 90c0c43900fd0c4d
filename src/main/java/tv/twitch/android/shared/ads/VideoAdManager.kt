/*
 * Pairs each ad request with the most recently attached playback frame, checks whether the ad
 * should be requested, and only then hands the request to the client-side ad presenter. requestAds
 * and attachAdPlaybackFrame feed two subjects that combineLatest joins in init. Nothing flows
 * until both have emitted at least once, so a request made before any frame is attached waits for
 * one. Every eligibility outcome, including an error, is published as an EligibilityCheckCompleted
 * event. teardownVideoAdManager cancels pending checks.
 */
package tv.twitch.android.shared.ads

import android.view.ViewGroup
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.ads.eligibility.AdEligibilityFetcher
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.tracking.IAdTracker
import tv.twitch.android.shared.ads.vaes.IClientVideoAdPresenter
import tv.twitch.android.util.async
import tv.twitch.android.util.flow

/**
 * One per theatre: the player presenter's ad requests and the ads coordinator's playback frame meet here.
 */
@FragmentScope
class VideoAdManager @Inject constructor(
    private val adEligibilityFetcher: AdEligibilityFetcher,
    private val clientSideAdPresenter: IClientVideoAdPresenter,
    @Named private val adEventDispatcher: EventDispatcher<AdEvent>,
    private val adTracker: IAdTracker
) : BasePresenter() {

    private val disposable = CompositeDisposable()
    private val configurationChangedSubject = BehaviorSubject.create<Unit>()

    /**
     * Requests are not replayed. combineLatest keeps only the latest one, so a second request made
     * before a frame arrives replaces the first.
     */
    private val adRequestSubject = PublishSubject.create<AdRequestInfo>()
    private val adFrameAttachedSubject = PublishSubject.create<ViewGroup>()

    init {
        registerInternalObjectForLifecycleEvents(clientSideAdPresenter)
        // Pairs are compared by reference, so emitting the same objects again starts no new check.
        // A new frame paired with the old request does start one, and that request is checked
        // again.
        val requestAndFrame = Flowable.combineLatest(
            adRequestSubject.flow(), adFrameAttachedSubject.flow(),
            { adRequest, adPlayerFrame -> adRequest to adPlayerFrame })
            .distinctUntilChanged { a, b -> a.first === b.first && a.second === b.second }
        // The subscription ends when the presenter is destroyed. Checks already in flight live in the
        // disposable until teardown.
        directSubscribe(requestAndFrame, DisposeOn.DESTROY) { (adRequest, adPlayerFrame) ->
            checkAdEligibilityAndRequestAd(adRequest, adPlayerFrame)
        }

    }

    fun attachAdPlaybackFrame(adPlayerFrame: ViewGroup) {
        adFrameAttachedSubject.onNext(adPlayerFrame)
    }

    fun requestAds(adRequestInfo: AdRequestInfo) {
        // Scheduling is tracked for every call, before eligibility is known. The request itself is
        // tracked in requestAd only for eligible ads.
        adTracker.trackVideoAdScheduled(adRequestInfo)
        adRequestSubject.onNext(adRequestInfo)
    }

    private fun checkAdEligibilityAndRequestAd(adRequestInfo: AdRequestInfo, adPlayerFrame: ViewGroup) {
        // Kept in the composite so teardownVideoAdManager can cancel checks that have not finished
        // yet.
        disposable.add(
            adEligibilityFetcher.shouldRequestAd(adRequestInfo).async()
                .subscribe({ shouldRequest ->
                    if (shouldRequest) requestAd(adRequestInfo, adPlayerFrame)
                    // Pushed after requestAd, so listeners see the event once the presenter
                    // already holds the request.
                    adEventDispatcher.pushEvent(AdEvent.AdFetchEvent.EligibilityCheckCompleted(
                        shouldRequestAd = shouldRequest,
                        adRequestInfo = adRequestInfo
                    ))
                }, {
                    // An error from the fetcher is reported as ineligible, and no ad is requested.
                    adEventDispatcher.pushEvent(AdEvent.AdFetchEvent.EligibilityCheckCompleted(
                        shouldRequestAd = false,
                        adRequestInfo = adRequestInfo
                    ))
                })
        )
    }

    private fun requestAd(adRequestInfo: AdRequestInfo, adPlayerFrame: ViewGroup) {
        clientSideAdPresenter.requestAds(adRequestInfo, adPlayerFrame)
        adTracker.trackVideoAdRequest(adRequestInfo)
    }

    fun teardownVideoAdManager() {
        // A disposed composite also disposes anything added to it later, so eligibility checks
        // started after teardown are cancelled at once.
        disposable.dispose()
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        configurationChangedSubject.onNext(Unit)
    }
}
