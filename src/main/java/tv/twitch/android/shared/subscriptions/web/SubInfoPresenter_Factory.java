/*
 * Supplies SubInfoPresenter through Dagger's Factory interface from nine Providers covering the
 * activity, a SubInfoFetcher, a WebSubscriptionTracker, a SubscriptionInfoDialog.Referrer, toast,
 * view-delegate and web-view routing helpers, a CommercePurchaseTracker and an event dispatcher.
 * The constructor and create() store the Providers untouched; get() resolves them and forwards the
 * values positionally through newInstance to the presenter constructor, building a new presenter
 * on each call. The SubInfoFetcher it needs is a type that SubInfoFetcher_Factory in this package
 * constructs.
 */
package tv.twitch.android.shared.subscriptions.web;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.routing.routers.WebViewRouter;
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker;
import tv.twitch.android.shared.subscriptions.SubscriptionViewDelegateFactory;
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter;
import tv.twitch.android.util.ToastUtil;

public final class SubInfoPresenter_Factory implements Factory<SubInfoPresenter> {
  private final Provider<FragmentActivity> mActivityProvider;

  /**
   * If this Provider is a SubInfoFetcher_Factory, each get() here also builds a fresh fetcher,
   * since that factory's get() constructs one per call.
   */
  private final Provider<SubInfoFetcher> mFetcherProvider;

  private final Provider<WebSubscriptionTracker> mTrackerProvider;

  private final Provider<SubscriptionInfoDialog.Referrer> mReferrerProvider;

  private final Provider<ToastUtil> mToastUtilProvider;

  private final Provider<SubscriptionViewDelegateFactory> subscriptionViewDelegateFactoryProvider;

  private final Provider<WebViewRouter> webViewRouterProvider;

  /**
   * Two trackers arrive separately, a WebSubscriptionTracker and this CommercePurchaseTracker, the
   * latter being the same type the CTA section presenter factory injects.
   */
  private final Provider<CommercePurchaseTracker> purchaseTrackerProvider;

  private final Provider<EventDispatcher<ITheatreSubscriptionPresenter.Event>> eventDispatcherProvider;

  /**
   * Stores the Providers without checking for null; a missing one fails as a NullPointerException
   * in get().
   */
  public SubInfoPresenter_Factory(Provider<FragmentActivity> mActivityProvider,
      Provider<SubInfoFetcher> mFetcherProvider,
      Provider<WebSubscriptionTracker> mTrackerProvider,
      Provider<SubscriptionInfoDialog.Referrer> mReferrerProvider,
      Provider<ToastUtil> mToastUtilProvider,
      Provider<SubscriptionViewDelegateFactory> subscriptionViewDelegateFactoryProvider,
      Provider<WebViewRouter> webViewRouterProvider,
      Provider<CommercePurchaseTracker> purchaseTrackerProvider,
      Provider<EventDispatcher<ITheatreSubscriptionPresenter.Event>> eventDispatcherProvider) {
    this.mActivityProvider = mActivityProvider;
    this.mFetcherProvider = mFetcherProvider;
    this.mTrackerProvider = mTrackerProvider;
    this.mReferrerProvider = mReferrerProvider;
    this.mToastUtilProvider = mToastUtilProvider;
    this.subscriptionViewDelegateFactoryProvider = subscriptionViewDelegateFactoryProvider;
    this.webViewRouterProvider = webViewRouterProvider;
    this.purchaseTrackerProvider = purchaseTrackerProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  /**
   * Calls each of the nine Providers once per invocation in field order, so any Provider that
   * throws prevents the presenter from being created.
   */
  @Override
  public SubInfoPresenter get() {
    return newInstance(mActivityProvider.get(), mFetcherProvider.get(), mTrackerProvider.get(), mReferrerProvider.get(), mToastUtilProvider.get(), subscriptionViewDelegateFactoryProvider.get(), webViewRouterProvider.get(), purchaseTrackerProvider.get(), eventDispatcherProvider.get());
  }

  public static SubInfoPresenter_Factory create(Provider<FragmentActivity> mActivityProvider,
      Provider<SubInfoFetcher> mFetcherProvider,
      Provider<WebSubscriptionTracker> mTrackerProvider,
      Provider<SubscriptionInfoDialog.Referrer> mReferrerProvider,
      Provider<ToastUtil> mToastUtilProvider,
      Provider<SubscriptionViewDelegateFactory> subscriptionViewDelegateFactoryProvider,
      Provider<WebViewRouter> webViewRouterProvider,
      Provider<CommercePurchaseTracker> purchaseTrackerProvider,
      Provider<EventDispatcher<ITheatreSubscriptionPresenter.Event>> eventDispatcherProvider) {
    return new SubInfoPresenter_Factory(mActivityProvider, mFetcherProvider, mTrackerProvider, mReferrerProvider, mToastUtilProvider, subscriptionViewDelegateFactoryProvider, webViewRouterProvider, purchaseTrackerProvider, eventDispatcherProvider);
  }

  /**
   * All nine parameters have distinct types, so a misordered call fails to compile rather than
   * passing a value into the wrong slot; the order still has to match the SubInfoPresenter
   * constructor.
   */
  public static SubInfoPresenter newInstance(FragmentActivity mActivity, SubInfoFetcher mFetcher,
      WebSubscriptionTracker mTracker, SubscriptionInfoDialog.Referrer mReferrer,
      ToastUtil mToastUtil,
      SubscriptionViewDelegateFactory subscriptionViewDelegateFactory,
      WebViewRouter webViewRouter, CommercePurchaseTracker purchaseTracker,
      EventDispatcher<ITheatreSubscriptionPresenter.Event> eventDispatcher) {
    return new SubInfoPresenter(mActivity, mFetcher, mTracker, mReferrer, mToastUtil, subscriptionViewDelegateFactory, webViewRouter, purchaseTracker, eventDispatcher);
  }
}
