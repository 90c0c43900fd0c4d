/*
 * Supplies a String computed by the module from the Bundle that argsProvider returns, with no null
 * check of its own.
 */
package tv.twitch.android.feature.browse.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The tracking id of the item that opened the page, or null.
 */
public final class BrowseFragmentModule_ProvidePreviousTrackingIdFactory implements Factory<String> {
  private final BrowseFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public BrowseFragmentModule_ProvidePreviousTrackingIdFactory(BrowseFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched from argsProvider on each get(), so repeated injections re-read the
    // arguments rather than reusing an earlier id.
    return providePreviousTrackingId(module, argsProvider.get());
  }

  public static BrowseFragmentModule_ProvidePreviousTrackingIdFactory create(BrowseFragmentModule module, Provider<Bundle> argsProvider) {
    return new BrowseFragmentModule_ProvidePreviousTrackingIdFactory(module, argsProvider);
  }

  /**
   * Static, so callers can derive the id from any Bundle and module without building a factory.
   */
  public static String providePreviousTrackingId(BrowseFragmentModule instance, Bundle args) {
    return instance.providePreviousTrackingId(args);
  }
}
