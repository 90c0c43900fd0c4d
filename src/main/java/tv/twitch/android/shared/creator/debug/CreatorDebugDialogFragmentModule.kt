/*
 * Dagger module for the creator debug dialog's graph, returning the fragment instance Dagger
 * passes in.
 */
package tv.twitch.android.shared.creator.debug

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.fragments.DialogDismissDelegate

@Module
class CreatorDebugDialogFragmentModule {

    // The fragment itself serves as the DialogDismissDelegate.
    @Provides
    fun provideDialogDismissDelegate(creatorDebugDialogFragment: CreatorDebugDialogFragment): DialogDismissDelegate {
        return creatorDebugDialogFragment
    }
}
