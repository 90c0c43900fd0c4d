/*
 * Supplies a StateObserverRepository of ChannelModel to the dependency graph by delegating to
 * BackgroundAudioNotificationDataModule. The repository type it yields is the input taken by the
 * stream channel model provider and updater factories, so those factories resolve it first.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class BackgroundAudioNotificationDataModule_ProvideChannelModelRepositoryFactory implements Factory<StateObserverRepository<ChannelModel>> {
  private final BackgroundAudioNotificationDataModule module;

  public BackgroundAudioNotificationDataModule_ProvideChannelModelRepositoryFactory(BackgroundAudioNotificationDataModule module) {
    this.module = module;
  }

  @Override
  public StateObserverRepository<ChannelModel> get() {
    return provideChannelModelRepository(module);
  }

  public static BackgroundAudioNotificationDataModule_ProvideChannelModelRepositoryFactory create(
      BackgroundAudioNotificationDataModule module) {
    return new BackgroundAudioNotificationDataModule_ProvideChannelModelRepositoryFactory(module);
  }

  public static StateObserverRepository<ChannelModel> provideChannelModelRepository(
      BackgroundAudioNotificationDataModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing repository fails here instead of further downstream.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelModelRepository());
  }
}
