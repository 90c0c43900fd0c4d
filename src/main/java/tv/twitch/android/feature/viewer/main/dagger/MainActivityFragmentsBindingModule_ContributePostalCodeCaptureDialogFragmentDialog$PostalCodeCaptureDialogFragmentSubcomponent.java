/*
 * Declares a dagger.android injector for PostalCodeCaptureDialogFragment. The nested Factory's
 * create accepts the dialog fragment as a plain Object and returns a raw AndroidInjector that
 * fills in the dependencies Dagger manages on it.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCaptureDialogFragment;

public interface MainActivityFragmentsBindingModule_ContributePostalCodeCaptureDialogFragmentDialog$PostalCodeCaptureDialogFragmentSubcomponent extends AndroidInjector<PostalCodeCaptureDialogFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
