/*
 * Supplies CheermoteTierAdapterBinder instances for Dagger from a Context, a TwitchAdapter and a
 * dispatcher of BitsPickerViewDelegate.Event. get() pulls each value from its provider on every
 * call and forwards them to newInstance. create() wraps providers into a factory, and
 * newInstance() builds a binder from values already in hand.
 */
package tv.twitch.android.shared.bits.picker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchAdapter;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.bits.picker.BitsPickerViewDelegate.Event;

public final class CheermoteTierAdapterBinder_Factory implements Factory<CheermoteTierAdapterBinder> {
  private final Provider<Context> contextProvider;

  /**
   * A plain TwitchAdapter is used here, while the list binder takes a TwitchSectionAdapter.
   */
  private final Provider<TwitchAdapter> twitchAdapterProvider;

  private final Provider<EventDispatcher<Event>> eventDispatcherProvider;

  public CheermoteTierAdapterBinder_Factory(Provider<Context> contextProvider,
      Provider<TwitchAdapter> twitchAdapterProvider,
      Provider<EventDispatcher<Event>> eventDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.twitchAdapterProvider = twitchAdapterProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  @Override
  public CheermoteTierAdapterBinder get() {
    // The values are resolved in parameter order: context, adapter, dispatcher. Each call asks
    // every provider again.
    return newInstance(contextProvider.get(), twitchAdapterProvider.get(), eventDispatcherProvider.get());
  }

  public static CheermoteTierAdapterBinder_Factory create(Provider<Context> contextProvider,
      Provider<TwitchAdapter> twitchAdapterProvider,
      Provider<EventDispatcher<Event>> eventDispatcherProvider) {
    return new CheermoteTierAdapterBinder_Factory(contextProvider, twitchAdapterProvider, eventDispatcherProvider);
  }

  public static CheermoteTierAdapterBinder newInstance(Context context, TwitchAdapter twitchAdapter,
      EventDispatcher<Event> eventDispatcher) {
    // Builds the binder directly, without going through any provider.
    return new CheermoteTierAdapterBinder(context, twitchAdapter, eventDispatcher);
  }
}
