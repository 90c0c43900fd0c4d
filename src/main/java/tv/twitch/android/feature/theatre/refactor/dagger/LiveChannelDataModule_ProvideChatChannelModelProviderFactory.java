/*
 * Builds a DataProvider<ChannelModel> from two inputs: a RefactorExperimentProvider over
 * ChatChannelModelRepository and a Provider of StateObserverRepository<ChannelModel>. get()
 * resolves the first right away but hands over the second still wrapped.
 * LiveChannelDataModule.provideChatChannelModelProvider then decides whether and when to obtain
 * the repository.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.feature.theatre.refactor.datasource.ChatChannelModelRepository;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvideChatChannelModelProviderFactory implements Factory<DataProvider<ChannelModel>> {
  private final LiveChannelDataModule module;

  /**
   * Resolved on each get(); its value, not the Provider, is what reaches the module.
   */
  private final Provider<RefactorExperimentProvider<ChatChannelModelRepository>> providerProvider;

  /**
   * Passed to the module unresolved, so the repository is obtained only if the module calls get()
   * on it.
   */
  private final Provider<StateObserverRepository<ChannelModel>> repositoryProvider;

  public LiveChannelDataModule_ProvideChatChannelModelProviderFactory(LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<ChatChannelModelRepository>> providerProvider,
      Provider<StateObserverRepository<ChannelModel>> repositoryProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataProvider<ChannelModel> get() {
    return provideChatChannelModelProvider(module, providerProvider.get(), repositoryProvider);
  }

  public static LiveChannelDataModule_ProvideChatChannelModelProviderFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<ChatChannelModelRepository>> providerProvider,
      Provider<StateObserverRepository<ChannelModel>> repositoryProvider) {
    // Static counterpart of the constructor, taking the same three arguments.
    return new LiveChannelDataModule_ProvideChatChannelModelProviderFactory(module, providerProvider, repositoryProvider);
  }

  public static DataProvider<ChannelModel> provideChatChannelModelProvider(
      LiveChannelDataModule module, RefactorExperimentProvider<ChatChannelModelRepository> provider,
      Provider<StateObserverRepository<ChannelModel>> repositoryProvider) {
    // A null module result throws NullPointerException; the check covers only the returned
    // provider, not the two inputs.
    return Preconditions.checkNotNullFromProvides(module.provideChatChannelModelProvider(provider, repositoryProvider));
  }
}
