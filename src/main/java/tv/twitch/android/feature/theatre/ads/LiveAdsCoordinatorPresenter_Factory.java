/*
 * Builds LiveAdsCoordinatorPresenter instances for Dagger, keeping one Provider per constructor
 * dependency and resolving them only when get() is called. The constructor and create() store 22
 * providers in a fixed order. get() calls get() on 21 of them and passes the results, plus the
 * unresolved RxStreamPlayerPresenter provider, to newInstance(), which forwards everything by
 * position to the presenter's constructor. No state is kept between calls beyond the stored
 * providers, so each get() yields a new presenter; whether its dependencies are shared depends on
 * how those providers are bound.
 */
package tv.twitch.android.feature.theatre.ads;

import com.amazon.ads.video.viewability.ViewabilityMeasurement;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.feature.app.install.AppInstallCoordinator;
import tv.twitch.android.feature.foreground.audio.ads.AudioAdsDebugPresenter;
import tv.twitch.android.feature.foreground.audio.ads.foreground.AudioAdsForegroundPresenter;
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter;
import tv.twitch.android.feature.theatre.ads.coordinators.AdOverlayCoordinator;
import tv.twitch.android.feature.theatre.ads.coordinators.ClientAdTrackingCoordinator;
import tv.twitch.android.feature.theatre.ads.coordinators.LiveClientAdAllocationCoordinator;
import tv.twitch.android.feature.theatre.ads.coordinators.PbypCoordinator;
import tv.twitch.android.feature.theatre.ads.coordinators.SureStreamCoordinator;
import tv.twitch.android.feature.theatre.metadata.AdMetadataPresenter;
import tv.twitch.android.feature.theatre.refactor.RxStreamPlayerPresenter;
import tv.twitch.android.provider.experiments.helpers.DisplayAdsExperimentHelper;
import tv.twitch.android.shared.ad.context.AdSessionContextProvider;
import tv.twitch.android.shared.ads.PlayerAdEventUpdater;
import tv.twitch.android.shared.ads.VideoAdManager;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.display.ads.theatre.StreamDisplayAdsDebugPresenter;
import tv.twitch.android.shared.display.ads.theatre.StreamDisplayAdsPresenter;

/**
 * Factory extends javax.inject.Provider, so this class can be used wherever a Provider of the
 * presenter is expected.
 */
public final class LiveAdsCoordinatorPresenter_Factory implements Factory<LiveAdsCoordinatorPresenter> {
    /**
     * The 22 provider fields are final and set once in the constructor. None is resolved there, so
     * building the factory does not construct any ad coordinator or presenter.
     */
    private final Provider<AppInstallCoordinator> appInstallCoordinatorProvider;
    private final Provider<AdOverlayCoordinator> adOverlayCoordinatorProvider;
    private final Provider<SureStreamCoordinator> sureStreamCoordinatorProvider;
    private final Provider<PbypCoordinator> pbypCoordinatorProvider;
    private final Provider<AdMetadataPresenter> adMetadataPresenterProvider;
    private final Provider<ClientAdTrackingCoordinator> clientAdTrackingCoordinatorProvider;
    /**
     * Dagger keys this binding on the full generic type Flowable<AdEvent>, so only a binding for a
     * Flowable of AdEvent satisfies it, not one for any other Flowable.
     */
    private final Provider<Flowable<AdEvent>> adEventsFlowableProvider;
    private final Provider<MultiplayerAdsPresenter> multiplayerAdsPresenterProvider;
    private final Provider<StreamDisplayAdsPresenter> streamDisplayAdsPresenterProvider;
    private final Provider<StreamDisplayAdsDebugPresenter> streamDisplayAdsDebugPresenterProvider;
    private final Provider<DisplayAdsExperimentHelper> displayAdsExperimentHelperProvider;
    private final Provider<LiveAdsAllocationPresenter> liveAdsAllocationPresenterProvider;
    private final Provider<VideoAdManager> videoAdManagerProvider;
    /**
     * Holds a Provider of TheatreAdsStateProvider, not the state provider itself. The same holds
     * for audioAdBackgroundContextProvider and adSessionContextProvider below, which must also be
     * resolved with get() before use.
     */
    private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;
    private final Provider<AudioAdsForegroundPresenter> audioAdsForegroundPresenterProvider;
    private final Provider<AudioAdsDebugPresenter> audioAdsDebugPresenterProvider;
    /**
     * Unlike every other field, the factory never resolves this provider. It is handed through
     * as-is, so the presenter can call get() on it whenever, and as often as, it chooses.
     */
    private final Provider<RxStreamPlayerPresenter> playerPresenterProvider;
    private final Provider<PlayerAdEventUpdater> playerAdEventUpdaterProvider;
    private final Provider<AudioAdBackgroundContextProvider> audioAdBackgroundContextProvider;
    private final Provider<AdSessionContextProvider> adSessionContextProvider;
    private final Provider<ViewabilityMeasurement> viewabilityMeasurementProvider;
    private final Provider<LiveClientAdAllocationCoordinator> liveClientAdAllocationCoordinatorProvider;

