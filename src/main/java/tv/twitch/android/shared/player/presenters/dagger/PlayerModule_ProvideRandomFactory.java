/*
 * Supplies a java.util.Random through PlayerModule.provideRandom(); the factory adds nothing but a
 * null check on the module's result.
 */
package tv.twitch.android.shared.player.presenters.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Random;

public final class PlayerModule_ProvideRandomFactory implements Factory<Random> {
    private final PlayerModule module;

    public PlayerModule_ProvideRandomFactory(PlayerModule module) {
        this.module = module;
    }

    /**
     * Each call goes to the module, so any seeding or reuse of the Random is set there.
     */
    @Override
    public Random get() {
        return provideRandom(module);
    }

    public static PlayerModule_ProvideRandomFactory create(PlayerModule module) {
        return new PlayerModule_ProvideRandomFactory(module);
    }

    public static Random provideRandom(PlayerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideRandom());
    }
}
