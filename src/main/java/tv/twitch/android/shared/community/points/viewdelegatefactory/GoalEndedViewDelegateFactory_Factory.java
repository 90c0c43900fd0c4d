/*
 * Builds GoalEndedViewDelegateFactory objects for Dagger. The constructor keeps an activity
 * provider, a CommunityPointsUtil provider and an AnnotationSpanHelper provider. Each get() call
 * pulls one fresh value from every provider and forwards them to newInstance, which invokes the
 * target constructor. The static create() wraps providers into this factory, and newInstance skips
 * providers when the dependencies are already built.
 */
package tv.twitch.android.shared.community.points.viewdelegatefactory;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.util.CommunityPointsUtil;
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper;

public final class GoalEndedViewDelegateFactory_Factory implements Factory<GoalEndedViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<CommunityPointsUtil> communityPointsUtilProvider;

  private final Provider<AnnotationSpanHelper> annotationSpanHelperProvider;

  public GoalEndedViewDelegateFactory_Factory(Provider<FragmentActivity> activityProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider,
      Provider<AnnotationSpanHelper> annotationSpanHelperProvider) {
    this.activityProvider = activityProvider;
    this.communityPointsUtilProvider = communityPointsUtilProvider;
    this.annotationSpanHelperProvider = annotationSpanHelperProvider;
  }

  /**
   * Nothing is cached here, so each call asks all three providers again. Reuse of instances comes
   * only from the providers' own scoping.
   */
  @Override
  public GoalEndedViewDelegateFactory get() {
    return newInstance(activityProvider.get(), communityPointsUtilProvider.get(), annotationSpanHelperProvider.get());
  }

  public static GoalEndedViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider,
      Provider<AnnotationSpanHelper> annotationSpanHelperProvider) {
    return new GoalEndedViewDelegateFactory_Factory(activityProvider, communityPointsUtilProvider, annotationSpanHelperProvider);
  }

  /**
   * The parameter order matches the target constructor: activity, then util, then span helper.
   */
  public static GoalEndedViewDelegateFactory newInstance(FragmentActivity activity,
                                                         CommunityPointsUtil communityPointsUtil, AnnotationSpanHelper annotationSpanHelper) {
    return new GoalEndedViewDelegateFactory(activity, communityPointsUtil, annotationSpanHelper);
  }
}
