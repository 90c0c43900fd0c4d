/*
 * Adapts WebViewActivityModule's provideWebViewParams method to Dagger's Factory interface. get()
 * resolves the WebViewActivity provider and calls that method on the stored module instance, so
 * the params are computed anew from the activity on every call. The module is held directly rather
 * than through a provider, so all calls share one module instance.
 */
package tv.twitch.android.core.activities.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewActivityModule_ProvideWebViewParamsFactory implements Factory<WebViewParams> {
  private final WebViewActivityModule module;

  private final Provider<WebViewActivity> activityProvider;

  public WebViewActivityModule_ProvideWebViewParamsFactory(WebViewActivityModule module,
      Provider<WebViewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WebViewParams get() {
    return provideWebViewParams(module, activityProvider.get());
  }

  public static WebViewActivityModule_ProvideWebViewParamsFactory create(
      WebViewActivityModule module, Provider<WebViewActivity> activityProvider) {
    return new WebViewActivityModule_ProvideWebViewParamsFactory(module, activityProvider);
  }

  public static WebViewParams provideWebViewParams(WebViewActivityModule instance,
      WebViewActivity activity) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null WebViewParams.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewParams(activity));
  }
}
