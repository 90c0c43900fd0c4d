/*
 * Builds AdPollChoiceAdapterBinder instances from two providers: a TwitchAdapter and an event
 * dispatcher of MadsViewEvent. get resolves both providers and passes them to newInstance, which
 * calls the binder's constructor. create is a static way to wrap the same two providers.
 */
package tv.twitch.android.feature.mads.pollchoice;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchAdapter;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter.MadsStateUpdateEvent.MadsViewEvent;

public final class AdPollChoiceAdapterBinder_Factory implements Factory<AdPollChoiceAdapterBinder> {
  private final Provider<TwitchAdapter> twitchAdapterProvider;

  private final Provider<EventDispatcher<MadsViewEvent>> eventDispatcherProvider;

  public AdPollChoiceAdapterBinder_Factory(Provider<TwitchAdapter> twitchAdapterProvider,
      Provider<EventDispatcher<MadsViewEvent>> eventDispatcherProvider) {
    this.twitchAdapterProvider = twitchAdapterProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  @Override
  public AdPollChoiceAdapterBinder get() {
    // Both providers are read on each call, and newInstance always uses new, so each get returns a
    // separate binder.
    return newInstance(twitchAdapterProvider.get(), eventDispatcherProvider.get());
  }

  public static AdPollChoiceAdapterBinder_Factory create(
      Provider<TwitchAdapter> twitchAdapterProvider,
      Provider<EventDispatcher<MadsViewEvent>> eventDispatcherProvider) {
    return new AdPollChoiceAdapterBinder_Factory(twitchAdapterProvider, eventDispatcherProvider);
  }

  public static AdPollChoiceAdapterBinder newInstance(TwitchAdapter twitchAdapter,
      EventDispatcher<MadsViewEvent> eventDispatcher) {
    // Argument order follows the binder's constructor: adapter first, dispatcher second.
    return new AdPollChoiceAdapterBinder(twitchAdapter, eventDispatcher);
  }
}
