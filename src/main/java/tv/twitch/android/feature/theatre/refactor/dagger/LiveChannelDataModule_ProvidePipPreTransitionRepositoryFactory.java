/*
 * Obtains the SharedEventDispatcher<Unit> that the PipPreTransition provider and updater factories
 * wrap. The module method takes no arguments, so only the module is held, and every get() calls it
 * again.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;

import tv.twitch.android.core.data.source.SharedEventDispatcher;

public final class LiveChannelDataModule_ProvidePipPreTransitionRepositoryFactory implements Factory<SharedEventDispatcher<Unit>> {
  private final LiveChannelDataModule module;

  public LiveChannelDataModule_ProvidePipPreTransitionRepositoryFactory(LiveChannelDataModule module) {
    this.module = module;
  }

  @Override
  public SharedEventDispatcher<Unit> get() {
    // Sharing one dispatcher across calls depends on the module or on scoping outside this
    // factory.
    return providePipPreTransitionRepository(module);
  }

  public static LiveChannelDataModule_ProvidePipPreTransitionRepositoryFactory create(
      LiveChannelDataModule module) {
    return new LiveChannelDataModule_ProvidePipPreTransitionRepositoryFactory(module);
  }

  public static SharedEventDispatcher<Unit> providePipPreTransitionRepository(
      LiveChannelDataModule instance) {
    // Rejects a null dispatcher with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePipPreTransitionRepository());
  }
}
