/*
 * Supplies WebViewHelper instances built from a TwitchAccountManager and an
 * android.webkit.CookieManager. get() resolves both providers, account manager first, and
 * newInstance passes them to the constructor, so every call returns a new helper. create is the
 * static counterpart of the constructor.
 */
package tv.twitch.android.core.activities.webview;

import android.webkit.CookieManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;

public final class WebViewHelper_Factory implements Factory<WebViewHelper> {
  private final Provider<TwitchAccountManager> accountManagerProvider;

  /**
   * The cookie manager arrives through a provider like the other dependency, so the binding that
   * feeds this factory decides which cookie manager instance the helper receives.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  public WebViewHelper_Factory(Provider<TwitchAccountManager> accountManagerProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public WebViewHelper get() {
    return newInstance(accountManagerProvider.get(), cookieManagerProvider.get());
  }

  public static WebViewHelper_Factory create(Provider<TwitchAccountManager> accountManagerProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new WebViewHelper_Factory(accountManagerProvider, cookieManagerProvider);
  }

  public static WebViewHelper newInstance(TwitchAccountManager accountManager,
      CookieManager cookieManager) {
    return new WebViewHelper(accountManager, cookieManager);
  }
}
