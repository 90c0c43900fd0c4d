/*
 * Creates MultiStreamAdsCoordinatorPresenter instances for Dagger from ten stored providers. The
 * constructor and create() only store the providers. get() resolves each one in declaration order
 * and passes the results to newInstance(), which forwards them by position to the presenter
 * constructor. Each get() call builds a new presenter; whether the injected coordinators and
 * managers are shared instances depends on how their providers are bound.
 */
package tv.twitch.android.feature.theatre.ads;

import com.amazon.ads.video.viewability.ViewabilityMeasurement;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.app.install.AppInstallCoordinator;
import tv.twitch.android.feature.theatre.ads.coordinators.ClientAdTrackingCoordinator;
import tv.twitch.android.feature.theatre.ads.coordinators.SureStreamCoordinator;
import tv.twitch.android.shared.ad.context.AdSessionContextProvider;
import tv.twitch.android.shared.ads.PlayerAdEventUpdater;
import tv.twitch.android.shared.ads.VideoAdManager;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter;

/**
 * Because Factory extends Provider, this class can serve directly as the Provider for the
 * multi-stream coordinator presenter.
 */
public final class MultiStreamAdsCoordinatorPresenter_Factory implements Factory<MultiStreamAdsCoordinatorPresenter> {
    private final Provider<AppInstallCoordinator> appInstallCoordinatorProvider;
    private final Provider<SureStreamCoordinator> sureStreamCoordinatorProvider;
    private final Provider<ClientAdTrackingCoordinator> clientAdTrackingCoordinatorProvider;
    private final Provider<VideoAdManager> videoAdManagerProvider;
    /**
     * The bound type is MafsMultiStreamAdsAllocationPresenter, the same class that
     * MafsMultiStreamAdsAllocationPresenter_Factory above constructs, so any binding feeding this
     * field must produce that concrete class.
     */
    private final Provider<MafsMultiStreamAdsAllocationPresenter> multiStreamAdsAllocationPresenterProvider;
    private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;
    private final Provider<PlayerAdEventUpdater> playerAdEventUpdaterProvider;
    private final Provider<AdSessionContextProvider> adSessionContextProvider;
    /**
     * Typed by the IAdPlayerPresenter interface, not a concrete player presenter. Unlike the
     * player provider in the live factory, it is resolved in get(), so the presenter receives an
     * instance rather than a Provider.
     */
    private final Provider<IAdPlayerPresenter> adPlayerPresenterProvider;
    private final Provider<ViewabilityMeasurement> viewabilityMeasurementProvider;

    /**
     * Parameters are matched to fields by position. All ten have distinct types, so reordering
     * them breaks compilation rather than wiring the wrong dependency.
     */
    public MultiStreamAdsCoordinatorPresenter_Factory(Provider<AppInstallCoordinator> provider, Provider<SureStreamCoordinator> provider2, Provider<ClientAdTrackingCoordinator> provider3, Provider<VideoAdManager> provider4, Provider<MafsMultiStreamAdsAllocationPresenter> provider5, Provider<TheatreAdsStateProvider> provider6, Provider<PlayerAdEventUpdater> provider7, Provider<AdSessionContextProvider> provider8, Provider<IAdPlayerPresenter> provider9, Provider<ViewabilityMeasurement> provider10) {
        this.appInstallCoordinatorProvider = provider;
        this.sureStreamCoordinatorProvider = provider2;
        this.clientAdTrackingCoordinatorProvider = provider3;
        this.videoAdManagerProvider = provider4;
        this.multiStreamAdsAllocationPresenterProvider = provider5;
        this.theatreAdsStateProvider = provider6;
        this.playerAdEventUpdaterProvider = provider7;
        this.adSessionContextProvider = provider8;
        this.adPlayerPresenterProvider = provider9;
        this.viewabilityMeasurementProvider = provider10;
    }

    @Override // javax.inject.Provider
    public MultiStreamAdsCoordinatorPresenter get() {
        // All ten providers are resolved before construction. The ad player presenter and
        // viewability measurement must therefore be obtainable at the moment the coordinator is
        // requested, and a throw from any provider stops creation.
        return newInstance(this.appInstallCoordinatorProvider.get(), this.sureStreamCoordinatorProvider.get(), this.clientAdTrackingCoordinatorProvider.get(), this.videoAdManagerProvider.get(), this.multiStreamAdsAllocationPresenterProvider.get(), this.theatreAdsStateProvider.get(), this.playerAdEventUpdaterProvider.get(), this.adSessionContextProvider.get(), this.adPlayerPresenterProvider.get(), this.viewabilityMeasurementProvider.get());
    }

    public static MultiStreamAdsCoordinatorPresenter_Factory create(Provider<AppInstallCoordinator> provider, Provider<SureStreamCoordinator> provider2, Provider<ClientAdTrackingCoordinator> provider3, Provider<VideoAdManager> provider4, Provider<MafsMultiStreamAdsAllocationPresenter> provider5, Provider<TheatreAdsStateProvider> provider6, Provider<PlayerAdEventUpdater> provider7, Provider<AdSessionContextProvider> provider8, Provider<IAdPlayerPresenter> provider9, Provider<ViewabilityMeasurement> provider10) {
        return new MultiStreamAdsCoordinatorPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Static constructor for callers that already hold resolved dependencies. Arguments pass
     * straight through in order, with no checks.
     */
    public static MultiStreamAdsCoordinatorPresenter newInstance(AppInstallCoordinator appInstallCoordinator, SureStreamCoordinator sureStreamCoordinator, ClientAdTrackingCoordinator clientAdTrackingCoordinator, VideoAdManager videoAdManager, MafsMultiStreamAdsAllocationPresenter mafsMultiStreamAdsAllocationPresenter, TheatreAdsStateProvider theatreAdsStateProvider, PlayerAdEventUpdater playerAdEventUpdater, AdSessionContextProvider adSessionContextProvider, IAdPlayerPresenter iAdPlayerPresenter, ViewabilityMeasurement viewabilityMeasurement) {
        return new MultiStreamAdsCoordinatorPresenter(appInstallCoordinator, sureStreamCoordinator, clientAdTrackingCoordinator, videoAdManager, mafsMultiStreamAdsAllocationPresenter, theatreAdsStateProvider, playerAdEventUpdater, adSessionContextProvider, iAdPlayerPresenter, viewabilityMeasurement);
    }
}
