/*
 * Supplies the inspector dialog fragment as the DialogDismissDelegate its presenter closes it
 * with, and hands out the shared GqlInspector object.
 */
package tv.twitch.android.shared.inspection

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.network.graphql.GqlInspector

@Module
class GqlInspectorDialogFragmentModule {

    @Provides
    fun provideGqlDebugDialogFragment(fragment: GqlInspectorDialogFragment): DialogDismissDelegate {
        return fragment
    }

    @Provides
    fun provideGqlInspector(): GqlInspector {
        return GqlInspector
    }
}
