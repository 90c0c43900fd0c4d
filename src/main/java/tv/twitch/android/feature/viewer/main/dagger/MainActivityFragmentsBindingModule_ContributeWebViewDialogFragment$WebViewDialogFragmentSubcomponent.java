/*
 * Declares a dagger.android injector for WebViewDialogFragment. The nested Factory's create
 * receives the dialog fragment as an Object and returns a raw AndroidInjector that fills its
 * injected members.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.webview.WebViewDialogFragment;

public interface MainActivityFragmentsBindingModule_ContributeWebViewDialogFragment$WebViewDialogFragmentSubcomponent extends AndroidInjector<WebViewDialogFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
