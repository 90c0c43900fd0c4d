/*
 * Derives a DataProvider<ChannelModel> from a DataProvider<StreamModel> through
 * LiveChannelDataModule.provideStreamChannelModelProvider. The input is the type produced by the
 * StreamModel provider factory, which in turn wraps a StateObserverRepository<StreamModel>, so
 * channel data flows from that repository through two provider layers.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.streams.StreamModel;

public final class LiveChannelDataModule_ProvideStreamChannelModelProviderFactory implements Factory<DataProvider<ChannelModel>> {
  private final LiveChannelDataModule module;

  /**
   * Supplies the StreamModel provider that channel data is derived from; resolved on each get().
   */
  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  public LiveChannelDataModule_ProvideStreamChannelModelProviderFactory(
      LiveChannelDataModule module, Provider<DataProvider<StreamModel>> streamModelProvider) {
    this.module = module;
    this.streamModelProvider = streamModelProvider;
  }

  @Override
  public DataProvider<ChannelModel> get() {
    // Each call resolves the stream provider and asks the module for a new channel provider built
    // over it.
    return provideStreamChannelModelProvider(module, streamModelProvider.get());
  }

  public static LiveChannelDataModule_ProvideStreamChannelModelProviderFactory create(
      LiveChannelDataModule module, Provider<DataProvider<StreamModel>> streamModelProvider) {
    return new LiveChannelDataModule_ProvideStreamChannelModelProviderFactory(module, streamModelProvider);
  }

  public static DataProvider<ChannelModel> provideStreamChannelModelProvider(
      LiveChannelDataModule instance, DataProvider<StreamModel> streamModelProvider) {
    // Rejects a null from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamChannelModelProvider(streamModelProvider));
  }
}
