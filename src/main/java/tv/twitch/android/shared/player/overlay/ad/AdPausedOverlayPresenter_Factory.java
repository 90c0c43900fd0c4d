/*
 * Builds AdPausedOverlayPresenter instances for Dagger from four injected dependencies. The
 * constructor stores one Provider per dependency. get resolves each provider at call time and
 * passes the four results, in constructor order, to newInstance, which calls the presenter
 * constructor directly. create is the static entry point used to obtain this factory, and
 * newInstance lets a caller that already holds the dependencies skip the providers.
 */
package tv.twitch.android.shared.player.overlay.ad;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.player.overlay.stream.PlayPausePresenter;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class AdPausedOverlayPresenter_Factory implements Factory<AdPausedOverlayPresenter> {
    /**
     * Providers are stored instead of resolved values, so nothing is fetched when the factory is
     * built. Whether each lookup yields a fresh or shared object depends on how each binding is
     * scoped.
     */
    private final Provider<AdPausedOverlayViewDelegateFactory> viewDelegateFactoryProvider;
    private final Provider<PlayPausePresenter> playPausePresenterProvider;
    private final Provider<PlayerModeProvider> playerModeProvider;
    private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

    public AdPausedOverlayPresenter_Factory(Provider<AdPausedOverlayViewDelegateFactory> viewDelegateFactoryProvider,
                                            Provider<PlayPausePresenter> playPausePresenterProvider,
                                            Provider<PlayerModeProvider> playerModeProvider,
                                            Provider<TheatreAdsStateProvider> theatreAdsStateProvider) {
        this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
        this.playPausePresenterProvider = playPausePresenterProvider;
        this.playerModeProvider = playerModeProvider;
        this.theatreAdsStateProvider = theatreAdsStateProvider;
    }

    @Override
    public AdPausedOverlayPresenter get() {
        // Every get call resolves all four providers again, so two calls produce two presenters,
        // each built from whatever the providers return at that moment.
        return newInstance(viewDelegateFactoryProvider.get(),
                playPausePresenterProvider.get(),
                playerModeProvider.get(),
                theatreAdsStateProvider.get());
    }

    public static AdPausedOverlayPresenter_Factory create(Provider<AdPausedOverlayViewDelegateFactory> viewDelegateFactoryProvider,
                                                          Provider<PlayPausePresenter> playPausePresenterProvider,
                                                          Provider<PlayerModeProvider> playerModeProvider,
                                                          Provider<TheatreAdsStateProvider> theatreAdsStateProvider) {
        return new AdPausedOverlayPresenter_Factory(
                viewDelegateFactoryProvider, playPausePresenterProvider, playerModeProvider, theatreAdsStateProvider);
    }

    /**
     * Arguments go straight to the constructor with no null check, unlike the module-backed
     * factories that wrap their results in checkNotNullFromProvides.
     */
    public static AdPausedOverlayPresenter newInstance(AdPausedOverlayViewDelegateFactory viewDelegateFactory,
                                                       PlayPausePresenter playPausePresenter,
                                                       PlayerModeProvider playerModeProvider,
                                                       TheatreAdsStateProvider theatreAdsStateProvider) {
        return new AdPausedOverlayPresenter(
                viewDelegateFactory, playPausePresenter, playerModeProvider, theatreAdsStateProvider);
    }
}
