/*
 * Exposes a SharedEventDispatcher of PlayerEvent.Ads as a DataUpdater, the counterpart to the
 * DataProvider built by VodTheatreFragmentModule_BindPlayerAdEventsProviderFactory. get() resolves
 * the dispatcher and hands it to the module's bindPlayerAdEventsUpdater.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.models.player.PlayerEvent;

public final class VodTheatreFragmentModule_BindPlayerAdEventsUpdaterFactory implements Factory<DataUpdater<PlayerEvent.Ads>> {
  private final VodTheatreFragmentModule module;

  private final Provider<SharedEventDispatcher<PlayerEvent.Ads>> dispatcherProvider;

  public VodTheatreFragmentModule_BindPlayerAdEventsUpdaterFactory(
      VodTheatreFragmentModule module,
      Provider<SharedEventDispatcher<PlayerEvent.Ads>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<PlayerEvent.Ads> get() {
    // The dispatcher is resolved anew on each get() call, and it is the module's only input
    // besides the module itself.
    return bindPlayerAdEventsUpdater(module, dispatcherProvider.get());
  }

  public static VodTheatreFragmentModule_BindPlayerAdEventsUpdaterFactory create(
      VodTheatreFragmentModule module,
      Provider<SharedEventDispatcher<PlayerEvent.Ads>> dispatcherProvider) {
    return new VodTheatreFragmentModule_BindPlayerAdEventsUpdaterFactory(module, dispatcherProvider);
  }

  public static DataUpdater<PlayerEvent.Ads> bindPlayerAdEventsUpdater(VodTheatreFragmentModule instance,
      SharedEventDispatcher<PlayerEvent.Ads> dispatcher) {
    // A null DataUpdater from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bindPlayerAdEventsUpdater(dispatcher));
  }
}
