/*
 * Supplies CheermoteListAdapterBinder instances for Dagger from a section adapter, an Android
 * Context and an event dispatcher. get() resolves each provider and builds a new binder through
 * newInstance. create() packages the three providers into a factory without resolving any of them.
 * The dispatcher carries BitsPickerViewDelegate.Event, the same event type the tier binder factory
 * uses.
 */
package tv.twitch.android.shared.bits.picker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchSectionAdapter;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.bits.picker.BitsPickerViewDelegate.Event;

public final class CheermoteListAdapterBinder_Factory implements Factory<CheermoteListAdapterBinder> {
  private final Provider<TwitchSectionAdapter> twitchSectionAdapterProvider;

  private final Provider<Context> contextProvider;

  /**
   * Event here is BitsPickerViewDelegate.Event, imported as a nested type, not BitsPickerEvent.
   */
  private final Provider<EventDispatcher<Event>> eventDispatcherProvider;

  public CheermoteListAdapterBinder_Factory(
      Provider<TwitchSectionAdapter> twitchSectionAdapterProvider, Provider<Context> contextProvider,
      Provider<EventDispatcher<Event>> eventDispatcherProvider) {
    this.twitchSectionAdapterProvider = twitchSectionAdapterProvider;
    this.contextProvider = contextProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  @Override
  public CheermoteListAdapterBinder get() {
    // The argument order is adapter, context, dispatcher. This differs from the tier binder
    // factory, which takes the context first.
    return newInstance(twitchSectionAdapterProvider.get(), contextProvider.get(), eventDispatcherProvider.get());
  }

  public static CheermoteListAdapterBinder_Factory create(
      Provider<TwitchSectionAdapter> twitchSectionAdapterProvider, Provider<Context> contextProvider,
      Provider<EventDispatcher<Event>> eventDispatcherProvider) {
    return new CheermoteListAdapterBinder_Factory(twitchSectionAdapterProvider, contextProvider, eventDispatcherProvider);
  }

  /**
   * Builds the binder straight from resolved values, for use outside the provider graph.
   */
  public static CheermoteListAdapterBinder newInstance(TwitchSectionAdapter twitchSectionAdapter,
      Context context, EventDispatcher<Event> eventDispatcher) {
    return new CheermoteListAdapterBinder(twitchSectionAdapter, context, eventDispatcher);
  }
}
