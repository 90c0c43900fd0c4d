/*
 * Declares a dagger.android injector for WebViewReportDialogFragment. The nested Factory's create
 * takes the dialog fragment as a plain Object and returns a raw AndroidInjector that injects the
 * dependencies Dagger manages on it.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.report.impl.webview.WebViewReportDialogFragment;

public interface MainActivityFragmentsBindingModule_ContributeWebViewReportDialogFragment$WebViewReportDialogFragmentSubcomponent extends AndroidInjector<WebViewReportDialogFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
