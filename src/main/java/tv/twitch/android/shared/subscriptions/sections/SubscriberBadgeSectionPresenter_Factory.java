/*
 * Builds SubscriberBadgeSectionPresenter instances for Dagger's Factory interface by taking one
 * value from each of three held Providers and passing them, in the same order, to the presenter's
 * constructor. The constructor and create() only store the Providers, so nothing is resolved until
 * get() runs, and each get() call constructs a new presenter.
 */
package tv.twitch.android.shared.subscriptions.sections;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.provider.experiments.helpers.SubscriberBadgeExperiment;
import tv.twitch.android.shared.subscriptions.models.SubscriberBadgeContainerUpdate;
import tv.twitch.android.shared.subscriptions.models.SubscriptionPresenterModel;

public final class SubscriberBadgeSectionPresenter_Factory implements Factory<SubscriberBadgeSectionPresenter> {
  /**
   * Each field is final and assigned once; a null Provider is not checked here and only shows up
   * as a NullPointerException when get() calls through it.
   */
  private final Provider<DataProvider<SubscriptionPresenterModel>> subscriptionProductDataProvider;

  private final Provider<DataProvider<SubscriberBadgeContainerUpdate>> subBadgeContainerUpdateProvider;

  private final Provider<SubscriberBadgeExperiment> subBadgeExperimentProvider;

  public SubscriberBadgeSectionPresenter_Factory(
      Provider<DataProvider<SubscriptionPresenterModel>> subscriptionProductDataProvider,
      Provider<DataProvider<SubscriberBadgeContainerUpdate>> subBadgeContainerUpdateProvider,
      Provider<SubscriberBadgeExperiment> subBadgeExperimentProvider) {
    this.subscriptionProductDataProvider = subscriptionProductDataProvider;
    this.subBadgeContainerUpdateProvider = subBadgeContainerUpdateProvider;
    this.subBadgeExperimentProvider = subBadgeExperimentProvider;
  }

  /**
   * Resolves the three Providers left to right on every call, so whether the two DataProviders and
   * the experiment are shared between presenters depends on how those Providers are scoped, not on
   * this factory.
   */
  @Override
  public SubscriberBadgeSectionPresenter get() {
    return newInstance(subscriptionProductDataProvider.get(), subBadgeContainerUpdateProvider.get(), subBadgeExperimentProvider.get());
  }

  public static SubscriberBadgeSectionPresenter_Factory create(
      Provider<DataProvider<SubscriptionPresenterModel>> subscriptionProductDataProvider,
      Provider<DataProvider<SubscriberBadgeContainerUpdate>> subBadgeContainerUpdateProvider,
      Provider<SubscriberBadgeExperiment> subBadgeExperimentProvider) {
    return new SubscriberBadgeSectionPresenter_Factory(subscriptionProductDataProvider, subBadgeContainerUpdateProvider, subBadgeExperimentProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the presenter without wrapping them
   * in Providers; the argument order matches get().
   */
  public static SubscriberBadgeSectionPresenter newInstance(
      DataProvider<SubscriptionPresenterModel> subscriptionProductDataProvider,
      DataProvider<SubscriberBadgeContainerUpdate> subBadgeContainerUpdateProvider,
      SubscriberBadgeExperiment subBadgeExperiment) {
    return new SubscriberBadgeSectionPresenter(subscriptionProductDataProvider, subBadgeContainerUpdateProvider, subBadgeExperiment);
  }
}
