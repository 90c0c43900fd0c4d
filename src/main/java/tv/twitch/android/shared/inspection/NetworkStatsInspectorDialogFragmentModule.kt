/*
 * Lets the network stats dialog fragment serve as the DialogDismissDelegate that its presenter
 * asks to dismiss.
 */
package tv.twitch.android.shared.inspection

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.fragments.DialogDismissDelegate

@Module
class NetworkStatsInspectorDialogFragmentModule {

    @Provides
    fun provideNetworkStatsInspectorDialogFragment(fragment: NetworkStatsInspectorDialogFragment): DialogDismissDelegate {
        return fragment
    }
}
