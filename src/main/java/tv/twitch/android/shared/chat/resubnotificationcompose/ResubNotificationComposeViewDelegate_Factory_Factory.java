/*
 * Supplies ResubNotificationComposeViewDelegate.Factory, the view delegate's nested Factory class,
 * through the dagger Factory interface. The two stored Providers, for the activity and the
 * keyboard utility, are resolved on each get and passed to newInstance, which constructs a fresh
 * nested Factory every time.
 */
package tv.twitch.android.shared.chat.resubnotificationcompose;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.KeyboardUtil;

public final class ResubNotificationComposeViewDelegate_Factory_Factory implements Factory<ResubNotificationComposeViewDelegate.Factory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<KeyboardUtil> keyboardUtilProvider;

  public ResubNotificationComposeViewDelegate_Factory_Factory(
      Provider<FragmentActivity> activityProvider, Provider<KeyboardUtil> keyboardUtilProvider) {
    this.activityProvider = activityProvider;
    this.keyboardUtilProvider = keyboardUtilProvider;
  }

  @Override
  public ResubNotificationComposeViewDelegate.Factory get() {
    // activityProvider is resolved before keyboardUtilProvider, and neither result is cached, so
    // each call queries both again.
    return newInstance(activityProvider.get(), keyboardUtilProvider.get());
  }

  public static ResubNotificationComposeViewDelegate_Factory_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<KeyboardUtil> keyboardUtilProvider) {
    return new ResubNotificationComposeViewDelegate_Factory_Factory(activityProvider, keyboardUtilProvider);
  }

  public static ResubNotificationComposeViewDelegate.Factory newInstance(
      FragmentActivity activity, KeyboardUtil keyboardUtil) {
    return new ResubNotificationComposeViewDelegate.Factory(activity, keyboardUtil);
  }
}
