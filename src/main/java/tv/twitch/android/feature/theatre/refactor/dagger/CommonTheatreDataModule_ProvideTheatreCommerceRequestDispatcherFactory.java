/*
 * Supplies the Dagger graph with a SharedEventDispatcher of TheatreCommerceRequest taken from
 * CommonTheatreDataModule. get() forwards the stored module to the static provide method, which
 * calls the module and rejects a null result.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest;

public final class CommonTheatreDataModule_ProvideTheatreCommerceRequestDispatcherFactory implements Factory<SharedEventDispatcher<TheatreCommerceRequest>> {
  private final CommonTheatreDataModule module;

  public CommonTheatreDataModule_ProvideTheatreCommerceRequestDispatcherFactory(
      CommonTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public SharedEventDispatcher<TheatreCommerceRequest> get() {
    return provideTheatreCommerceRequestDispatcher(module);
  }

  public static CommonTheatreDataModule_ProvideTheatreCommerceRequestDispatcherFactory create(
      CommonTheatreDataModule module) {
    return new CommonTheatreDataModule_ProvideTheatreCommerceRequestDispatcherFactory(module);
  }

  public static SharedEventDispatcher<TheatreCommerceRequest> provideTheatreCommerceRequestDispatcher(
      CommonTheatreDataModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null dispatcher. Nothing is cached here, so each get() asks the
    // module again.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreCommerceRequestDispatcher());
  }
}
