/*
 * Turns the ChannelModel StateObserverRepository into a DataProvider of ChannelModel through
 * BackgroundAudioNotificationDataModule. Each get() first resolves the repository from its
 * Provider, then passes it to the module. The sibling updater factory takes the same repository
 * type, so this gives the read side and that one the write side.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class BackgroundAudioNotificationDataModule_ProvideStreamChannelModelProviderFactory implements Factory<DataProvider<ChannelModel>> {
  private final BackgroundAudioNotificationDataModule module;

  /**
   * Read only inside get(), so the repository is fetched anew on every call rather than once at
   * construction.
   */
  private final Provider<StateObserverRepository<ChannelModel>> repositoryProvider;

  public BackgroundAudioNotificationDataModule_ProvideStreamChannelModelProviderFactory(
      BackgroundAudioNotificationDataModule module,
      Provider<StateObserverRepository<ChannelModel>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataProvider<ChannelModel> get() {
    return provideStreamChannelModelProvider(module, repositoryProvider.get());
  }

  public static BackgroundAudioNotificationDataModule_ProvideStreamChannelModelProviderFactory create(
      BackgroundAudioNotificationDataModule module,
      Provider<StateObserverRepository<ChannelModel>> repositoryProvider) {
    return new BackgroundAudioNotificationDataModule_ProvideStreamChannelModelProviderFactory(module, repositoryProvider);
  }

  public static DataProvider<ChannelModel> provideStreamChannelModelProvider(
      BackgroundAudioNotificationDataModule instance,
      StateObserverRepository<ChannelModel> repository) {
    // Throws NullPointerException if the module returns null for the provider; the repository
    // argument arrives already resolved.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamChannelModelProvider(repository));
  }
}
