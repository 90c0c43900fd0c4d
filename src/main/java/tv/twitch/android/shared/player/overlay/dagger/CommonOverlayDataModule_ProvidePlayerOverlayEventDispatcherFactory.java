/*
 * Exposes a SharedEventDispatcher for RxPlayerOverlayEvent to the Dagger graph, taken straight
 * from CommonOverlayDataModule. The provider and updater factories for overlay events both take a
 * dispatcher of this type as input.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

public final class CommonOverlayDataModule_ProvidePlayerOverlayEventDispatcherFactory implements Factory<SharedEventDispatcher<RxPlayerOverlayEvent>> {
  private final CommonOverlayDataModule module;

  public CommonOverlayDataModule_ProvidePlayerOverlayEventDispatcherFactory(
      CommonOverlayDataModule module) {
    this.module = module;
  }

  @Override
  public SharedEventDispatcher<RxPlayerOverlayEvent> get() {
    // No providers are involved; each call simply asks the module. Sharing one dispatcher between
    // readers and writers depends on the binding's scope.
    return providePlayerOverlayEventDispatcher(module);
  }

  public static CommonOverlayDataModule_ProvidePlayerOverlayEventDispatcherFactory create(
      CommonOverlayDataModule module) {
    return new CommonOverlayDataModule_ProvidePlayerOverlayEventDispatcherFactory(module);
  }

  public static SharedEventDispatcher<RxPlayerOverlayEvent> providePlayerOverlayEventDispatcher(
      CommonOverlayDataModule module) {
    // A null dispatcher from the module results in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePlayerOverlayEventDispatcher());
  }
}
