/*
 * Turns a SharedEventDispatcher<Unit> into a DataProvider<Unit> through
 * LiveChannelDataModule.providePipPreTransitionProvider. With a Unit payload, subscribers learn
 * only that an event occurred, with no data attached. The updater factory takes the same
 * dispatcher type, so events sent there reach this provider when both share one dispatcher
 * instance.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;

public final class LiveChannelDataModule_ProvidePipPreTransitionProviderFactory implements Factory<DataProvider<Unit>> {
  private final LiveChannelDataModule module;

  /**
   * Source of the event dispatcher; resolved on each get(), not at construction.
   */
  private final Provider<SharedEventDispatcher<Unit>> dispatcherProvider;

  public LiveChannelDataModule_ProvidePipPreTransitionProviderFactory(
      LiveChannelDataModule module,
      Provider<SharedEventDispatcher<Unit>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataProvider<Unit> get() {
    return providePipPreTransitionProvider(module, dispatcherProvider.get());
  }

  public static LiveChannelDataModule_ProvidePipPreTransitionProviderFactory create(
      LiveChannelDataModule module,
      Provider<SharedEventDispatcher<Unit>> dispatcherProvider) {
    return new LiveChannelDataModule_ProvidePipPreTransitionProviderFactory(module, dispatcherProvider);
  }

  public static DataProvider<Unit> providePipPreTransitionProvider(LiveChannelDataModule instance,
      SharedEventDispatcher<Unit> dispatcher) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePipPreTransitionProvider(dispatcher));
  }
}
