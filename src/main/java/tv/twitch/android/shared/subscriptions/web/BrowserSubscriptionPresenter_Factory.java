/*
 * Produces BrowserSubscriptionPresenter instances via Dagger's Factory interface from four
 * Providers: a FragmentActivity, a SubscriptionRouter, a DataProvider of TheatreCommerceRequest
 * and an EventDispatcher of ITheatreSubscriptionPresenter.Event. The constructor and create() just
 * keep the Providers, get() resolves them and hands the values to newInstance, and newInstance
 * calls the presenter constructor, so each get() yields a fresh presenter.
 */
package tv.twitch.android.shared.subscriptions.web;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.routing.routers.SubscriptionRouter;
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest;

public final class BrowserSubscriptionPresenter_Factory implements Factory<BrowserSubscriptionPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<SubscriptionRouter> subscriptionRouterProvider;

  private final Provider<DataProvider<TheatreCommerceRequest>> theatreCommerceRequestProvider;

  /**
   * Typed to ITheatreSubscriptionPresenter.Event, the same event type the SubInfoPresenter factory
   * injects, so both presenters can be wired to dispatchers of one event type.
   */
  private final Provider<EventDispatcher<ITheatreSubscriptionPresenter.Event>> eventDispatcherProvider;

  public BrowserSubscriptionPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<SubscriptionRouter> subscriptionRouterProvider,
      Provider<DataProvider<TheatreCommerceRequest>> theatreCommerceRequestProvider,
      Provider<EventDispatcher<ITheatreSubscriptionPresenter.Event>> eventDispatcherProvider) {
    this.activityProvider = activityProvider;
    this.subscriptionRouterProvider = subscriptionRouterProvider;
    this.theatreCommerceRequestProvider = theatreCommerceRequestProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  /**
   * Resolves the Providers in the order activity, router, request source, dispatcher each time it
   * runs.
   */
  @Override
  public BrowserSubscriptionPresenter get() {
    return newInstance(activityProvider.get(), subscriptionRouterProvider.get(), theatreCommerceRequestProvider.get(), eventDispatcherProvider.get());
  }

  public static BrowserSubscriptionPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<SubscriptionRouter> subscriptionRouterProvider,
      Provider<DataProvider<TheatreCommerceRequest>> theatreCommerceRequestProvider,
      Provider<EventDispatcher<ITheatreSubscriptionPresenter.Event>> eventDispatcherProvider) {
    return new BrowserSubscriptionPresenter_Factory(activityProvider, subscriptionRouterProvider, theatreCommerceRequestProvider, eventDispatcherProvider);
  }

  /**
   * Accepts already-resolved dependencies so a caller can build the presenter without Providers.
   */
  public static BrowserSubscriptionPresenter newInstance(FragmentActivity activity,
      SubscriptionRouter subscriptionRouter,
      DataProvider<TheatreCommerceRequest> theatreCommerceRequestProvider,
      EventDispatcher<ITheatreSubscriptionPresenter.Event> eventDispatcher) {
    return new BrowserSubscriptionPresenter(activity, subscriptionRouter, theatreCommerceRequestProvider, eventDispatcher);
  }
}
