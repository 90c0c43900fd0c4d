/*
 * Builds DataUpdater<ChannelModel> from a StateObserverRepository<ChannelModel>. get() resolves
 * that repository, LiveChannelDataModule.provideChatChannelModelUpdater turns it into an updater,
 * and the result is null-checked. The chat channel model provider factory receives the same input
 * type lazily, but here it is resolved immediately.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class LiveChannelDataModule_ProvideChatChannelModelUpdaterFactory implements Factory<DataUpdater<ChannelModel>> {
  private final LiveChannelDataModule module;

  /**
   * Resolved eagerly on each get() and passed to the module as its dispatcher argument.
   */
  private final Provider<StateObserverRepository<ChannelModel>> dispatcherProvider;

  public LiveChannelDataModule_ProvideChatChannelModelUpdaterFactory(LiveChannelDataModule module,
      Provider<StateObserverRepository<ChannelModel>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<ChannelModel> get() {
    return provideChatChannelModelUpdater(module, dispatcherProvider.get());
  }

  public static LiveChannelDataModule_ProvideChatChannelModelUpdaterFactory create(
      LiveChannelDataModule module,
      Provider<StateObserverRepository<ChannelModel>> dispatcherProvider) {
    return new LiveChannelDataModule_ProvideChatChannelModelUpdaterFactory(module, dispatcherProvider);
  }

  public static DataUpdater<ChannelModel> provideChatChannelModelUpdater(LiveChannelDataModule module,
      StateObserverRepository<ChannelModel> dispatcher) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideChatChannelModelUpdater(dispatcher));
  }
}
