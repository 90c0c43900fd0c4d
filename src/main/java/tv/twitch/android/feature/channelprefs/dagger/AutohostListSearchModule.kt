/*
 * Supplies the search dialog's DialogDismissDelegate as a wrapper that dismisses that dialog
 * fragment.
 */
package tv.twitch.android.feature.channelprefs.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.search.AutohostListSearchDialogFragment

@Module
class AutohostListSearchModule {

    @Provides
    fun provideDialogDismissDelegate(fragment: AutohostListSearchDialogFragment): DialogDismissDelegate {
        // A new wrapper is made per provision and holds the given fragment, so dismiss() closes
        // that very dialog.
        return object : DialogDismissDelegate {
            override fun dismiss() {
                fragment.dismiss()
            }
        }
    }
}
