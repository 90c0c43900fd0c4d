/*
 * Builds VideoDebugListPresenter objects for Dagger from seven injected Providers, one per
 * constructor argument of the presenter. The constructor and the static create method only store
 * the Providers and resolve nothing. Dependencies are pulled only when get is called, and get then
 * hands the resolved values to newInstance, which calls the presenter constructor directly.
 * Because the Providers are read late, whatever scoping they apply is kept, and building the
 * factory never forces a dependency to be created early.
 */
package tv.twitch.android.feature.theatre.debug;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.manifest.ManifestModel;
import tv.twitch.android.routing.routers.NavTagManager;
import tv.twitch.android.shared.player.presenters.PlayerPresenter;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

public final class VideoDebugListPresenter_Factory implements Factory<VideoDebugListPresenter> {
    /**
     * Each field keeps a Provider and not its value, so a dependency can differ between get calls
     * if its Provider is unscoped.
     */
    private final Provider<VideoDebugListViewFactory> viewFactoryProvider;
    private final Provider<VideoDebugAdapterBinder> videoDebugAdapterBinderProvider;
    private final Provider<NavTagManager> navTagManagerProvider;
    private final Provider<PlayerPresenter> playerPresenterProvider;
    private final Provider<PlayerModeProvider> playerModeProvider;
    private final Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider;
    private final Provider<DataProvider<ManifestModel>> playerManifestProvider;

    public VideoDebugListPresenter_Factory(Provider<VideoDebugListViewFactory> viewFactoryProvider, Provider<VideoDebugAdapterBinder> videoDebugAdapterBinderProvider, Provider<NavTagManager> navTagManagerProvider, Provider<PlayerPresenter> playerPresenterProvider, Provider<PlayerModeProvider> playerModeProvider, Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider, Provider<DataProvider<ManifestModel>> playerManifestProvider) {
        this.viewFactoryProvider = viewFactoryProvider;
        this.videoDebugAdapterBinderProvider = videoDebugAdapterBinderProvider;
        this.navTagManagerProvider = navTagManagerProvider;
        this.playerPresenterProvider = playerPresenterProvider;
        this.playerModeProvider = playerModeProvider;
        this.playerOverlayEventProvider = playerOverlayEventProvider;
        this.playerManifestProvider = playerManifestProvider;
    }

    /**
     * Resolves all seven Providers in constructor order on every call and builds a fresh presenter
     * each time, since nothing here caches the result.
     */
    @Override // javax.inject.Provider
    public VideoDebugListPresenter get() {
        return newInstance(this.viewFactoryProvider.get(), this.videoDebugAdapterBinderProvider.get(), this.navTagManagerProvider.get(), this.playerPresenterProvider.get(), this.playerModeProvider.get(), this.playerOverlayEventProvider.get(), this.playerManifestProvider.get());
    }

    /**
     * Static entry point that only wraps the given Providers, so they are never invoked until get
     * runs.
     */
    public static VideoDebugListPresenter_Factory create(Provider<VideoDebugListViewFactory> viewFactoryProvider, Provider<VideoDebugAdapterBinder> videoDebugAdapterBinderProvider, Provider<NavTagManager> navTagManagerProvider, Provider<PlayerPresenter> playerPresenterProvider, Provider<PlayerModeProvider> playerModeProvider, Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider, Provider<DataProvider<ManifestModel>> playerManifestProvider) {
        return new VideoDebugListPresenter_Factory(viewFactoryProvider, videoDebugAdapterBinderProvider, navTagManagerProvider, playerPresenterProvider, playerModeProvider, playerOverlayEventProvider, playerManifestProvider);
    }

    /**
     * Builds a presenter straight from already-resolved values, skipping the Providers entirely;
     * the argument order must stay in step with the VideoDebugListPresenter constructor and with
     * the order get passes them.
     */
    public static VideoDebugListPresenter newInstance(VideoDebugListViewFactory viewFactory, VideoDebugAdapterBinder videoDebugAdapterBinder, NavTagManager navTagManager, PlayerPresenter playerPresenter, PlayerModeProvider playerModeProvider, DataProvider<RxPlayerOverlayEvent> playerOverlayEventProvider, DataProvider<ManifestModel> playerManifestProvider) {
        return new VideoDebugListPresenter(viewFactory, videoDebugAdapterBinder, navTagManager, playerPresenter, playerModeProvider, playerOverlayEventProvider, playerManifestProvider);
    }
}
