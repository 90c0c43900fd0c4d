/*
 * Supplies GameSearchAdapterBinder instances to Dagger from three providers: a TwitchAdapter, an
 * Android Context and the dispatcher for GameClickEvent. Each get() call resolves every provider
 * and hands the results to newInstance, which calls the binder constructor with the arguments in
 * that same order.
 */
package tv.twitch.android.shared.gamesearch.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchAdapter;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.gamesearch.event.GameClickEvent;

public final class GameSearchAdapterBinder_Factory implements Factory<GameSearchAdapterBinder> {
  private final Provider<TwitchAdapter> adapterProvider;

  private final Provider<Context> contextProvider;

  /**
   * The binder receives the resolved dispatcher rather than this provider, so the instance taken
   * during get() stays with that binder for its whole life.
   */
  private final Provider<EventDispatcher<GameClickEvent>> eventDispatcherProvider;

  public GameSearchAdapterBinder_Factory(Provider<TwitchAdapter> adapterProvider,
      Provider<Context> contextProvider,
      Provider<EventDispatcher<GameClickEvent>> eventDispatcherProvider) {
    this.adapterProvider = adapterProvider;
    this.contextProvider = contextProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  @Override
  public GameSearchAdapterBinder get() {
    return newInstance(adapterProvider.get(), contextProvider.get(), eventDispatcherProvider.get());
  }

  public static GameSearchAdapterBinder_Factory create(Provider<TwitchAdapter> adapterProvider,
      Provider<Context> contextProvider,
      Provider<EventDispatcher<GameClickEvent>> eventDispatcherProvider) {
    return new GameSearchAdapterBinder_Factory(adapterProvider, contextProvider, eventDispatcherProvider);
  }

  /**
   * Arguments must stay in adapter, context, dispatcher order to match the binder constructor.
   */
  public static GameSearchAdapterBinder newInstance(TwitchAdapter adapter, Context context,
      EventDispatcher<GameClickEvent> eventDispatcher) {
    return new GameSearchAdapterBinder(adapter, context, eventDispatcher);
  }
}
