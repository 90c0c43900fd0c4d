/*
 * Supplies the StateObserverRepository<ChannelModel> that the channel model updater and provider
 * factories take as input, obtained from ChannelModelModule with no further dependencies. Each
 * get() asks the module again, so whether one repository is shared depends on how this binding is
 * used.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class ChannelModelModule_ProvideChatChannelModelRepositoryFactory implements Factory<StateObserverRepository<ChannelModel>> {
  private final ChannelModelModule module;

  public ChannelModelModule_ProvideChatChannelModelRepositoryFactory(ChannelModelModule module) {
    this.module = module;
  }

  @Override
  public StateObserverRepository<ChannelModel> get() {
    return provideChatChannelModelRepository(module);
  }

  public static ChannelModelModule_ProvideChatChannelModelRepositoryFactory create(
      ChannelModelModule module) {
    return new ChannelModelModule_ProvideChatChannelModelRepositoryFactory(module);
  }

  /**
   * checkNotNullFromProvides makes a null repository from the module fail here with a
   * NullPointerException, not in the updater or provider built from it.
   */
  public static StateObserverRepository<ChannelModel> provideChatChannelModelRepository(
      ChannelModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatChannelModelRepository());
  }
}
