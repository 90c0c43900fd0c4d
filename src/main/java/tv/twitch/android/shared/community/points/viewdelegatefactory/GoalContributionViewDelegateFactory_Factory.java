/*
 * Builds GoalContributionViewDelegateFactory objects for Dagger from three providers: an activity,
 * a CommunityPointsUtil and an AnnotationSpanHelper. The constructor keeps the providers. Each
 * get() call takes one value from each provider and passes them to newInstance, which calls the
 * target constructor. The static create() builds this factory from providers, and newInstance
 * builds the target straight from values that are already on hand.
 */
package tv.twitch.android.shared.community.points.viewdelegatefactory;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.util.CommunityPointsUtil;
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper;

public final class GoalContributionViewDelegateFactory_Factory implements Factory<GoalContributionViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<CommunityPointsUtil> communityPointsUtilProvider;

  private final Provider<AnnotationSpanHelper> annotationSpanHelperProvider;

  public GoalContributionViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider,
      Provider<AnnotationSpanHelper> annotationSpanHelperProvider) {
    this.activityProvider = activityProvider;
    this.communityPointsUtilProvider = communityPointsUtilProvider;
    this.annotationSpanHelperProvider = annotationSpanHelperProvider;
  }

  /**
   * Reads the providers in the order activity, util, span helper and keeps nothing between calls.
   * Whether two calls get the same objects depends only on how each provider is scoped.
   */
  @Override
  public GoalContributionViewDelegateFactory get() {
    return newInstance(activityProvider.get(), communityPointsUtilProvider.get(), annotationSpanHelperProvider.get());
  }

  public static GoalContributionViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider,
      Provider<AnnotationSpanHelper> annotationSpanHelperProvider) {
    return new GoalContributionViewDelegateFactory_Factory(activityProvider, communityPointsUtilProvider, annotationSpanHelperProvider);
  }

  /**
   * The arguments go to the target constructor in this exact order, so a change to that
   * constructor's parameters must be mirrored here.
   */
  public static GoalContributionViewDelegateFactory newInstance(FragmentActivity activity,
                                                                CommunityPointsUtil communityPointsUtil, AnnotationSpanHelper annotationSpanHelper) {
    return new GoalContributionViewDelegateFactory(activity, communityPointsUtil, annotationSpanHelper);
  }
}
