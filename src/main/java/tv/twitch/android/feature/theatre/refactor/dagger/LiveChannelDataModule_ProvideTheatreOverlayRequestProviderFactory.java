/*
 * Exposes the reading side of overlay requests as a DataProvider of TheatreOverlayRequest. It gets
 * a RefactorExperimentProvider that wraps a SharedEventDispatcher of TheatreOverlayRequest and
 * passes it to LiveChannelDataModule.provideTheatreOverlayRequestProvider. The updater factory for
 * overlay requests takes the same wrapper type, so both can use one dispatcher when the graph
 * supplies a single instance.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreOverlayRequest;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvideTheatreOverlayRequestProviderFactory implements Factory<DataProvider<TheatreOverlayRequest>> {
  private final LiveChannelDataModule module;

  /**
   * The outer javax.inject Provider is unwrapped on each get() call, and the
   * RefactorExperimentProvider inside goes to the module as is.
   */
  private final Provider<RefactorExperimentProvider<SharedEventDispatcher<TheatreOverlayRequest>>> dispatcherProvider;

  public LiveChannelDataModule_ProvideTheatreOverlayRequestProviderFactory(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<SharedEventDispatcher<TheatreOverlayRequest>>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataProvider<TheatreOverlayRequest> get() {
    // The dependency is resolved before the module runs, and the result then passes the null check
    // in the static method.
    return provideTheatreOverlayRequestProvider(module, dispatcherProvider.get());
  }

  public static LiveChannelDataModule_ProvideTheatreOverlayRequestProviderFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<SharedEventDispatcher<TheatreOverlayRequest>>> dispatcherProvider) {
    return new LiveChannelDataModule_ProvideTheatreOverlayRequestProviderFactory(module, dispatcherProvider);
  }

  public static DataProvider<TheatreOverlayRequest> provideTheatreOverlayRequestProvider(
      LiveChannelDataModule instance,
      RefactorExperimentProvider<SharedEventDispatcher<TheatreOverlayRequest>> provider) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreOverlayRequestProvider(provider));
  }
}
