/*
 * Shows a full-screen dialog that lists third-party license texts. onCreateView inflates the
 * layout and fills its LinearLayout container with one TextView per string resource in STRING_IDS,
 * in list order. onCreateDialog waits until the dialog is shown before resizing it to fill the
 * screen. Instances come from createDialog, which takes no arguments.
 */
package tv.twitch.android.settings.about

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import tv.twitch.android.core.fragments.TwitchDialogFragment
import tv.twitch.android.settings.R

class LicensesDialog : TwitchDialogFragment() {

    companion object {

        /**
         * The list order is the on-screen order; a new license only appears once its string
         * resource is added here.
         */
        private val STRING_IDS = listOf(
                tv.twitch.android.core.strings.R.string.glide_license_complete,
                tv.twitch.android.core.strings.R.string.infonline_license_complete,
                tv.twitch.android.core.strings.R.string.anr_watchdog_license_complete,
                tv.twitch.android.core.strings.R.string.rebound_licene_complete,
                tv.twitch.android.core.strings.R.string.java_websockets_license_complete,
                tv.twitch.android.core.strings.R.string.retrofit_license_apache_2,
                tv.twitch.android.core.strings.R.string.gson_license_apache_2,
                tv.twitch.android.core.strings.R.string.volley_license_apache_2,
                tv.twitch.android.core.strings.R.string.cast_companion_license_apache_2,
                tv.twitch.android.core.strings.R.string.relinker_license_apache_2,
                tv.twitch.android.core.strings.R.string.exoplayer_license_apache_2,
                tv.twitch.android.core.strings.R.string.markwon_license_apache_2,
                tv.twitch.android.core.strings.R.string.dagger_license_apache_2,
                tv.twitch.android.core.strings.R.string.gravity_snap_license_apache_2,
                tv.twitch.android.core.strings.R.string.country_picker_license_apache_2,
                tv.twitch.android.core.strings.R.string.apache_2
        )

        fun createDialog(): LicensesDialog {
            return LicensesDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.licenses_fragment, container, false)

        val licenseViewContainer = view.findViewById<LinearLayout>(R.id.license_view_container)
        val context = inflater.context
        addLicenses(context, licenseViewContainer)

        return view
    }

    private fun addLicenses(context: Context, viewToAddLicensesTo: ViewGroup) {
        // The spacing is read once before the loop and reused for every entry.
        val bottomMargin = context.resources.getDimensionPixelSize(tv.twitch.android.core.resources.R.dimen.default_margin_double)

        for (licenseId in STRING_IDS) {
            // Each license gets its own TextView built in code, with the text color set explicitly
            // from the alternate text color.
            val textView = TextView(context, null, tv.twitch.android.core.resources.R.style.SubtitleText)
            textView.setTextColor(ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.text_alt))
            textView.text = context.getString(licenseId)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Every entry, the last one included, gets the same bottom margin and no other
            // margins.
            layoutParams.setMargins(0, 0, 0, bottomMargin)
            textView.layoutParams = layoutParams
            viewToAddLicensesTo.addView(textView)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizing happens in the show listener because the dialog window only exists once shown;
        // the activity check skips it if the fragment is no longer attached.
        dialog.setOnShowListener {
            if (activity != null) {
                resizeDialog(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 0)
            }
        }
        return dialog
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Every show through a transaction is routed to the three-argument show of
        // TwitchDialogFragment, always passing 1.
        return super.show(transaction, tag, 1)
    }
}
