/*
 * Declares a dagger.android injector for HeapDumpDialogFragment. Its Factory's create takes the
 * fragment as a plain Object and returns an AndroidInjector that fills in the fragment's
 * dependencies.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.share.bug.report.heapdump.HeapDumpDialogFragment;

public interface MainActivityFragmentsBindingModule_BindHeapDumpDialogFragment$HeapDumpDialogFragmentSubcomponent extends AndroidInjector<HeapDumpDialogFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
