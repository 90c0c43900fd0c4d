/*
 * Supplies MafsMultiStreamAdsAllocationPresenter to Dagger from five stored providers. get()
 * resolves all five in declaration order and passes them to newInstance(), which calls the
 * presenter's constructor with them in the same order. Each call creates a new presenter, and
 * create() only wraps the providers in a factory.
 */
package tv.twitch.android.feature.theatre.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.foreground.audio.ads.foreground.AudioAdsForegroundPresenter;
import tv.twitch.android.feature.theatre.ads.allocation.ClientAdRequestAllocatorExperiment;
import tv.twitch.android.feature.theatre.ads.allocation.ClientVideoAdRequestAllocator;
import tv.twitch.android.shared.ads.tracking.AdTracker;

public final class MafsMultiStreamAdsAllocationPresenter_Factory implements Factory<MafsMultiStreamAdsAllocationPresenter> {
    /**
     * The providers stay unresolved until get(). The allocation presenter's dependencies,
     * including the client ad request allocator and its experiment, are therefore built only when
     * the presenter is requested.
     */
    private final Provider<AdEdgeAllocationPresenter> adEdgeAllocationPresenterProvider;
    private final Provider<AudioAdsForegroundPresenter> audioAdsForegroundPresenterProvider;
    private final Provider<AdTracker> adTrackerProvider;
    private final Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider;
    private final Provider<ClientAdRequestAllocatorExperiment> clientAdRequestAllocatorExperimentProvider;

    public MafsMultiStreamAdsAllocationPresenter_Factory(Provider<AdEdgeAllocationPresenter> provider, Provider<AudioAdsForegroundPresenter> provider2, Provider<AdTracker> provider3, Provider<ClientVideoAdRequestAllocator> provider4, Provider<ClientAdRequestAllocatorExperiment> provider5) {
        this.adEdgeAllocationPresenterProvider = provider;
        this.audioAdsForegroundPresenterProvider = provider2;
        this.adTrackerProvider = provider3;
        this.clientVideoAdRequestAllocatorProvider = provider4;
        this.clientAdRequestAllocatorExperimentProvider = provider5;
    }

    @Override // javax.inject.Provider
    public MafsMultiStreamAdsAllocationPresenter get() {
        // Every dependency is fetched eagerly here. If any provider throws, the exception
        // propagates and no presenter is created.
        return newInstance(this.adEdgeAllocationPresenterProvider.get(), this.audioAdsForegroundPresenterProvider.get(), this.adTrackerProvider.get(), this.clientVideoAdRequestAllocatorProvider.get(), this.clientAdRequestAllocatorExperimentProvider.get());
    }

    public static MafsMultiStreamAdsAllocationPresenter_Factory create(Provider<AdEdgeAllocationPresenter> provider, Provider<AudioAdsForegroundPresenter> provider2, Provider<AdTracker> provider3, Provider<ClientVideoAdRequestAllocator> provider4, Provider<ClientAdRequestAllocatorExperiment> provider5) {
        return new MafsMultiStreamAdsAllocationPresenter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets callers that already hold the five dependencies build the presenter without going
     * through providers. Arguments pass straight through in order.
     */
    public static MafsMultiStreamAdsAllocationPresenter newInstance(AdEdgeAllocationPresenter adEdgeAllocationPresenter, AudioAdsForegroundPresenter audioAdsForegroundPresenter, AdTracker adTracker, ClientVideoAdRequestAllocator clientVideoAdRequestAllocator, ClientAdRequestAllocatorExperiment clientAdRequestAllocatorExperiment) {
        return new MafsMultiStreamAdsAllocationPresenter(adEdgeAllocationPresenter, audioAdsForegroundPresenter, adTracker, clientVideoAdRequestAllocator, clientAdRequestAllocatorExperiment);
    }
}
