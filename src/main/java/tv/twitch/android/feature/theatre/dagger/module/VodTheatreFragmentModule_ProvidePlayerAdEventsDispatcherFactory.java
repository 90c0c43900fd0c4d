/*
 * Dagger factory for the SharedEventDispatcher that carries PlayerEvent.Ads events, obtained from
 * the module's no-argument providePlayerAdEventsDispatcher.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.models.player.PlayerEvent;

public final class VodTheatreFragmentModule_ProvidePlayerAdEventsDispatcherFactory implements Factory<SharedEventDispatcher<PlayerEvent.Ads>> {
  private final VodTheatreFragmentModule module;

  public VodTheatreFragmentModule_ProvidePlayerAdEventsDispatcherFactory(
      VodTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public SharedEventDispatcher<PlayerEvent.Ads> get() {
    // Calls the module on every get(). This class caches nothing, so whether consumers share one
    // dispatcher depends on the module or on any scoping around this factory.
    return providePlayerAdEventsDispatcher(module);
  }

  public static VodTheatreFragmentModule_ProvidePlayerAdEventsDispatcherFactory create(
      VodTheatreFragmentModule module) {
    return new VodTheatreFragmentModule_ProvidePlayerAdEventsDispatcherFactory(module);
  }

  public static SharedEventDispatcher<PlayerEvent.Ads> providePlayerAdEventsDispatcher(
      VodTheatreFragmentModule instance) {
    // A null dispatcher raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerAdEventsDispatcher());
  }
}
