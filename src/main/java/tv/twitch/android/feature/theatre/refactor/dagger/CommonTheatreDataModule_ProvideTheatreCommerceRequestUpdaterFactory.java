/*
 * Builds a DataUpdater of TheatreCommerceRequest on top of a SharedEventDispatcher of the same
 * type. get() pulls the dispatcher from the injected Provider and hands it, with the module, to
 * the static provide method. That method calls provideTheatreCommerceRequestUpdater on the module
 * and null-checks the result.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest;

public final class CommonTheatreDataModule_ProvideTheatreCommerceRequestUpdaterFactory implements Factory<DataUpdater<TheatreCommerceRequest>> {
  private final CommonTheatreDataModule module;

  /**
   * This Provider is read on each get(), not at construction. Whether this updater writes to the
   * same dispatcher another consumer reads from depends on the scoping of this Provider.
   */
  private final Provider<SharedEventDispatcher<TheatreCommerceRequest>> dispatcherProvider;

  public CommonTheatreDataModule_ProvideTheatreCommerceRequestUpdaterFactory(
      CommonTheatreDataModule module,
      Provider<SharedEventDispatcher<TheatreCommerceRequest>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<TheatreCommerceRequest> get() {
    return provideTheatreCommerceRequestUpdater(module, dispatcherProvider.get());
  }

  public static CommonTheatreDataModule_ProvideTheatreCommerceRequestUpdaterFactory create(
      CommonTheatreDataModule module,
      Provider<SharedEventDispatcher<TheatreCommerceRequest>> dispatcherProvider) {
    return new CommonTheatreDataModule_ProvideTheatreCommerceRequestUpdaterFactory(module, dispatcherProvider);
  }

  public static DataUpdater<TheatreCommerceRequest> provideTheatreCommerceRequestUpdater(
      CommonTheatreDataModule instance,
      SharedEventDispatcher<TheatreCommerceRequest> dispatcher) {
    // A null return from the module becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreCommerceRequestUpdater(dispatcher));
  }
}
