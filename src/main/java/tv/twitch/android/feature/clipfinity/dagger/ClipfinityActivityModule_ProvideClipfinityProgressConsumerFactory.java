/*
 * Supplies the ClipfinityProgressBarConsumer binding by asking the module to derive it from a
 * ClipfinityProgressBarCoordinator. get() resolves the coordinator from its provider and passes it
 * to the static provideClipfinityProgressConsumer, which calls the module and rejects a null
 * result. create and the constructor take the same module and provider, so either one builds an
 * equivalent factory.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarConsumer;
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarCoordinator;

public final class ClipfinityActivityModule_ProvideClipfinityProgressConsumerFactory implements Factory<ClipfinityProgressBarConsumer> {
    private final ClipfinityActivityModule module;
    /**
     * Resolved inside get() rather than at construction, so the coordinator need not exist until a
     * consumer is first requested.
     */
    private final Provider<ClipfinityProgressBarCoordinator> coordinatorProvider;

    public ClipfinityActivityModule_ProvideClipfinityProgressConsumerFactory(ClipfinityActivityModule clipfinityActivityModule, Provider<ClipfinityProgressBarCoordinator> provider) {
        this.module = clipfinityActivityModule;
        this.coordinatorProvider = provider;
    }

    @Override // javax.inject.Provider
    public ClipfinityProgressBarConsumer get() {
        return provideClipfinityProgressConsumer(this.module, this.coordinatorProvider.get());
    }

    public static ClipfinityActivityModule_ProvideClipfinityProgressConsumerFactory create(ClipfinityActivityModule clipfinityActivityModule, Provider<ClipfinityProgressBarCoordinator> provider) {
        return new ClipfinityActivityModule_ProvideClipfinityProgressConsumerFactory(clipfinityActivityModule, provider);
    }

    public static ClipfinityProgressBarConsumer provideClipfinityProgressConsumer(ClipfinityActivityModule clipfinityActivityModule, ClipfinityProgressBarCoordinator clipfinityProgressBarCoordinator) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException instead
        // of returning.
        return Preconditions.checkNotNullFromProvides(clipfinityActivityModule.provideClipfinityProgressConsumer(clipfinityProgressBarCoordinator));
    }
}
