/*
 * Wraps a SharedEventDispatcher of TheatreCoordinatorEvent into a DataProvider of that event type.
 * get() first resolves the dispatcher through the injected Provider. It then calls the static
 * provide method with the module and that dispatcher, which delegates to
 * provideTheatreCoordinatorEventProvider on the module and null-checks what comes back.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent;

public final class CommonTheatreDataModule_ProvideTheatreCoordinatorEventProviderFactory implements Factory<DataProvider<TheatreCoordinatorEvent>> {
  private final CommonTheatreDataModule module;

  /**
   * This Provider is queried on every get() call. Sharing of the dispatcher across results
   * therefore follows the scoping of this Provider, not anything in this class.
   */
  private final Provider<SharedEventDispatcher<TheatreCoordinatorEvent>> dispatcherProvider;

  public CommonTheatreDataModule_ProvideTheatreCoordinatorEventProviderFactory(
      CommonTheatreDataModule module,
      Provider<SharedEventDispatcher<TheatreCoordinatorEvent>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataProvider<TheatreCoordinatorEvent> get() {
    return provideTheatreCoordinatorEventProvider(module, dispatcherProvider.get());
  }

  public static CommonTheatreDataModule_ProvideTheatreCoordinatorEventProviderFactory create(
      CommonTheatreDataModule module,
      Provider<SharedEventDispatcher<TheatreCoordinatorEvent>> dispatcherProvider) {
    return new CommonTheatreDataModule_ProvideTheatreCoordinatorEventProviderFactory(module, dispatcherProvider);
  }

  public static DataProvider<TheatreCoordinatorEvent> provideTheatreCoordinatorEventProvider(
      CommonTheatreDataModule instance,
      SharedEventDispatcher<TheatreCoordinatorEvent> dispatcher) {
    // Turns a null module result into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreCoordinatorEventProvider(dispatcher));
  }
}
