/*
 * Exposes the writing side of overlay requests as a DataUpdater of TheatreOverlayRequest. It
 * resolves a RefactorExperimentProvider that wraps a SharedEventDispatcher of
 * TheatreOverlayRequest and lets LiveChannelDataModule.provideTheatreOverlayRequestUpdater build
 * the updater from it. This is the counterpart of the overlay request provider factory, which
 * depends on the same wrapper type.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreOverlayRequest;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvideTheatreOverlayRequestUpdaterFactory implements Factory<DataUpdater<TheatreOverlayRequest>> {
  private final LiveChannelDataModule module;

  /**
   * This Provider is queried each time get() runs. Sharing a dispatcher with the reading side
   * therefore depends on its binding, not on this class.
   */
  private final Provider<RefactorExperimentProvider<SharedEventDispatcher<TheatreOverlayRequest>>> dispatcherProvider;

  public LiveChannelDataModule_ProvideTheatreOverlayRequestUpdaterFactory(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<SharedEventDispatcher<TheatreOverlayRequest>>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<TheatreOverlayRequest> get() {
    // No caching happens here: every call goes through the dependency Provider and then the module
    // method.
    return provideTheatreOverlayRequestUpdater(module, dispatcherProvider.get());
  }

  public static LiveChannelDataModule_ProvideTheatreOverlayRequestUpdaterFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<SharedEventDispatcher<TheatreOverlayRequest>>> dispatcherProvider) {
    return new LiveChannelDataModule_ProvideTheatreOverlayRequestUpdaterFactory(module, dispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold the wrapper. A null result from the module
   * raises a NullPointerException.
   */
  public static DataUpdater<TheatreOverlayRequest> provideTheatreOverlayRequestUpdater(
      LiveChannelDataModule instance,
      RefactorExperimentProvider<SharedEventDispatcher<TheatreOverlayRequest>> provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreOverlayRequestUpdater(provider));
  }
}
