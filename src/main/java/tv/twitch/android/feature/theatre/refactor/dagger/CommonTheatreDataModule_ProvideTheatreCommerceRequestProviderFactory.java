/*
 * Builds a DataProvider of TheatreCommerceRequest on top of a SharedEventDispatcher of the same
 * type. get() first pulls the dispatcher from the injected Provider. It then passes that
 * dispatcher and the module to the static provide method, which calls
 * provideTheatreCommerceRequestProvider on the module and null-checks the result.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest;

public final class CommonTheatreDataModule_ProvideTheatreCommerceRequestProviderFactory implements Factory<DataProvider<TheatreCommerceRequest>> {
  private final CommonTheatreDataModule module;

  /**
   * This Provider is read on each get() rather than at construction. Whether several returned
   * providers share one dispatcher therefore depends on how this Provider is scoped.
   */
  private final Provider<SharedEventDispatcher<TheatreCommerceRequest>> dispatcherProvider;

  public CommonTheatreDataModule_ProvideTheatreCommerceRequestProviderFactory(
      CommonTheatreDataModule module,
      Provider<SharedEventDispatcher<TheatreCommerceRequest>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataProvider<TheatreCommerceRequest> get() {
    return provideTheatreCommerceRequestProvider(module, dispatcherProvider.get());
  }

  public static CommonTheatreDataModule_ProvideTheatreCommerceRequestProviderFactory create(
      CommonTheatreDataModule module,
      Provider<SharedEventDispatcher<TheatreCommerceRequest>> dispatcherProvider) {
    return new CommonTheatreDataModule_ProvideTheatreCommerceRequestProviderFactory(module, dispatcherProvider);
  }

  public static DataProvider<TheatreCommerceRequest> provideTheatreCommerceRequestProvider(
      CommonTheatreDataModule instance,
      SharedEventDispatcher<TheatreCommerceRequest> dispatcher) {
    // Throws NullPointerException when the module returns null, instead of handing null to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreCommerceRequestProvider(dispatcher));
  }
}
