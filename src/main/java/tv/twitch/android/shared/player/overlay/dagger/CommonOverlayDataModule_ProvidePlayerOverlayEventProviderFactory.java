/*
 * Supplies a DataProvider for RxPlayerOverlayEvent to the Dagger graph. get resolves the
 * SharedEventDispatcher provider, then the module's providePlayerOverlayEventProvider turns that
 * dispatcher into the read-side DataProvider. The result is null-checked before it is handed out.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

public final class CommonOverlayDataModule_ProvidePlayerOverlayEventProviderFactory implements Factory<DataProvider<RxPlayerOverlayEvent>> {
  private final CommonOverlayDataModule module;

  /**
   * Dispatcher input of the same type used by the updater factory for overlay events, so both
   * sides come from the dispatcher binding.
   */
  private final Provider<SharedEventDispatcher<RxPlayerOverlayEvent>> dispatcherProvider;

  public CommonOverlayDataModule_ProvidePlayerOverlayEventProviderFactory(
      CommonOverlayDataModule module,
      Provider<SharedEventDispatcher<RxPlayerOverlayEvent>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataProvider<RxPlayerOverlayEvent> get() {
    return providePlayerOverlayEventProvider(module, dispatcherProvider.get());
  }

  public static CommonOverlayDataModule_ProvidePlayerOverlayEventProviderFactory create(
      CommonOverlayDataModule module,
      Provider<SharedEventDispatcher<RxPlayerOverlayEvent>> dispatcherProvider) {
    return new CommonOverlayDataModule_ProvidePlayerOverlayEventProviderFactory(module, dispatcherProvider);
  }

  public static DataProvider<RxPlayerOverlayEvent> providePlayerOverlayEventProvider(
      CommonOverlayDataModule module,
      SharedEventDispatcher<RxPlayerOverlayEvent> dispatcher) {
    // Throws a NullPointerException if the module returns null, so no consumer receives a null
    // provider.
    return Preconditions.checkNotNullFromProvides(module.providePlayerOverlayEventProvider(dispatcher));
  }
}
