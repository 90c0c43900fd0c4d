/*
 * Supplies SubscriptionCtaSectionPresenter through Dagger's Factory interface, holding ten
 * Providers for the activity, the subscription product and CTA container data sources, the
 * page-action updater, the status, config and tracking helpers, the multi-month experiment, the
 * screen and the experience. The constructor and create() only store these Providers; get()
 * resolves each one and forwards the ten values to newInstance, which calls the presenter's
 * constructor positionally. Every get() call produces a new presenter, while the objects passed in
 * are whatever each Provider hands back.
 */
package tv.twitch.android.shared.subscriptions.sections;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.models.commerce.SubscriptionScreen;
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker;
import tv.twitch.android.shared.subscriptions.experiments.MultiMonthSubsExperiment;
import tv.twitch.android.shared.subscriptions.helpers.SubscriptionConfigHelper;
import tv.twitch.android.shared.subscriptions.helpers.UserProductSubscriptionStatusHelper;
import tv.twitch.android.shared.subscriptions.models.SubscriptionCtaContainerUpdate;
import tv.twitch.android.shared.subscriptions.models.SubscriptionPageAction;
import tv.twitch.android.shared.subscriptions.models.SubscriptionPresenterModel;

public final class SubscriptionCtaSectionPresenter_Factory implements Factory<SubscriptionCtaSectionPresenter> {
  /**
   * Stored as a Provider so the Activity is looked up when get() runs rather than when the factory
   * is built; the factory keeps no Activity reference of its own.
   */
  private final Provider<Activity> activityProvider;

  /**
   * The two DataProvider fields differ only in their type argument (SubscriptionPresenterModel
   * versus SubscriptionCtaContainerUpdate), so swapping them in the constructor or create() is a
   * compile error rather than a silent mix-up.
   */
  private final Provider<DataProvider<SubscriptionPresenterModel>> subscriptionProductDataProvider;

  private final Provider<DataUpdater<SubscriptionPageAction>> subscriptionPageActionUpdaterProvider;

  private final Provider<DataProvider<SubscriptionCtaContainerUpdate>> ctaContainerUpdateProvider;

  private final Provider<UserProductSubscriptionStatusHelper> userProductSubscriptionStatusHelperProvider;

  private final Provider<CommercePurchaseTracker> commercePurchaseTrackerProvider;

  private final Provider<SubscriptionConfigHelper> subscriptionConfigHelperProvider;

  private final Provider<MultiMonthSubsExperiment> multiMonthSubsExperimentProvider;

  /**
   * SubscriptionScreen and Experience are injected as values rather than computed here, so the
   * same factory class serves whichever screen and experience the surrounding graph binds.
   */
  private final Provider<SubscriptionScreen> screenProvider;

  private final Provider<Experience> experienceProvider;

  /**
   * Stores the ten Providers without null checks or resolution; a null argument is only noticed
   * when get() calls through it.
   */
  public SubscriptionCtaSectionPresenter_Factory(Provider<Activity> activityProvider,
      Provider<DataProvider<SubscriptionPresenterModel>> subscriptionProductDataProvider,
      Provider<DataUpdater<SubscriptionPageAction>> subscriptionPageActionUpdaterProvider,
      Provider<DataProvider<SubscriptionCtaContainerUpdate>> ctaContainerUpdateProvider,
      Provider<UserProductSubscriptionStatusHelper> userProductSubscriptionStatusHelperProvider,
      Provider<CommercePurchaseTracker> commercePurchaseTrackerProvider,
      Provider<SubscriptionConfigHelper> subscriptionConfigHelperProvider,
      Provider<MultiMonthSubsExperiment> multiMonthSubsExperimentProvider,
      Provider<SubscriptionScreen> screenProvider, Provider<Experience> experienceProvider) {
    this.activityProvider = activityProvider;
    this.subscriptionProductDataProvider = subscriptionProductDataProvider;
    this.subscriptionPageActionUpdaterProvider = subscriptionPageActionUpdaterProvider;
    this.ctaContainerUpdateProvider = ctaContainerUpdateProvider;
    this.userProductSubscriptionStatusHelperProvider = userProductSubscriptionStatusHelperProvider;
    this.commercePurchaseTrackerProvider = commercePurchaseTrackerProvider;
    this.subscriptionConfigHelperProvider = subscriptionConfigHelperProvider;
    this.multiMonthSubsExperimentProvider = multiMonthSubsExperimentProvider;
    this.screenProvider = screenProvider;
    this.experienceProvider = experienceProvider;
  }

  /**
   * Resolves all ten Providers in declaration order on each call and passes the results
   * positionally; a Provider that throws stops construction before any presenter is created.
   */
  @Override
  public SubscriptionCtaSectionPresenter get() {
    return newInstance(activityProvider.get(), subscriptionProductDataProvider.get(), subscriptionPageActionUpdaterProvider.get(), ctaContainerUpdateProvider.get(), userProductSubscriptionStatusHelperProvider.get(), commercePurchaseTrackerProvider.get(), subscriptionConfigHelperProvider.get(), multiMonthSubsExperimentProvider.get(), screenProvider.get(), experienceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same ten Providers in the same order.
   */
  public static SubscriptionCtaSectionPresenter_Factory create(
      Provider<Activity> activityProvider,
      Provider<DataProvider<SubscriptionPresenterModel>> subscriptionProductDataProvider,
      Provider<DataUpdater<SubscriptionPageAction>> subscriptionPageActionUpdaterProvider,
      Provider<DataProvider<SubscriptionCtaContainerUpdate>> ctaContainerUpdateProvider,
      Provider<UserProductSubscriptionStatusHelper> userProductSubscriptionStatusHelperProvider,
      Provider<CommercePurchaseTracker> commercePurchaseTrackerProvider,
      Provider<SubscriptionConfigHelper> subscriptionConfigHelperProvider,
      Provider<MultiMonthSubsExperiment> multiMonthSubsExperimentProvider,
      Provider<SubscriptionScreen> screenProvider, Provider<Experience> experienceProvider) {
    return new SubscriptionCtaSectionPresenter_Factory(activityProvider, subscriptionProductDataProvider, subscriptionPageActionUpdaterProvider, ctaContainerUpdateProvider, userProductSubscriptionStatusHelperProvider, commercePurchaseTrackerProvider, subscriptionConfigHelperProvider, multiMonthSubsExperimentProvider, screenProvider, experienceProvider);
  }

  /**
   * Builds the presenter directly from resolved values with no Provider involved; all ten
   * parameter types are distinct, so a reordered call fails to compile, but the order must still
   * line up with get() and the presenter constructor.
   */
  public static SubscriptionCtaSectionPresenter newInstance(Activity activity,
      DataProvider<SubscriptionPresenterModel> subscriptionProductDataProvider,
      DataUpdater<SubscriptionPageAction> subscriptionPageActionUpdater,
      DataProvider<SubscriptionCtaContainerUpdate> ctaContainerUpdateProvider,
      UserProductSubscriptionStatusHelper userProductSubscriptionStatusHelper,
      CommercePurchaseTracker commercePurchaseTracker,
      SubscriptionConfigHelper subscriptionConfigHelper,
      MultiMonthSubsExperiment multiMonthSubsExperiment, SubscriptionScreen screen,
      Experience experience) {
    return new SubscriptionCtaSectionPresenter(activity, subscriptionProductDataProvider, subscriptionPageActionUpdater, ctaContainerUpdateProvider, userProductSubscriptionStatusHelper, commercePurchaseTracker, subscriptionConfigHelper, multiMonthSubsExperiment, screen, experience);
  }
}
