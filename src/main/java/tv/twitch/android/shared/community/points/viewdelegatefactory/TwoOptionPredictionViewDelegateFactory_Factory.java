/*
 * Builds TwoOptionPredictionViewDelegateFactory objects for Dagger from three providers: an
 * activity, a PredictionViewHelper and a CommunityPointsUtil. The constructor stores the
 * providers, and each get() call pulls one value from each and passes them to newInstance, which
 * calls the target constructor. create() is the static way to build this factory from providers.
 * newInstance builds the target from values that are already on hand.
 */
package tv.twitch.android.shared.community.points.viewdelegatefactory;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.util.CommunityPointsUtil;
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewHelper;

public final class TwoOptionPredictionViewDelegateFactory_Factory implements Factory<TwoOptionPredictionViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<PredictionViewHelper> predictionViewHelperProvider;

  private final Provider<CommunityPointsUtil> communityPointsUtilProvider;

  public TwoOptionPredictionViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<PredictionViewHelper> predictionViewHelperProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider) {
    this.activityProvider = activityProvider;
    this.predictionViewHelperProvider = predictionViewHelperProvider;
    this.communityPointsUtilProvider = communityPointsUtilProvider;
  }

  /**
   * Each call asks all three providers again, in the order activity, helper, util. Whether calls
   * share instances depends only on the providers.
   */
  @Override
  public TwoOptionPredictionViewDelegateFactory get() {
    return newInstance(activityProvider.get(), predictionViewHelperProvider.get(), communityPointsUtilProvider.get());
  }

  public static TwoOptionPredictionViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<PredictionViewHelper> predictionViewHelperProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider) {
    return new TwoOptionPredictionViewDelegateFactory_Factory(activityProvider, predictionViewHelperProvider, communityPointsUtilProvider);
  }

  /**
   * The arguments are forwarded positionally, so this order must stay in step with the target
   * constructor: activity, helper, util.
   */
  public static TwoOptionPredictionViewDelegateFactory newInstance(FragmentActivity activity,
                                                                   PredictionViewHelper predictionViewHelper, CommunityPointsUtil communityPointsUtil) {
    return new TwoOptionPredictionViewDelegateFactory(activity, predictionViewHelper, communityPointsUtil);
  }
}
