package tv.twitch.android.routing.routers

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

/**
 * Shows the Korean permission notice (KISA) where it applies, then runs the action.
 */
interface KisaDialogRouter {
    fun maybeShowingKisaNoticeAndThen(
        activity: FragmentActivity,
        @StringRes koreanMessageResId: Int,
        @StringRes englishMessageResId: Int,
        action: () -> Unit
    )
}
