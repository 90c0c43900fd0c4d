/*
 * Builds RainfallAnimationPresenter objects by taking an asset fetcher, a rainfall config manager,
 * a view factory and a player mode provider from four injected providers and handing them to the
 * presenter's constructor. The static create method wraps the providers in a factory, get resolves
 * them on each call, and newInstance is the one place the constructor is invoked, so get and any
 * direct caller build the presenter the same way.
 */
package tv.twitch.android.shared.celebrations.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.celebrations.animations.CelebrationsAssetFetcher;
import tv.twitch.android.shared.celebrations.data.RainfallConfigManager;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class RainfallAnimationPresenter_Factory implements Factory<RainfallAnimationPresenter> {
    /**
     * Each provider is stored unresolved, so building the factory never touches the dependencies
     * themselves.
     */
    private final Provider<CelebrationsAssetFetcher> assetFetcherProvider;
    private final Provider<RainfallConfigManager> configManagerProvider;
    private final Provider<RainfallAnimationViewFactory> viewFactoryProvider;
    private final Provider<PlayerModeProvider> playerModeProvider;

    public RainfallAnimationPresenter_Factory(Provider<CelebrationsAssetFetcher> assetFetcherProvider, Provider<RainfallConfigManager> configManagerProvider, Provider<RainfallAnimationViewFactory> viewFactoryProvider, Provider<PlayerModeProvider> playerModeProvider) {
        this.assetFetcherProvider = assetFetcherProvider;
        this.configManagerProvider = configManagerProvider;
        this.viewFactoryProvider = viewFactoryProvider;
        this.playerModeProvider = playerModeProvider;
    }

    @Override // javax.inject.Provider
    public RainfallAnimationPresenter get() {
        // Arguments are evaluated left to right, so the asset fetcher is fetched first; if any
        // provider throws, the later ones are not called and no presenter is built, and every
        // successful call returns a new presenter.
        return newInstance(this.assetFetcherProvider.get(), this.configManagerProvider.get(), this.viewFactoryProvider.get(), this.playerModeProvider.get());
    }

    public static RainfallAnimationPresenter_Factory create(Provider<CelebrationsAssetFetcher> assetFetcherProvider, Provider<RainfallConfigManager> configManagerProvider, Provider<RainfallAnimationViewFactory> viewFactoryProvider, Provider<PlayerModeProvider> playerModeProvider) {
        return new RainfallAnimationPresenter_Factory(assetFetcherProvider, configManagerProvider, viewFactoryProvider, playerModeProvider);
    }

    public static RainfallAnimationPresenter newInstance(CelebrationsAssetFetcher assetFetcher, RainfallConfigManager configManager, RainfallAnimationViewFactory viewFactory, PlayerModeProvider playerModeProvider) {
        return new RainfallAnimationPresenter(assetFetcher, configManager, viewFactory, playerModeProvider);
    }
}
