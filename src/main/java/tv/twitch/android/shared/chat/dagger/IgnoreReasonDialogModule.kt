/*
 * Builds the ignore reason dialog's parameters from the fragment's arguments, falling back to
 * defaults for any key that is absent.
 */
package tv.twitch.android.shared.chat.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.shared.chat.ignorereason.IgnoreReasonDialogFragment
import tv.twitch.android.shared.chat.ignorereason.IgnoreReasonPresenter

/**
 * The ignore reason dialog's graph: its arguments (as written by showIgnoreReasonDialog), the
 * fragment as the presenter's dismiss delegate, and its screen names.
 */
@Module
class IgnoreReasonDialogModule {

    /**
     * A fragment without arguments gets an empty Bundle, so every lookup below falls back to its
     * default instead of failing.
     */
    @Provides
    fun provideArgs(fragment: IgnoreReasonDialogFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    fun provideDialogFragment(fragment: IgnoreReasonDialogFragment): DialogDismissDelegate = fragment

    @Provides
    fun provideDisplayName(args: Bundle): IgnoreReasonPresenter.IgnoreReasonParams {
        // A missing username becomes an empty string.
        val targetUserName = args.getString("target_username").orEmpty()
        // The display name falls back to the username. A missing user id comes back from getInt as
        // 0, and a missing UI context string becomes empty.
        return IgnoreReasonPresenter.IgnoreReasonParams(
            displayName = args.getString("display_name") ?: targetUserName,
            targetUserName = targetUserName,
            targetUserId = args.getInt("target_user_id"),
            uiContextString = args.getString("ui_context_string").orEmpty()
        )
    }

    /**
     * These are fixed names under the qualifiers that the dialog's consumers inject.
     */
    @Provides
    @Named("chatScreenName")
    fun provideScreenName(): String = "chat"

    @Provides
    @Named("chatSubScreenName")
    fun provideSubScreen(): String = "ignore_reason"
}
