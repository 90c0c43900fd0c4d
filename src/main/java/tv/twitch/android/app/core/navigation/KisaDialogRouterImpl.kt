package tv.twitch.android.app.core.navigation

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.routing.routers.KisaDialogRouter

/**
 * In Korea (the device's country), the permission notice that KISA's rules ask for comes before
 * the action that needs the permission: in Korean when the device's language is Korean, else in
 * English. Elsewhere the action runs at once.
 */
class KisaDialogRouterImpl @Inject constructor(private val localeUtil: LocaleUtil) : KisaDialogRouter {
    override fun maybeShowingKisaNoticeAndThen(
        activity: FragmentActivity,
        koreanMessageResId: Int,
        englishMessageResId: Int,
        action: () -> Unit
    ) {
        if (localeUtil.getCountryCode() != KOREA) {
            action()
            return
        }
        val messageResId = if (localeUtil.getUserLanguageCode() == KOREAN) koreanMessageResId else englishMessageResId
        AlertDialog.Builder(activity)
            .setMessage(messageResId)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                action()
            }
            .show()
    }

    private companion object {
        const val KOREA = "kr"
        const val KOREAN = "ko"
    }
}