    /**
     * Parameters are matched to fields by position. Because all 22 have distinct types, a
     * mismatched order fails to compile rather than wiring the wrong dependency.
     */
    public LiveAdsCoordinatorPresenter_Factory(Provider<AppInstallCoordinator> provider, Provider<AdOverlayCoordinator> provider2, Provider<SureStreamCoordinator> provider3, Provider<PbypCoordinator> provider4, Provider<AdMetadataPresenter> provider5, Provider<ClientAdTrackingCoordinator> provider6, Provider<Flowable<AdEvent>> provider7, Provider<MultiplayerAdsPresenter> provider8, Provider<StreamDisplayAdsPresenter> provider9, Provider<StreamDisplayAdsDebugPresenter> provider10, Provider<DisplayAdsExperimentHelper> provider11, Provider<LiveAdsAllocationPresenter> provider12, Provider<VideoAdManager> provider13, Provider<TheatreAdsStateProvider> provider14, Provider<AudioAdsForegroundPresenter> provider15, Provider<AudioAdsDebugPresenter> provider16, Provider<RxStreamPlayerPresenter> provider17, Provider<PlayerAdEventUpdater> provider18, Provider<AudioAdBackgroundContextProvider> provider19, Provider<AdSessionContextProvider> provider20, Provider<ViewabilityMeasurement> provider21, Provider<LiveClientAdAllocationCoordinator> provider22) {
        this.appInstallCoordinatorProvider = provider;
        this.adOverlayCoordinatorProvider = provider2;
        this.sureStreamCoordinatorProvider = provider3;
        this.pbypCoordinatorProvider = provider4;
        this.adMetadataPresenterProvider = provider5;
        this.clientAdTrackingCoordinatorProvider = provider6;
        this.adEventsFlowableProvider = provider7;
        this.multiplayerAdsPresenterProvider = provider8;
        this.streamDisplayAdsPresenterProvider = provider9;
        this.streamDisplayAdsDebugPresenterProvider = provider10;
        this.displayAdsExperimentHelperProvider = provider11;
        this.liveAdsAllocationPresenterProvider = provider12;
        this.videoAdManagerProvider = provider13;
        this.theatreAdsStateProvider = provider14;
        this.audioAdsForegroundPresenterProvider = provider15;
        this.audioAdsDebugPresenterProvider = provider16;
        this.playerPresenterProvider = provider17;
        this.playerAdEventUpdaterProvider = provider18;
        this.audioAdBackgroundContextProvider = provider19;
        this.adSessionContextProvider = provider20;
        this.viewabilityMeasurementProvider = provider21;
        this.liveClientAdAllocationCoordinatorProvider = provider22;
    }

    /**
     * Implements Provider.get(). Every call constructs a fresh LiveAdsCoordinatorPresenter through
     * newInstance(), and the factory caches nothing, so any single-instance behaviour has to be
     * added around it.
     */
    @Override // javax.inject.Provider
    public LiveAdsCoordinatorPresenter get() {
        // Dependencies are resolved left to right in declaration order, so any side effects of
        // constructing them happen in that order. playerPresenterProvider is the one argument
        // passed without get(), matching the Provider<RxStreamPlayerPresenter> parameter of
        // newInstance(). If any provider throws, no presenter is built.
        return newInstance(this.appInstallCoordinatorProvider.get(), this.adOverlayCoordinatorProvider.get(), this.sureStreamCoordinatorProvider.get(), this.pbypCoordinatorProvider.get(), this.adMetadataPresenterProvider.get(), this.clientAdTrackingCoordinatorProvider.get(), this.adEventsFlowableProvider.get(), this.multiplayerAdsPresenterProvider.get(), this.streamDisplayAdsPresenterProvider.get(), this.streamDisplayAdsDebugPresenterProvider.get(), this.displayAdsExperimentHelperProvider.get(), this.liveAdsAllocationPresenterProvider.get(), this.videoAdManagerProvider.get(), this.theatreAdsStateProvider.get(), this.audioAdsForegroundPresenterProvider.get(), this.audioAdsDebugPresenterProvider.get(), this.playerPresenterProvider, this.playerAdEventUpdaterProvider.get(), this.audioAdBackgroundContextProvider.get(), this.adSessionContextProvider.get(), this.viewabilityMeasurementProvider.get(), this.liveClientAdAllocationCoordinatorProvider.get());
    }

