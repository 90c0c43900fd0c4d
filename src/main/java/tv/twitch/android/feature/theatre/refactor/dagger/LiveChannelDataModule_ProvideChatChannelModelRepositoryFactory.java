/*
 * Supplies the StateObserverRepository<ChannelModel> binding from
 * LiveChannelDataModule.provideChatChannelModelRepository; the chat channel model provider and
 * updater factories take this same type as input.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class LiveChannelDataModule_ProvideChatChannelModelRepositoryFactory implements Factory<StateObserverRepository<ChannelModel>> {
  /**
   * The only dependency; the repository is built from the module alone.
   */
  private final LiveChannelDataModule module;

  public LiveChannelDataModule_ProvideChatChannelModelRepositoryFactory(
      LiveChannelDataModule module) {
    this.module = module;
  }

  @Override
  public StateObserverRepository<ChannelModel> get() {
    // Each call asks the module again; this class does nothing to make its consumers share one
    // repository.
    return provideChatChannelModelRepository(module);
  }

  public static LiveChannelDataModule_ProvideChatChannelModelRepositoryFactory create(
      LiveChannelDataModule module) {
    return new LiveChannelDataModule_ProvideChatChannelModelRepositoryFactory(module);
  }

  public static StateObserverRepository<ChannelModel> provideChatChannelModelRepository(
      LiveChannelDataModule module) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(module.provideChatChannelModelRepository());
  }
}
