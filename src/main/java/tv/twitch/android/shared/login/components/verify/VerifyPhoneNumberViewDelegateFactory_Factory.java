/*
 * Supplies VerifyPhoneNumberViewDelegateFactory instances built from the FragmentActivity and a
 * span helper. get pulls both values from their providers in constructor order and delegates to
 * newInstance.
 */
package tv.twitch.android.shared.login.components.verify;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ui.elements.span.ISpanHelper;

public final class VerifyPhoneNumberViewDelegateFactory_Factory implements Factory<VerifyPhoneNumberViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  /**
   * The field is typed as the ISpanHelper interface, so whatever implementation the graph binds is
   * passed on. The field name does not limit which implementation that is.
   */
  private final Provider<ISpanHelper> twitchUrlSpanHelperProvider;

  public VerifyPhoneNumberViewDelegateFactory_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ISpanHelper> twitchUrlSpanHelperProvider) {
    this.activityProvider = activityProvider;
    this.twitchUrlSpanHelperProvider = twitchUrlSpanHelperProvider;
  }

  @Override
  public VerifyPhoneNumberViewDelegateFactory get() {
    return newInstance(activityProvider.get(), twitchUrlSpanHelperProvider.get());
  }

  public static VerifyPhoneNumberViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ISpanHelper> twitchUrlSpanHelperProvider) {
    return new VerifyPhoneNumberViewDelegateFactory_Factory(activityProvider, twitchUrlSpanHelperProvider);
  }

  /**
   * Shared by get and by outside callers, so the constructor call lives in one place.
   */
  public static VerifyPhoneNumberViewDelegateFactory newInstance(FragmentActivity activity,
      ISpanHelper twitchUrlSpanHelper) {
    return new VerifyPhoneNumberViewDelegateFactory(activity, twitchUrlSpanHelper);
  }
}
