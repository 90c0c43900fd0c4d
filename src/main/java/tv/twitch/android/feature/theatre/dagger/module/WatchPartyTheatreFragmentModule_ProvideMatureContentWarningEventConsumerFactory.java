/*
 * Binds a MatureContentWarningEventConsumer by passing a MatureContentWarningEventDispatcher to
 * the module. On each get(), the dispatcher comes from dispatcherProvider and goes to
 * provideMatureContentWarningEventConsumer, whose non-null result is returned. Code that needs
 * only the consumer side can inject this type, while the dispatcher stays the source object, as
 * the module decides.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.watchparty.mature.MatureContentWarningEventConsumer;
import tv.twitch.android.feature.theatre.watchparty.mature.MatureContentWarningEventDispatcher;

public final class WatchPartyTheatreFragmentModule_ProvideMatureContentWarningEventConsumerFactory implements Factory<MatureContentWarningEventConsumer> {
  private final WatchPartyTheatreFragmentModule module;

  /**
   * The dispatcher is resolved at each get(). Whether consumers share one dispatcher depends on
   * how the dispatcher binding is scoped, not on this class.
   */
  private final Provider<MatureContentWarningEventDispatcher> dispatcherProvider;

  public WatchPartyTheatreFragmentModule_ProvideMatureContentWarningEventConsumerFactory(
      WatchPartyTheatreFragmentModule module,
      Provider<MatureContentWarningEventDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MatureContentWarningEventConsumer get() {
    return provideMatureContentWarningEventConsumer(module, dispatcherProvider.get());
  }

  public static WatchPartyTheatreFragmentModule_ProvideMatureContentWarningEventConsumerFactory create(
      WatchPartyTheatreFragmentModule module,
      Provider<MatureContentWarningEventDispatcher> dispatcherProvider) {
    return new WatchPartyTheatreFragmentModule_ProvideMatureContentWarningEventConsumerFactory(module, dispatcherProvider);
  }

  public static MatureContentWarningEventConsumer provideMatureContentWarningEventConsumer(
      WatchPartyTheatreFragmentModule instance, MatureContentWarningEventDispatcher dispatcher) {
    // A null consumer from the module throws NullPointerException before any injection happens.
    return Preconditions.checkNotNullFromProvides(instance.provideMatureContentWarningEventConsumer(dispatcher));
  }
}
