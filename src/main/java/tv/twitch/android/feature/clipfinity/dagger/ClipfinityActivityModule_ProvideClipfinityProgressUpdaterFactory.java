/*
 * Supplies the ClipfinityProgressBarUpdater binding, which the module derives from a
 * ClipfinityProgressBarCoordinator. Each get() fetches the coordinator from its provider, and the
 * static provideClipfinityProgressUpdater then calls the module and null-checks what it returns.
 * The static method can also be called directly with an existing module and coordinator, which
 * skips the provider.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarCoordinator;
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarUpdater;

public final class ClipfinityActivityModule_ProvideClipfinityProgressUpdaterFactory implements Factory<ClipfinityProgressBarUpdater> {
    private final ClipfinityActivityModule module;
    /**
     * Queried on every get(). This factory keeps no copy of the coordinator or of the updater it
     * yields, so repeat calls ask the module again.
     */
    private final Provider<ClipfinityProgressBarCoordinator> coordinatorProvider;

    public ClipfinityActivityModule_ProvideClipfinityProgressUpdaterFactory(ClipfinityActivityModule clipfinityActivityModule, Provider<ClipfinityProgressBarCoordinator> provider) {
        this.module = clipfinityActivityModule;
        this.coordinatorProvider = provider;
    }

    @Override // javax.inject.Provider
    public ClipfinityProgressBarUpdater get() {
        return provideClipfinityProgressUpdater(this.module, this.coordinatorProvider.get());
    }

    public static ClipfinityActivityModule_ProvideClipfinityProgressUpdaterFactory create(ClipfinityActivityModule clipfinityActivityModule, Provider<ClipfinityProgressBarCoordinator> provider) {
        return new ClipfinityActivityModule_ProvideClipfinityProgressUpdaterFactory(clipfinityActivityModule, provider);
    }

    public static ClipfinityProgressBarUpdater provideClipfinityProgressUpdater(ClipfinityActivityModule clipfinityActivityModule, ClipfinityProgressBarCoordinator clipfinityProgressBarCoordinator) {
        // checkNotNullFromProvides turns a null updater from the module into a
        // NullPointerException at injection time.
        return Preconditions.checkNotNullFromProvides(clipfinityActivityModule.provideClipfinityProgressUpdater(clipfinityProgressBarCoordinator));
    }
}
