/*
 * Wraps a Provider<Context> so that each get() resolves a Context and passes it to a new
 * PersistentBannerViewDelegateFactory, while newInstance builds one directly from a Context
 * already at hand.
 */
package tv.twitch.android.feature.viewer.main.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentBannerViewDelegateFactory_Factory implements Factory<PersistentBannerViewDelegateFactory> {
  private final Provider<Context> contextProvider;

  public PersistentBannerViewDelegateFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PersistentBannerViewDelegateFactory get() {
    // A new delegate factory is built on every call. The Context is requested each time and not
    // kept by this class.
    return newInstance(contextProvider.get());
  }

  public static PersistentBannerViewDelegateFactory_Factory create(
      Provider<Context> contextProvider) {
    return new PersistentBannerViewDelegateFactory_Factory(contextProvider);
  }

  public static PersistentBannerViewDelegateFactory newInstance(Context context) {
    return new PersistentBannerViewDelegateFactory(context);
  }
}
