/*
 * Dagger-android subcomponent that injects a StreamLanguageSearchDialogFragment; the nested
 * Factory's create takes the dialog instance as an Object and returns the raw AndroidInjector used
 * for its member injection.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.language.picker.search.StreamLanguageSearchDialogFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeStreamLanguagePickerDialogFragment$StreamLanguageSearchDialogFragmentSubcomponent
    extends AndroidInjector<StreamLanguageSearchDialogFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
