/*
 * Supplies a SharedEventDispatcher of TheatreCoordinatorEvent from CommonTheatreDataModule. get()
 * forwards the stored module to the static provide method, which calls the module with no other
 * dependencies and checks the result for null.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent;

public final class CommonTheatreDataModule_ProvideTheatreCoordinatorEventDispatcherFactory implements Factory<SharedEventDispatcher<TheatreCoordinatorEvent>> {
  private final CommonTheatreDataModule module;

  public CommonTheatreDataModule_ProvideTheatreCoordinatorEventDispatcherFactory(
      CommonTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public SharedEventDispatcher<TheatreCoordinatorEvent> get() {
    return provideTheatreCoordinatorEventDispatcher(module);
  }

  public static CommonTheatreDataModule_ProvideTheatreCoordinatorEventDispatcherFactory create(
      CommonTheatreDataModule module) {
    return new CommonTheatreDataModule_ProvideTheatreCoordinatorEventDispatcherFactory(module);
  }

  public static SharedEventDispatcher<TheatreCoordinatorEvent> provideTheatreCoordinatorEventDispatcher(
      CommonTheatreDataModule instance) {
    // Throws NullPointerException if the module returns null. No value is kept between calls, so
    // each get() reaches the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreCoordinatorEventDispatcher());
  }
}
