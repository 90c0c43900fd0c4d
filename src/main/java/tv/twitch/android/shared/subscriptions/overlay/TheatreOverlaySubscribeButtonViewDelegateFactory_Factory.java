/*
 * Supplies TheatreOverlaySubscribeButtonViewDelegateFactory to Dagger from two providers, the
 * FragmentActivity and the Experience. get resolves both on each call and passes them to
 * newInstance, which calls the constructor.
 */
package tv.twitch.android.shared.subscriptions.overlay;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;

public final class TheatreOverlaySubscribeButtonViewDelegateFactory_Factory implements Factory<TheatreOverlaySubscribeButtonViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  /**
   * The type is Experience itself, whereas the eligibility fetcher factory takes
   * Experience.Helper.
   */
  private final Provider<Experience> experienceProvider;

  public TheatreOverlaySubscribeButtonViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider, Provider<Experience> experienceProvider) {
    this.activityProvider = activityProvider;
    this.experienceProvider = experienceProvider;
  }

  @Override
  public TheatreOverlaySubscribeButtonViewDelegateFactory get() {
    // Both providers are asked on every call. Each new view delegate factory receives the activity
    // the provider returns at that moment, so a later get() can pick up a different activity.
    return newInstance(activityProvider.get(), experienceProvider.get());
  }

  public static TheatreOverlaySubscribeButtonViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<Experience> experienceProvider) {
    return new TheatreOverlaySubscribeButtonViewDelegateFactory_Factory(activityProvider, experienceProvider);
  }

  public static TheatreOverlaySubscribeButtonViewDelegateFactory newInstance(
      FragmentActivity activity, Experience experience) {
    return new TheatreOverlaySubscribeButtonViewDelegateFactory(activity, experience);
  }
}
