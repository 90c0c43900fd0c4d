/*
 * Builds PredictionCelebrationViewDelegateFactory objects for Dagger from three providers: an
 * activity, a PredictionUtil and a CommunityPointsUtil. The constructor stores them, and each
 * get() call reads every provider once and passes the values to newInstance, which calls the
 * target constructor. The static create() wraps providers into this factory, while newInstance
 * builds the target from values that are already built.
 */
package tv.twitch.android.shared.community.points.viewdelegatefactory;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.util.CommunityPointsUtil;
import tv.twitch.android.shared.community.points.util.PredictionUtil;

public final class PredictionCelebrationViewDelegateFactory_Factory implements Factory<PredictionCelebrationViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<PredictionUtil> predictionUtilProvider;

  private final Provider<CommunityPointsUtil> communityPointsUtilProvider;

  public PredictionCelebrationViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<PredictionUtil> predictionUtilProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider) {
    this.activityProvider = activityProvider;
    this.predictionUtilProvider = predictionUtilProvider;
    this.communityPointsUtilProvider = communityPointsUtilProvider;
  }

  /**
   * The providers are read in the order activity, prediction util, points util on every call. No
   * instance is kept here, so sharing depends on provider scoping.
   */
  @Override
  public PredictionCelebrationViewDelegateFactory get() {
    return newInstance(activityProvider.get(), predictionUtilProvider.get(), communityPointsUtilProvider.get());
  }

  public static PredictionCelebrationViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<PredictionUtil> predictionUtilProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider) {
    return new PredictionCelebrationViewDelegateFactory_Factory(activityProvider, predictionUtilProvider, communityPointsUtilProvider);
  }

  /**
   * The argument order must match the target constructor's parameter list. Here the prediction
   * util comes before the points util, which differs from the goal factories in this package.
   */
  public static PredictionCelebrationViewDelegateFactory newInstance(FragmentActivity activity,
                                                                     PredictionUtil predictionUtil, CommunityPointsUtil communityPointsUtil) {
    return new PredictionCelebrationViewDelegateFactory(activity, predictionUtil, communityPointsUtil);
  }
}
