/*
 * Supplies ExtensionDetailViewDelegateFactory objects to Dagger by resolving its single
 * FragmentActivity provider on each get call and passing the activity to newInstance, which calls
 * the constructor.
 */
package tv.twitch.android.shared.extensions;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtensionDetailViewDelegateFactory_Factory implements Factory<ExtensionDetailViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public ExtensionDetailViewDelegateFactory_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ExtensionDetailViewDelegateFactory get() {
    // The activity is fetched at call time rather than when the factory is built, so each result
    // binds to whatever activity the provider returns at that moment.
    return newInstance(activityProvider.get());
  }

  public static ExtensionDetailViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new ExtensionDetailViewDelegateFactory_Factory(activityProvider);
  }

  public static ExtensionDetailViewDelegateFactory newInstance(FragmentActivity activity) {
    return new ExtensionDetailViewDelegateFactory(activity);
  }
}
