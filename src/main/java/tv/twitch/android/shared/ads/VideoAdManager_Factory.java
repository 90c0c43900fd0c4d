/*
 * Dagger factory for VideoAdManager, which is built from four dependencies: an eligibility
 * fetcher, a client video ad presenter, an AdEvent dispatcher and an ad tracker. get() resolves
 * each dependency from its Provider and passes them positionally to newInstance, which calls the
 * constructor. create builds the factory from the four Providers in that same order.
 */
package tv.twitch.android.shared.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.ads.eligibility.AdEligibilityFetcher;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.ads.tracking.IAdTracker;
import tv.twitch.android.shared.ads.vaes.IClientVideoAdPresenter;

public final class VideoAdManager_Factory implements Factory<VideoAdManager> {
    private final Provider<AdEligibilityFetcher> adEligibilityFetcherProvider;
    private final Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider;
    private final Provider<IAdTracker> adTrackerProvider;
    private final Provider<IClientVideoAdPresenter> clientSideAdPresenterProvider;

    /**
     * Parameters arrive in the order fetcher, presenter, dispatcher, tracker, which is not the
     * field declaration order, and create and newInstance keep that parameter order.
     */
    public VideoAdManager_Factory(Provider<AdEligibilityFetcher> provider, Provider<IClientVideoAdPresenter> provider2, Provider<EventDispatcher<AdEvent>> provider3, Provider<IAdTracker> provider4) {
        this.adEligibilityFetcherProvider = provider;
        this.clientSideAdPresenterProvider = provider2;
        this.adEventDispatcherProvider = provider3;
        this.adTrackerProvider = provider4;
    }

    @Override // javax.inject.Provider
    public VideoAdManager get() {
        // The four providers are resolved left to right on every call, so each call returns a new
        // VideoAdManager built from freshly obtained dependencies.
        return newInstance(this.adEligibilityFetcherProvider.get(), this.clientSideAdPresenterProvider.get(), this.adEventDispatcherProvider.get(), this.adTrackerProvider.get());
    }

    public static VideoAdManager_Factory create(Provider<AdEligibilityFetcher> provider, Provider<IClientVideoAdPresenter> provider2, Provider<EventDispatcher<AdEvent>> provider3, Provider<IAdTracker> provider4) {
        return new VideoAdManager_Factory(provider, provider2, provider3, provider4);
    }

    public static VideoAdManager newInstance(AdEligibilityFetcher adEligibilityFetcher, IClientVideoAdPresenter iClientVideoAdPresenter, EventDispatcher<AdEvent> eventDispatcher, IAdTracker iAdTracker) {
        return new VideoAdManager(adEligibilityFetcher, iClientVideoAdPresenter, eventDispatcher, iAdTracker);
    }
}
