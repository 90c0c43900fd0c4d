/*
 * Supplies the DataUpdater<ChannelModel> binding for Dagger by passing a
 * StateObserverRepository<ChannelModel> to ChannelModelModule.provideChannelModelUpdater(). The
 * repository comes from dispatcherProvider on every get(), so which repository instance the
 * updater writes to depends only on that provider. A null result from the module fails here with a
 * NullPointerException.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class ChannelModelModule_ProvideChannelModelUpdaterFactory implements Factory<DataUpdater<ChannelModel>> {
  private final ChannelModelModule module;

  private final Provider<StateObserverRepository<ChannelModel>> dispatcherProvider;

  public ChannelModelModule_ProvideChannelModelUpdaterFactory(ChannelModelModule module,
      Provider<StateObserverRepository<ChannelModel>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<ChannelModel> get() {
    return provideChannelModelUpdater(module, dispatcherProvider.get());
  }

  public static ChannelModelModule_ProvideChannelModelUpdaterFactory create(
      ChannelModelModule module,
      Provider<StateObserverRepository<ChannelModel>> dispatcherProvider) {
    return new ChannelModelModule_ProvideChannelModelUpdaterFactory(module, dispatcherProvider);
  }

  /**
   * The module turns the repository into the updater; checkNotNullFromProvides throws a
   * NullPointerException if it gives back null.
   */
  public static DataUpdater<ChannelModel> provideChannelModelUpdater(ChannelModelModule instance,
      StateObserverRepository<ChannelModel> dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelModelUpdater(dispatcher));
  }
}
