/*
 * Builds the sending side of the PipPreTransition event by passing a SharedEventDispatcher<Unit>
 * to LiveChannelDataModule.providePipPreTransitionUpdater. An event pushed through the returned
 * DataUpdater carries only Unit, and it reaches the matching DataProvider only when both wrap the
 * same dispatcher instance.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;

public final class LiveChannelDataModule_ProvidePipPreTransitionUpdaterFactory implements Factory<DataUpdater<Unit>> {
  private final LiveChannelDataModule module;

  /**
   * Supplies the dispatcher that the updater sends events into.
   */
  private final Provider<SharedEventDispatcher<Unit>> dispatcherProvider;

  public LiveChannelDataModule_ProvidePipPreTransitionUpdaterFactory(LiveChannelDataModule module,
      Provider<SharedEventDispatcher<Unit>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<Unit> get() {
    // The dispatcher is fetched on each call; this factory does not hold on to it.
    return providePipPreTransitionUpdater(module, dispatcherProvider.get());
  }

  public static LiveChannelDataModule_ProvidePipPreTransitionUpdaterFactory create(
      LiveChannelDataModule module,
      Provider<SharedEventDispatcher<Unit>> dispatcherProvider) {
    return new LiveChannelDataModule_ProvidePipPreTransitionUpdaterFactory(module, dispatcherProvider);
  }

  public static DataUpdater<Unit> providePipPreTransitionUpdater(LiveChannelDataModule instance,
      SharedEventDispatcher<Unit> dispatcher) {
    // A null from the module method fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePipPreTransitionUpdater(dispatcher));
  }
}
