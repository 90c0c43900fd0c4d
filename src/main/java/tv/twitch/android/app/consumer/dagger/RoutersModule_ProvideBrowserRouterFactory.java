/*
 * Dagger factory that produces a BrowserRouter: get() pulls a DeeplinkUrlHelper and an
 * AnnotationSpanHelper from their providers and hands both, with the stored RoutersModule, to the
 * static provideBrowserRouter, which rejects a null result.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.shared.navigation.util.DeeplinkUrlHelper;
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper;

public final class RoutersModule_ProvideBrowserRouterFactory implements Factory<BrowserRouter> {
  private final RoutersModule module;

  /**
   * Resolved lazily; nothing is requested from this provider until get() is called.
   */
  private final Provider<DeeplinkUrlHelper> deeplinkUrlHelperProvider;

  private final Provider<AnnotationSpanHelper> annotationSpanHelperProvider;

  public RoutersModule_ProvideBrowserRouterFactory(RoutersModule module,
      Provider<DeeplinkUrlHelper> deeplinkUrlHelperProvider,
      Provider<AnnotationSpanHelper> annotationSpanHelperProvider) {
    this.module = module;
    this.deeplinkUrlHelperProvider = deeplinkUrlHelperProvider;
    this.annotationSpanHelperProvider = annotationSpanHelperProvider;
  }

  @Override
  public BrowserRouter get() {
    // Java evaluates arguments left to right, so the deeplink helper is obtained before the
    // annotation span helper on every call.
    return provideBrowserRouter(module, deeplinkUrlHelperProvider.get(), annotationSpanHelperProvider.get());
  }

  /**
   * Static creation path; it stores the providers without calling either one.
   */
  public static RoutersModule_ProvideBrowserRouterFactory create(RoutersModule module,
      Provider<DeeplinkUrlHelper> deeplinkUrlHelperProvider,
      Provider<AnnotationSpanHelper> annotationSpanHelperProvider) {
    return new RoutersModule_ProvideBrowserRouterFactory(module, deeplinkUrlHelperProvider, annotationSpanHelperProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when the module returns null.
   */
  public static BrowserRouter provideBrowserRouter(RoutersModule instance,
      DeeplinkUrlHelper deeplinkUrlHelper, AnnotationSpanHelper annotationSpanHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrowserRouter(deeplinkUrlHelper, annotationSpanHelper));
  }
}
