/*
 * Builds a DataProvider of RxPlayerOverlayEvent from a SharedEventDispatcher of the same event
 * type. On get(), the dispatcher is pulled from its Provider first and then handed to
 * BackgroundAudioNotificationDataModule, which turns it into the read-side provider. The
 * dispatcher factory in the same package yields the type this one consumes.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

public final class BackgroundAudioNotificationDataModule_ProvidePlayerOverlayEventProviderFactory implements Factory<DataProvider<RxPlayerOverlayEvent>> {
  private final BackgroundAudioNotificationDataModule module;

  /**
   * Resolved lazily: it is not read in the constructor, only inside get(), once per call.
   */
  private final Provider<SharedEventDispatcher<RxPlayerOverlayEvent>> dispatcherProvider;

  public BackgroundAudioNotificationDataModule_ProvidePlayerOverlayEventProviderFactory(
      BackgroundAudioNotificationDataModule module,
      Provider<SharedEventDispatcher<RxPlayerOverlayEvent>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataProvider<RxPlayerOverlayEvent> get() {
    return providePlayerOverlayEventProvider(module, dispatcherProvider.get());
  }

  public static BackgroundAudioNotificationDataModule_ProvidePlayerOverlayEventProviderFactory create(
      BackgroundAudioNotificationDataModule module,
      Provider<SharedEventDispatcher<RxPlayerOverlayEvent>> dispatcherProvider) {
    return new BackgroundAudioNotificationDataModule_ProvidePlayerOverlayEventProviderFactory(module, dispatcherProvider);
  }

  public static DataProvider<RxPlayerOverlayEvent> providePlayerOverlayEventProvider(
      BackgroundAudioNotificationDataModule instance, SharedEventDispatcher<RxPlayerOverlayEvent> dispatcher) {
    // Static, so code holding a module and a dispatcher can build the provider without a factory
    // instance; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerOverlayEventProvider(dispatcher));
  }
}
