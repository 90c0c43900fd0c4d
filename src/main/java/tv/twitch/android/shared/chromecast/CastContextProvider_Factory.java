/*
 * Builds a CastContextProvider for dependency injection from an Android Context and a
 * GooglePlayServicesHelper, each taken from its own Provider when get() runs.
 */
package tv.twitch.android.shared.chromecast;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.GooglePlayServicesHelper;

public final class CastContextProvider_Factory implements Factory<CastContextProvider> {
  /**
   * Which Context this yields depends on the binding that supplies the Provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider;

  public CastContextProvider_Factory(Provider<Context> contextProvider,
      Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider) {
    this.contextProvider = contextProvider;
    this.googlePlayServicesHelperProvider = googlePlayServicesHelperProvider;
  }

  @Override
  public CastContextProvider get() {
    // Fetches both dependencies again on each call, context first, and returns a new
    // CastContextProvider every time.
    return newInstance(contextProvider.get(), googlePlayServicesHelperProvider.get());
  }

  public static CastContextProvider_Factory create(Provider<Context> contextProvider,
      Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider) {
    return new CastContextProvider_Factory(contextProvider, googlePlayServicesHelperProvider);
  }

  public static CastContextProvider newInstance(Context context,
      GooglePlayServicesHelper googlePlayServicesHelper) {
    return new CastContextProvider(context, googlePlayServicesHelper);
  }
}
