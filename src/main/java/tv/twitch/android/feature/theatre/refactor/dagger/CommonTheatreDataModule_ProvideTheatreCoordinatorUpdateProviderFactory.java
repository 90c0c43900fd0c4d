/*
 * Builds a DataProvider of TheatreCoordinatorRequest from a SharedEventDispatcher of the same
 * type. get() fetches the dispatcher from the injected Provider before anything else. It then
 * passes the dispatcher and the module to the static provide method, which calls
 * provideTheatreCoordinatorUpdateProvider on the module and null-checks the result.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;

public final class CommonTheatreDataModule_ProvideTheatreCoordinatorUpdateProviderFactory implements Factory<DataProvider<TheatreCoordinatorRequest>> {
  private final CommonTheatreDataModule module;

  /**
   * This Provider is consulted on each get(), not once at construction. Whether results share a
   * single dispatcher therefore depends on this Provider's scoping.
   */
  private final Provider<SharedEventDispatcher<TheatreCoordinatorRequest>> dispatcherProvider;

  public CommonTheatreDataModule_ProvideTheatreCoordinatorUpdateProviderFactory(
      CommonTheatreDataModule module,
      Provider<SharedEventDispatcher<TheatreCoordinatorRequest>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataProvider<TheatreCoordinatorRequest> get() {
    return provideTheatreCoordinatorUpdateProvider(module, dispatcherProvider.get());
  }

  public static CommonTheatreDataModule_ProvideTheatreCoordinatorUpdateProviderFactory create(
      CommonTheatreDataModule module,
      Provider<SharedEventDispatcher<TheatreCoordinatorRequest>> dispatcherProvider) {
    return new CommonTheatreDataModule_ProvideTheatreCoordinatorUpdateProviderFactory(module, dispatcherProvider);
  }

  public static DataProvider<TheatreCoordinatorRequest> provideTheatreCoordinatorUpdateProvider(
      CommonTheatreDataModule instance,
      SharedEventDispatcher<TheatreCoordinatorRequest> dispatcher) {
    // Throws NullPointerException when the module hands back null, so the failure appears at
    // injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreCoordinatorUpdateProvider(dispatcher));
  }
}
