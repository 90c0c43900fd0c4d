/*
 * Supplies the CrashReporter binding by asking the PlayerModule given at construction, with no
 * other inputs; each get() call goes back to the module.
 */
package tv.twitch.android.shared.player.presenters.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.crashreporter.CrashReporter;

public final class PlayerModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
    private final PlayerModule module;

    public PlayerModule_ProvideCrashReporterFactory(PlayerModule module) {
        this.module = module;
    }

    @Override
    public CrashReporter get() {
        return provideCrashReporter(module);
    }

    public static PlayerModule_ProvideCrashReporterFactory create(PlayerModule module) {
        return new PlayerModule_ProvideCrashReporterFactory(module);
    }

    /**
     * Wraps the module's result in checkNotNullFromProvides, so a null reporter throws at
     * injection time instead of being handed out.
     */
    public static CrashReporter provideCrashReporter(PlayerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCrashReporter());
    }
}
