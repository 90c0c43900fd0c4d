/*
 * Supplies ExtensionsPagerViewDelegateFactory objects to Dagger by taking a LayoutInflater from
 * its one provider on each get call and passing it to newInstance, which calls the constructor.
 */
package tv.twitch.android.shared.extensions;

import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtensionsPagerViewDelegateFactory_Factory implements Factory<ExtensionsPagerViewDelegateFactory> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  public ExtensionsPagerViewDelegateFactory_Factory(
      Provider<LayoutInflater> layoutInflaterProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public ExtensionsPagerViewDelegateFactory get() {
    // The inflater is resolved per call, so each resulting factory uses whatever inflater the
    // provider hands out at that moment.
    return newInstance(layoutInflaterProvider.get());
  }

  public static ExtensionsPagerViewDelegateFactory_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider) {
    return new ExtensionsPagerViewDelegateFactory_Factory(layoutInflaterProvider);
  }

  public static ExtensionsPagerViewDelegateFactory newInstance(LayoutInflater layoutInflater) {
    return new ExtensionsPagerViewDelegateFactory(layoutInflater);
  }
}
