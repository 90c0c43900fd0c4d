/*
 * Supplies the IPlaybackSessionIdManager binding from a PlayerModule and takes no other
 * dependencies; get() and provideIPlaybackSessionIdManager() end in the same module call.
 */
package tv.twitch.android.shared.player.presenters.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.playback.session.id.manager.IPlaybackSessionIdManager;

public final class PlayerModule_ProvideIPlaybackSessionIdManagerFactory implements Factory<IPlaybackSessionIdManager> {
    private final PlayerModule module;

    public PlayerModule_ProvideIPlaybackSessionIdManagerFactory(PlayerModule module) {
        this.module = module;
    }

    @Override
    public IPlaybackSessionIdManager get() {
        return provideIPlaybackSessionIdManager(module);
    }

    public static PlayerModule_ProvideIPlaybackSessionIdManagerFactory create(PlayerModule module) {
        return new PlayerModule_ProvideIPlaybackSessionIdManagerFactory(module);
    }

    /**
     * Whether callers share one manager or get a new one each time is up to the module method and
     * any scope on the binding; this method only checks that the result is not null.
     */
    public static IPlaybackSessionIdManager provideIPlaybackSessionIdManager(PlayerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideIPlaybackSessionIdManager());
    }
}
