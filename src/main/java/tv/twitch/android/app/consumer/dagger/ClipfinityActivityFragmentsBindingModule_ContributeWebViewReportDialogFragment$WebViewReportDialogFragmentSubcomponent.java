/*
 * Dagger-android subcomponent that injects a WebViewReportDialogFragment; the nested Factory's
 * create takes the dialog instance as an Object and returns the raw AndroidInjector for it.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.report.impl.webview.WebViewReportDialogFragment;

public interface ClipfinityActivityFragmentsBindingModule_ContributeWebViewReportDialogFragment$WebViewReportDialogFragmentSubcomponent
    extends AndroidInjector<WebViewReportDialogFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
