/*
 * Builds a ChromecastHelper for dependency injection from a Context supplied by a Provider.
 */
package tv.twitch.android.shared.chromecast;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromecastHelper_Factory implements Factory<ChromecastHelper> {
  /**
   * Accepts any bound Context; the type does not limit it to the application context.
   */
  private final Provider<Context> applicationContextProvider;

  public ChromecastHelper_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ChromecastHelper get() {
    // Resolves the context and builds a new helper on every call.
    return newInstance(applicationContextProvider.get());
  }

  public static ChromecastHelper_Factory create(Provider<Context> applicationContextProvider) {
    return new ChromecastHelper_Factory(applicationContextProvider);
  }

  public static ChromecastHelper newInstance(Context applicationContext) {
    return new ChromecastHelper(applicationContext);
  }
}
