/*
 * A Dagger factory that builds a BitsIapBundleViewModelFactory from a FragmentActivity and a
 * CheermotesProvider; get() pulls one of each from the stored providers and hands them to
 * newInstance, which calls the constructor.
 */
package tv.twitch.android.shared.bits.billing;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.bits.cheermote.CheermotesProvider;

public final class BitsIapBundleViewModelFactory_Factory implements Factory<BitsIapBundleViewModelFactory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<CheermotesProvider> cheermotesProvider;

  public BitsIapBundleViewModelFactory_Factory(Provider<FragmentActivity> activityProvider,
      Provider<CheermotesProvider> cheermotesProvider) {
    this.activityProvider = activityProvider;
    this.cheermotesProvider = cheermotesProvider;
  }

  @Override
  public BitsIapBundleViewModelFactory get() {
    return newInstance(activityProvider.get(), cheermotesProvider.get());
  }

  public static BitsIapBundleViewModelFactory_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<CheermotesProvider> cheermotesProvider) {
    return new BitsIapBundleViewModelFactory_Factory(activityProvider, cheermotesProvider);
  }

  public static BitsIapBundleViewModelFactory newInstance(FragmentActivity activity,
      CheermotesProvider cheermotesProvider) {
    return new BitsIapBundleViewModelFactory(activity, cheermotesProvider);
  }
}
