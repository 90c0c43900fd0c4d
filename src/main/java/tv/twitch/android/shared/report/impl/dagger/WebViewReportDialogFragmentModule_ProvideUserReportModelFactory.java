/*
 * Supplies a UserReportModel to Dagger by asking WebViewReportDialogFragmentModule to build one
 * from a WebViewReportDialogFragment. The get() path pulls the fragment from its provider and
 * hands the module and fragment to the static provideUserReportModel, which delegates to the
 * module and rejects a null result.
 */
package tv.twitch.android.shared.report.impl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.report.impl.webview.WebViewReportDialogFragment;
import tv.twitch.android.shared.report.pub.UserReportModel;

public final class WebViewReportDialogFragmentModule_ProvideUserReportModelFactory implements Factory<UserReportModel> {
    private final WebViewReportDialogFragmentModule module;
    private final Provider<WebViewReportDialogFragment> fragmentProvider;

    public WebViewReportDialogFragmentModule_ProvideUserReportModelFactory(WebViewReportDialogFragmentModule webViewReportDialogFragmentModule, Provider<WebViewReportDialogFragment> provider) {
        this.module = webViewReportDialogFragmentModule;
        this.fragmentProvider = provider;
    }

    public UserReportModel get() {
        // The fragment provider is queried on each get(), so every call builds a model from
        // whichever fragment that provider returns at that moment.
        return provideUserReportModel(this.module, this.fragmentProvider.get());
    }

    public static WebViewReportDialogFragmentModule_ProvideUserReportModelFactory create(WebViewReportDialogFragmentModule webViewReportDialogFragmentModule, Provider<WebViewReportDialogFragment> provider) {
        return new WebViewReportDialogFragmentModule_ProvideUserReportModelFactory(webViewReportDialogFragmentModule, provider);
    }

    public static UserReportModel provideUserReportModel(WebViewReportDialogFragmentModule webViewReportDialogFragmentModule, WebViewReportDialogFragment webViewReportDialogFragment) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null model never reaches the object graph.
        return Preconditions.checkNotNullFromProvides(webViewReportDialogFragmentModule.provideUserReportModel(webViewReportDialogFragment));
    }
}
