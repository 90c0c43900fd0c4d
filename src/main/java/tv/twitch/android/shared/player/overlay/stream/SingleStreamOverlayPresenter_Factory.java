/*
 * Builds SingleStreamOverlayPresenter objects from six providers, one for each constructor
 * argument. The constructor and create take the providers in the presenter's argument order, while
 * the fields are declared in alphabetical order. get() resolves every provider and hands the six
 * values to newInstance, which calls the constructor. No provider is asked for a value until get()
 * runs, and the factory keeps nothing from one call to the next.
 */
package tv.twitch.android.shared.player.overlay.stream;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.chromecast.IChromecastHelper;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.player.overlay.OverlayLayoutController;
import tv.twitch.android.shared.player.overlay.PlayerOverlayPresenter;
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences;

public final class SingleStreamOverlayPresenter_Factory implements Factory<SingleStreamOverlayPresenter> {
    /**
     * Fields are sorted by name, not by argument position. Only the constructor and get() tie each
     * field to its place in the presenter's constructor, so a reordering has to be made in both.
     */
    private final Provider<IChromecastHelper> chromecastHelperProvider;
    private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;
    private final Provider<OverlayLayoutController> overlayLayoutControllerProvider;
    private final Provider<PlayPausePresenter> playPausePresenterProvider;
    private final Provider<PlayerOverlayPresenter> playerOverlayPresenterProvider;
    private final Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider;

    /**
     * Only stores the providers, so no dependency is built while the factory is being wired.
     */
    public SingleStreamOverlayPresenter_Factory(Provider<OverlayLayoutController> overlayLayoutControllerProvider, Provider<PlayerOverlayPresenter> playerOverlayPresenterProvider, Provider<IChromecastHelper> chromecastHelperProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<PlayPausePresenter> playPausePresenterProvider, Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider) {
        this.overlayLayoutControllerProvider = overlayLayoutControllerProvider;
        this.playerOverlayPresenterProvider = playerOverlayPresenterProvider;
        this.chromecastHelperProvider = chromecastHelperProvider;
        this.landscapeChatHelperProvider = landscapeChatHelperProvider;
        this.playPausePresenterProvider = playPausePresenterProvider;
        this.theatreLayoutPreferencesProvider = theatreLayoutPreferencesProvider;
    }

    @Override // javax.inject.Provider
    public SingleStreamOverlayPresenter get() {
        // Java evaluates arguments left to right, so the providers are asked in constructor order,
        // starting with the overlay layout controller and ending with the theatre layout
        // preferences. If the third provider (chromecast helper) throws, the first two have
        // already been asked and the last three never are.
        return newInstance(this.overlayLayoutControllerProvider.get(), this.playerOverlayPresenterProvider.get(), this.chromecastHelperProvider.get(), this.landscapeChatHelperProvider.get(), this.playPausePresenterProvider.get(), this.theatreLayoutPreferencesProvider.get());
    }

    /**
     * Static route to the constructor with the same six providers in the same order, for callers
     * that prefer a factory method over new.
     */
    public static SingleStreamOverlayPresenter_Factory create(Provider<OverlayLayoutController> overlayLayoutControllerProvider, Provider<PlayerOverlayPresenter> playerOverlayPresenterProvider, Provider<IChromecastHelper> chromecastHelperProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<PlayPausePresenter> playPausePresenterProvider, Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider) {
        return new SingleStreamOverlayPresenter_Factory(overlayLayoutControllerProvider, playerOverlayPresenterProvider, chromecastHelperProvider, landscapeChatHelperProvider, playPausePresenterProvider, theatreLayoutPreferencesProvider);
    }

    /**
     * Skips the providers entirely: the caller supplies ready objects, in the same order the
     * presenter's constructor expects.
     */
    public static SingleStreamOverlayPresenter newInstance(OverlayLayoutController overlayLayoutController, PlayerOverlayPresenter playerOverlayPresenter, IChromecastHelper chromecastHelper, LandscapeChatHelper landscapeChatHelper, PlayPausePresenter playPausePresenter, TheatreLayoutPreferences theatreLayoutPreferences) {
        return new SingleStreamOverlayPresenter(overlayLayoutController, playerOverlayPresenter, chromecastHelper, landscapeChatHelper, playPausePresenter, theatreLayoutPreferences);
    }
}
