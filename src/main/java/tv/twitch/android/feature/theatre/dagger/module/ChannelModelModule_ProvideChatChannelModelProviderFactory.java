/*
 * Supplies the DataProvider<ChannelModel> binding for Dagger by passing a
 * StateObserverRepository<ChannelModel> to ChannelModelModule.provideChatChannelModelProvider().
 * It takes the same repository type as the updater factory, so a reader and an updater see the
 * same values only if their providers return the same repository instance.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class ChannelModelModule_ProvideChatChannelModelProviderFactory implements Factory<DataProvider<ChannelModel>> {
  private final ChannelModelModule module;

  private final Provider<StateObserverRepository<ChannelModel>> repositoryProvider;

  public ChannelModelModule_ProvideChatChannelModelProviderFactory(ChannelModelModule module,
      Provider<StateObserverRepository<ChannelModel>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Fetches the repository again on each call and asks the module for a new DataProvider from it.
   */
  @Override
  public DataProvider<ChannelModel> get() {
    return provideChatChannelModelProvider(module, repositoryProvider.get());
  }

  public static ChannelModelModule_ProvideChatChannelModelProviderFactory create(
      ChannelModelModule module,
      Provider<StateObserverRepository<ChannelModel>> repositoryProvider) {
    return new ChannelModelModule_ProvideChatChannelModelProviderFactory(module, repositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static DataProvider<ChannelModel> provideChatChannelModelProvider(
      ChannelModelModule instance, StateObserverRepository<ChannelModel> repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatChannelModelProvider(repository));
  }
}
