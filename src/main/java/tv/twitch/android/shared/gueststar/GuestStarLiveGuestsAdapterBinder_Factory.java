/*
 * Supplies GuestStarLiveGuestsAdapterBinder to Dagger from providers for a FragmentActivity, an
 * OnGuestClicked event dispatcher and a TwitchAdapter. get() resolves the three in that order and
 * forwards them to newInstance, which calls the binder constructor; create is the static entry
 * point that wraps the providers.
 */
package tv.twitch.android.shared.gueststar;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchAdapter;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;

public final class GuestStarLiveGuestsAdapterBinder_Factory implements Factory<GuestStarLiveGuestsAdapterBinder> {
  /**
   * Named as a context but typed as FragmentActivity, so only an activity binding satisfies it; a
   * plain Context binding would not.
   */
  private final Provider<FragmentActivity> contextProvider;
  /**
   * Dispatcher for GuestStarGuestRecyclerItem.OnGuestClicked events. The binder gets the resolved
   * instance, fixed at the time get() runs.
   */
  private final Provider<EventDispatcher<GuestStarGuestRecyclerItem.OnGuestClicked>> eventDispatcherProvider;
  private final Provider<TwitchAdapter> adapterProvider;

  public GuestStarLiveGuestsAdapterBinder_Factory(Provider<FragmentActivity> contextProvider,
      Provider<EventDispatcher<GuestStarGuestRecyclerItem.OnGuestClicked>> eventDispatcherProvider,
      Provider<TwitchAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public GuestStarLiveGuestsAdapterBinder get() {
    return newInstance(contextProvider.get(), eventDispatcherProvider.get(), adapterProvider.get());
  }

  public static GuestStarLiveGuestsAdapterBinder_Factory create(
      Provider<FragmentActivity> contextProvider,
      Provider<EventDispatcher<GuestStarGuestRecyclerItem.OnGuestClicked>> eventDispatcherProvider,
      Provider<TwitchAdapter> adapterProvider) {
    return new GuestStarLiveGuestsAdapterBinder_Factory(contextProvider, eventDispatcherProvider, adapterProvider);
  }

  /**
   * The parameter order here is context, dispatcher, adapter, which differs from the game search
   * binder; keep it in step with this binder's constructor.
   */
  public static GuestStarLiveGuestsAdapterBinder newInstance(FragmentActivity context,
      EventDispatcher<GuestStarGuestRecyclerItem.OnGuestClicked> eventDispatcher,
      TwitchAdapter adapter) {
    return new GuestStarLiveGuestsAdapterBinder(context, eventDispatcher, adapter);
  }
}
