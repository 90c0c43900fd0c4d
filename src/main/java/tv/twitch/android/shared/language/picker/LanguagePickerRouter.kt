/*
 * Opens the stream language search dialog through the fragment router and hands the dialog the
 * caller's callback, so the chosen BroadcasterLanguage reaches the caller.
 */
package tv.twitch.android.shared.language.picker

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage
import tv.twitch.android.shared.language.picker.search.StreamLanguageSearchDialogFragment

class LanguagePickerRouter @Inject constructor(
    private val activity: FragmentActivity,
    private val fragmentRouter: IFragmentRouter
) {

    fun showLanguagePicker(
        languageSelectedListener: (BroadcasterLanguage) -> Unit
    ) {
        val dialogFragment = StreamLanguageSearchDialogFragment()

        // The listener is attached before the dialog is shown, so it is already in place when a
        // language is picked.
        dialogFragment.onLanguageSelected = languageSelectedListener

        // The tag is a fixed string, so every call passes the same tag to the router.
        fragmentRouter.removeAndShowFragment(activity, dialogFragment, "StreamLanguagePickerDialogFragmentTag")
    }
}
