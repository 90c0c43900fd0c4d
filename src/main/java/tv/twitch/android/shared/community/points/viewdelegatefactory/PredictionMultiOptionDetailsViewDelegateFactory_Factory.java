/*
 * Supplies PredictionMultiOptionDetailsViewDelegateFactory objects for Dagger from an activity
 * provider and a PredictionViewHelper provider. Each get() call draws one value from each provider
 * and hands both to newInstance, which calls the target constructor. The static create() builds
 * this factory from providers, and newInstance lets code build the target directly from values.
 */
package tv.twitch.android.shared.community.points.viewdelegatefactory;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewHelper;

public final class PredictionMultiOptionDetailsViewDelegateFactory_Factory implements Factory<PredictionMultiOptionDetailsViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<PredictionViewHelper> predictionViewHelperProvider;

  public PredictionMultiOptionDetailsViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<PredictionViewHelper> predictionViewHelperProvider) {
    this.activityProvider = activityProvider;
    this.predictionViewHelperProvider = predictionViewHelperProvider;
  }

  /**
   * Calls the activity provider first, then the helper provider, on every invocation. Nothing is
   * cached in this class.
   */
  @Override
  public PredictionMultiOptionDetailsViewDelegateFactory get() {
    return newInstance(activityProvider.get(), predictionViewHelperProvider.get());
  }

  public static PredictionMultiOptionDetailsViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<PredictionViewHelper> predictionViewHelperProvider) {
    return new PredictionMultiOptionDetailsViewDelegateFactory_Factory(activityProvider, predictionViewHelperProvider);
  }

  public static PredictionMultiOptionDetailsViewDelegateFactory newInstance(
      FragmentActivity activity, PredictionViewHelper predictionViewHelper) {
    return new PredictionMultiOptionDetailsViewDelegateFactory(activity, predictionViewHelper);
  }
}
