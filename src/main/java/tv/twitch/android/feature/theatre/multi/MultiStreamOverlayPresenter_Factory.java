/*
 * Builds MultiStreamOverlayPresenter instances by taking one value from each of four providers and
 * passing them to the presenter's constructor. The graph can keep a factory made by create and
 * call get whenever it needs a presenter, or call newInstance directly with values it already
 * holds. Both paths end in the same constructor call.
 */
package tv.twitch.android.feature.theatre.multi;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.player.overlay.OverlayLayoutController;
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences;

/**
 * Holds providers rather than values, so nothing is resolved until get runs. Each get asks all
 * four providers again and builds a new presenter.
 */
public final class MultiStreamOverlayPresenter_Factory implements Factory<MultiStreamOverlayPresenter> {
    private final Provider<MultiStreamPresenter.MultiStreamConfig> multiStreamConfigProvider;
    private final Provider<OverlayLayoutController> overlayLayoutControllerProvider;
    private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;
    private final Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider;

    public MultiStreamOverlayPresenter_Factory(Provider<MultiStreamPresenter.MultiStreamConfig> provider, Provider<OverlayLayoutController> provider2, Provider<LandscapeChatHelper> provider3, Provider<TheatreLayoutPreferences> provider4) {
        this.multiStreamConfigProvider = provider;
        this.overlayLayoutControllerProvider = provider2;
        this.landscapeChatHelperProvider = provider3;
        this.theatreLayoutPreferencesProvider = provider4;
    }

    public MultiStreamOverlayPresenter get() {
        // Values go to the constructor in its parameter order: config, layout controller,
        // landscape chat helper, theatre layout preferences.
        return newInstance(this.multiStreamConfigProvider.get(), this.overlayLayoutControllerProvider.get(), this.landscapeChatHelperProvider.get(), this.theatreLayoutPreferencesProvider.get());
    }

    public static MultiStreamOverlayPresenter_Factory create(Provider<MultiStreamPresenter.MultiStreamConfig> provider, Provider<OverlayLayoutController> provider2, Provider<LandscapeChatHelper> provider3, Provider<TheatreLayoutPreferences> provider4) {
        return new MultiStreamOverlayPresenter_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Lets callers that already hold the four values build a presenter without going through
     * providers.
     */
    public static MultiStreamOverlayPresenter newInstance(MultiStreamPresenter.MultiStreamConfig multiStreamConfig, OverlayLayoutController overlayLayoutController, LandscapeChatHelper landscapeChatHelper, TheatreLayoutPreferences theatreLayoutPreferences) {
        return new MultiStreamOverlayPresenter(multiStreamConfig, overlayLayoutController, landscapeChatHelper, theatreLayoutPreferences);
    }
}