    /**
     * Only forwards the 22 providers to the constructor, unresolved and unchecked, so a null
     * provider is not detected here.
     */
    public static LiveAdsCoordinatorPresenter_Factory create(Provider<AppInstallCoordinator> provider, Provider<AdOverlayCoordinator> provider2, Provider<SureStreamCoordinator> provider3, Provider<PbypCoordinator> provider4, Provider<AdMetadataPresenter> provider5, Provider<ClientAdTrackingCoordinator> provider6, Provider<Flowable<AdEvent>> provider7, Provider<MultiplayerAdsPresenter> provider8, Provider<StreamDisplayAdsPresenter> provider9, Provider<StreamDisplayAdsDebugPresenter> provider10, Provider<DisplayAdsExperimentHelper> provider11, Provider<LiveAdsAllocationPresenter> provider12, Provider<VideoAdManager> provider13, Provider<TheatreAdsStateProvider> provider14, Provider<AudioAdsForegroundPresenter> provider15, Provider<AudioAdsDebugPresenter> provider16, Provider<RxStreamPlayerPresenter> provider17, Provider<PlayerAdEventUpdater> provider18, Provider<AudioAdBackgroundContextProvider> provider19, Provider<AdSessionContextProvider> provider20, Provider<ViewabilityMeasurement> provider21, Provider<LiveClientAdAllocationCoordinator> provider22) {
        return new LiveAdsCoordinatorPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22);
    }

    /**
     * Builds the presenter directly from already-resolved dependencies, except that the player
     * presenter is still taken as a Provider. Arguments reach the presenter constructor in the
     * order they are received, with no checks.
     */
    public static LiveAdsCoordinatorPresenter newInstance(AppInstallCoordinator appInstallCoordinator, AdOverlayCoordinator adOverlayCoordinator, SureStreamCoordinator sureStreamCoordinator, PbypCoordinator pbypCoordinator, AdMetadataPresenter adMetadataPresenter, ClientAdTrackingCoordinator clientAdTrackingCoordinator, Flowable<AdEvent> flowable, MultiplayerAdsPresenter multiplayerAdsPresenter, StreamDisplayAdsPresenter streamDisplayAdsPresenter, StreamDisplayAdsDebugPresenter streamDisplayAdsDebugPresenter, DisplayAdsExperimentHelper displayAdsExperimentHelper, LiveAdsAllocationPresenter liveAdsAllocationPresenter, VideoAdManager videoAdManager, TheatreAdsStateProvider theatreAdsStateProvider, AudioAdsForegroundPresenter audioAdsForegroundPresenter, AudioAdsDebugPresenter audioAdsDebugPresenter, Provider<RxStreamPlayerPresenter> provider, PlayerAdEventUpdater playerAdEventUpdater, AudioAdBackgroundContextProvider audioAdBackgroundContextProvider, AdSessionContextProvider adSessionContextProvider, ViewabilityMeasurement viewabilityMeasurement, LiveClientAdAllocationCoordinator liveClientAdAllocationCoordinator) {
        return new LiveAdsCoordinatorPresenter(appInstallCoordinator, adOverlayCoordinator, sureStreamCoordinator, pbypCoordinator, adMetadataPresenter, clientAdTrackingCoordinator, flowable, multiplayerAdsPresenter, streamDisplayAdsPresenter, streamDisplayAdsDebugPresenter, displayAdsExperimentHelper, liveAdsAllocationPresenter, videoAdManager, theatreAdsStateProvider, audioAdsForegroundPresenter, audioAdsDebugPresenter, provider, playerAdEventUpdater, audioAdBackgroundContextProvider, adSessionContextProvider, viewabilityMeasurement, liveClientAdAllocationCoordinator);
    }
}
