/*
 * Supplies DisplayAdViewDelegate.Factory objects for Dagger from one FragmentActivity provider.
 * get resolves the activity when called and passes it to newInstance, which constructs a new
 * Factory every time.
 */
package tv.twitch.android.shared.display.ads;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayAdViewDelegate_Factory_Factory implements Factory<DisplayAdViewDelegate.Factory> {
  private final Provider<FragmentActivity> activityProvider;

  public DisplayAdViewDelegate_Factory_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DisplayAdViewDelegate.Factory get() {
    // Two calls give two separate Factory objects, each bound to the activity the provider returns
    // at that moment.
    return newInstance(activityProvider.get());
  }

  public static DisplayAdViewDelegate_Factory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new DisplayAdViewDelegate_Factory_Factory(activityProvider);
  }

  public static DisplayAdViewDelegate.Factory newInstance(FragmentActivity activity) {
    return new DisplayAdViewDelegate.Factory(activity);
  }
}
