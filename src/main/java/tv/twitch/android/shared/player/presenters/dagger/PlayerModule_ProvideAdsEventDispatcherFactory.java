/*
 * Supplies the ad EventDispatcher<AdEvent> by delegating to the PlayerModule held from
 * construction; get() and the static provideAdsEventDispatcher() both end in
 * module.provideAdsEventDispatcher().
 */
package tv.twitch.android.shared.player.presenters.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.ads.models.AdEvent;

public final class PlayerModule_ProvideAdsEventDispatcherFactory implements Factory<EventDispatcher<AdEvent>> {
    private final PlayerModule module;

    public PlayerModule_ProvideAdsEventDispatcherFactory(PlayerModule module) {
        this.module = module;
    }

    @Override
    public EventDispatcher<AdEvent> get() {
        return provideAdsEventDispatcher(module);
    }

    public static PlayerModule_ProvideAdsEventDispatcherFactory create(PlayerModule module) {
        return new PlayerModule_ProvideAdsEventDispatcherFactory(module);
    }

    /**
     * Passes the module's return value through Dagger's checkNotNullFromProvides, so a null
     * dispatcher fails here with an exception instead of reaching whoever injects it.
     */
    public static EventDispatcher<AdEvent> provideAdsEventDispatcher(PlayerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAdsEventDispatcher());
    }
}
