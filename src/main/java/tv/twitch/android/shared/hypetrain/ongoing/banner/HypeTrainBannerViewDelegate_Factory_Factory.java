/*
 * Supplies HypeTrainBannerViewDelegate.Factory objects for Dagger, each built from the activity
 * and an AnnotationSpanHelper resolved when get() runs.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper;

public final class HypeTrainBannerViewDelegate_Factory_Factory implements Factory<HypeTrainBannerViewDelegate.Factory> {
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Provides the AnnotationSpanHelper passed to every Factory this class builds, next to the
   * activity.
   */
  private final Provider<AnnotationSpanHelper> annotationSpanHelperProvider;

  public HypeTrainBannerViewDelegate_Factory_Factory(Provider<FragmentActivity> activityProvider,
      Provider<AnnotationSpanHelper> annotationSpanHelperProvider) {
    this.activityProvider = activityProvider;
    this.annotationSpanHelperProvider = annotationSpanHelperProvider;
  }

  /**
   * Resolves the activity first and the span helper second. A new Factory is built on each call,
   * since newInstance always uses new.
   */
  @Override
  public HypeTrainBannerViewDelegate.Factory get() {
    return newInstance(activityProvider.get(), annotationSpanHelperProvider.get());
  }

  public static HypeTrainBannerViewDelegate_Factory_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<AnnotationSpanHelper> annotationSpanHelperProvider) {
    return new HypeTrainBannerViewDelegate_Factory_Factory(activityProvider, annotationSpanHelperProvider);
  }

  public static HypeTrainBannerViewDelegate.Factory newInstance(FragmentActivity activity,
      AnnotationSpanHelper annotationSpanHelper) {
    return new HypeTrainBannerViewDelegate.Factory(activity, annotationSpanHelper);
  }
}
