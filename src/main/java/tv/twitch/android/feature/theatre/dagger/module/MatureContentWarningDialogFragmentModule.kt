package tv.twitch.android.feature.theatre.dagger.module

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.feature.theatre.watchparty.mature.MatureContentWarningDialogFragment

/**
 * The mature content warning dialog closes itself: its presenter's dismiss delegate is the fragment.
 */
@Module
class MatureContentWarningDialogFragmentModule {
    @Provides
    fun provideDialogDismissDelegate(fragment: MatureContentWarningDialogFragment): DialogDismissDelegate = fragment

    /**
     * The rating the dialog was created with (its arguments), or null.
     */
    @Provides
    @Named("MatureContentWarningContentRating")
    fun provideContentRating(fragment: MatureContentWarningDialogFragment): String? = fragment.contentRating
}
