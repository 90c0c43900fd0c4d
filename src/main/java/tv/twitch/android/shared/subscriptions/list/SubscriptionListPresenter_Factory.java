/*
 * Produces SubscriptionListPresenter instances from six Providers covering the activity, list
 * adapter binder, benefit fetcher, tracker and two routers. create stores the providers, get
 * resolves each one in constructor order, and newInstance forwards the values to the presenter
 * constructor. The factory keeps only its final provider references, so the same object can serve
 * many requests.
 */
package tv.twitch.android.shared.subscriptions.list;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IntentRouter;
import tv.twitch.android.routing.routers.SubscriptionRouter;
import tv.twitch.android.shared.subscriptions.SubscriptionTracker;

public final class SubscriptionListPresenter_Factory implements Factory<SubscriptionListPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<SubscriptionListAdapterBinder> adapterBinderProvider;

  /**
   * This is resolved again on each get, so the presenter receives whatever fetcher instance the
   * binding for SubscriptionBenefitFetcher yields at that time.
   */
  private final Provider<SubscriptionBenefitFetcher> fetcherProvider;

  private final Provider<SubscriptionTracker> trackerProvider;

  private final Provider<SubscriptionRouter> subscriptionRouterProvider;

  private final Provider<IntentRouter> intentRouterProvider;

  public SubscriptionListPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<SubscriptionListAdapterBinder> adapterBinderProvider,
      Provider<SubscriptionBenefitFetcher> fetcherProvider,
      Provider<SubscriptionTracker> trackerProvider,
      Provider<SubscriptionRouter> subscriptionRouterProvider,
      Provider<IntentRouter> intentRouterProvider) {
    this.activityProvider = activityProvider;
    this.adapterBinderProvider = adapterBinderProvider;
    this.fetcherProvider = fetcherProvider;
    this.trackerProvider = trackerProvider;
    this.subscriptionRouterProvider = subscriptionRouterProvider;
    this.intentRouterProvider = intentRouterProvider;
  }

  @Override
  public SubscriptionListPresenter get() {
    // All six providers are called before the presenter is constructed. An exception from any of
    // them stops construction and propagates to the caller of get.
    return newInstance(activityProvider.get(), adapterBinderProvider.get(), fetcherProvider.get(), trackerProvider.get(), subscriptionRouterProvider.get(), intentRouterProvider.get());
  }

  public static SubscriptionListPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<SubscriptionListAdapterBinder> adapterBinderProvider,
      Provider<SubscriptionBenefitFetcher> fetcherProvider,
      Provider<SubscriptionTracker> trackerProvider,
      Provider<SubscriptionRouter> subscriptionRouterProvider,
      Provider<IntentRouter> intentRouterProvider) {
    return new SubscriptionListPresenter_Factory(activityProvider, adapterBinderProvider, fetcherProvider, trackerProvider, subscriptionRouterProvider, intentRouterProvider);
  }

  /**
   * Parameter order mirrors the presenter constructor and is the order get uses. Adding or
   * reordering a dependency needs matching changes in the fields, constructor, create, get and
   * this method.
   */
  public static SubscriptionListPresenter newInstance(FragmentActivity activity,
      SubscriptionListAdapterBinder adapterBinder, SubscriptionBenefitFetcher fetcher,
      SubscriptionTracker tracker, SubscriptionRouter subscriptionRouter,
      IntentRouter intentRouter) {
    return new SubscriptionListPresenter(activity, adapterBinder, fetcher, tracker, subscriptionRouter, intentRouter);
  }
}
