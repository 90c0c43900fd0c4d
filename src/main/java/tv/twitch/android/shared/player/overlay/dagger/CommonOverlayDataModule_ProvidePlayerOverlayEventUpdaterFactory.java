/*
 * Supplies a DataUpdater for RxPlayerOverlayEvent to the Dagger graph. get resolves the
 * SharedEventDispatcher provider and passes the dispatcher to the module's
 * providePlayerOverlayEventUpdater, which returns the write-side view. The result is null-checked
 * before it is returned.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

public final class CommonOverlayDataModule_ProvidePlayerOverlayEventUpdaterFactory implements Factory<DataUpdater<RxPlayerOverlayEvent>> {
  private final CommonOverlayDataModule module;

  /**
   * Dispatcher input of the same type the DataProvider factory for overlay events uses, so both
   * sides are derived from the dispatcher binding.
   */
  private final Provider<SharedEventDispatcher<RxPlayerOverlayEvent>> dispatcherProvider;

  public CommonOverlayDataModule_ProvidePlayerOverlayEventUpdaterFactory(
      CommonOverlayDataModule module,
      Provider<SharedEventDispatcher<RxPlayerOverlayEvent>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<RxPlayerOverlayEvent> get() {
    return providePlayerOverlayEventUpdater(module, dispatcherProvider.get());
  }

  public static CommonOverlayDataModule_ProvidePlayerOverlayEventUpdaterFactory create(
      CommonOverlayDataModule module,
      Provider<SharedEventDispatcher<RxPlayerOverlayEvent>> dispatcherProvider) {
    return new CommonOverlayDataModule_ProvidePlayerOverlayEventUpdaterFactory(module, dispatcherProvider);
  }

  public static DataUpdater<RxPlayerOverlayEvent> providePlayerOverlayEventUpdater(
      CommonOverlayDataModule module, SharedEventDispatcher<RxPlayerOverlayEvent> dispatcher) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at provision
    // time.
    return Preconditions.checkNotNullFromProvides(module.providePlayerOverlayEventUpdater(dispatcher));
  }
}
