/*
 * Exposes a SharedEventDispatcher of PlayerEvent.Ads as a DataProvider of those events. get()
 * resolves the dispatcher and passes it to the module's bindPlayerAdEventsProvider, and the result
 * is then null-checked.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.models.player.PlayerEvent;

public final class VodTheatreFragmentModule_BindPlayerAdEventsProviderFactory implements Factory<DataProvider<PlayerEvent.Ads>> {
  private final VodTheatreFragmentModule module;

  /**
   * The same dispatcher type feeds VodTheatreFragmentModule_BindPlayerAdEventsUpdaterFactory;
   * whether both sides get one dispatcher instance depends on how this provider is scoped.
   */
  private final Provider<SharedEventDispatcher<PlayerEvent.Ads>> dispatcherProvider;

  public VodTheatreFragmentModule_BindPlayerAdEventsProviderFactory(
      VodTheatreFragmentModule module,
      Provider<SharedEventDispatcher<PlayerEvent.Ads>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataProvider<PlayerEvent.Ads> get() {
    return bindPlayerAdEventsProvider(module, dispatcherProvider.get());
  }

  public static VodTheatreFragmentModule_BindPlayerAdEventsProviderFactory create(
      VodTheatreFragmentModule module,
      Provider<SharedEventDispatcher<PlayerEvent.Ads>> dispatcherProvider) {
    return new VodTheatreFragmentModule_BindPlayerAdEventsProviderFactory(module, dispatcherProvider);
  }

  public static DataProvider<PlayerEvent.Ads> bindPlayerAdEventsProvider(VodTheatreFragmentModule instance,
      SharedEventDispatcher<PlayerEvent.Ads> dispatcher) {
    // A null DataProvider from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bindPlayerAdEventsProvider(dispatcher));
  }
}
