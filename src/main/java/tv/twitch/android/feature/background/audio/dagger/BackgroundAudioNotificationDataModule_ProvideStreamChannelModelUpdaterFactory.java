/*
 * Turns the ChannelModel StateObserverRepository into a DataUpdater of ChannelModel via
 * BackgroundAudioNotificationDataModule. It is the write counterpart to the stream channel model
 * provider factory, which consumes the same repository type. Each get() resolves the repository
 * first, then calls the module with it.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class BackgroundAudioNotificationDataModule_ProvideStreamChannelModelUpdaterFactory implements Factory<DataUpdater<ChannelModel>> {
  private final BackgroundAudioNotificationDataModule module;

  /**
   * Holds a Provider of the ChannelModel StateObserverRepository, the same input type the provider
   * factory reads; it is consulted on every get(), never at construction.
   */
  private final Provider<StateObserverRepository<ChannelModel>> dispatcherProvider;

  public BackgroundAudioNotificationDataModule_ProvideStreamChannelModelUpdaterFactory(
      BackgroundAudioNotificationDataModule module,
      Provider<StateObserverRepository<ChannelModel>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<ChannelModel> get() {
    return provideStreamChannelModelUpdater(module, dispatcherProvider.get());
  }

  public static BackgroundAudioNotificationDataModule_ProvideStreamChannelModelUpdaterFactory create(
      BackgroundAudioNotificationDataModule module,
      Provider<StateObserverRepository<ChannelModel>> dispatcherProvider) {
    return new BackgroundAudioNotificationDataModule_ProvideStreamChannelModelUpdaterFactory(module, dispatcherProvider);
  }

  public static DataUpdater<ChannelModel> provideStreamChannelModelUpdater(
      BackgroundAudioNotificationDataModule instance,
      StateObserverRepository<ChannelModel> dispatcher) {
    // The repository arrives already resolved here, so a null updater returned by the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamChannelModelUpdater(dispatcher));
  }
}
