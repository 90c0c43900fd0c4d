/*
 * Builds the two texts of a disclaimer panel from string resources and hands them to a view
 * delegate when one is attached. The content comes from paired key and value string arrays. The
 * LoginSignUp display type joins them on one line, and Settings puts each pair on its own line
 * with a bold key. The footer turns each footer string into an underlined link that opens the url
 * of the FooterSection at the same position. The display type is injected, so one presenter always
 * produces one layout.
 */
package tv.twitch.android.shared.legal.kftc

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.shared.ui.elements.span.TwitchClickableSpan

class KftcPresenter @Inject constructor(
    private val activity: FragmentActivity,
    @param:Named("kftcDisclaimerDisplayType") private val displayType: DisplayType,
    private val browserRouter: BrowserRouter
) : BasePresenter() {

    enum class DisplayType {
        LoginSignUp,
        Settings
    }

    /**
     * Order matters: the footer string at position i opens the url of the i-th constant, so the
     * footer array must follow this order and hold at most three entries, or indexing throws.
     */
    enum class FooterSection(
        val url: String
    ) {
        ContactSupport("https://help.twitch.tv"),
        TermsOfSale("https://www.twitch.tv/p/legal/terms-of-sale/"),
        BusinessInfo("https://link.twitch.tv/ftc-kr")
    }

    private var viewDelegate: KftcViewDelegate? = null

    companion object {
        /**
         * The comparison is case-sensitive, so only the exact lowercase code "kr" returns true.
         */
        fun isKftcEnabled(localeUtil: LocaleUtil): Boolean {
            return localeUtil.getCountryCode() == "kr"
        }
    }

    fun attachViewDelegate(viewDelegate: KftcViewDelegate) {
        // Both texts are rebuilt on every attach, and only Settings asks for extra line spacing;
        // the delegate is stored after it has been bound.
        viewDelegate.bind(createContentText(), createFooterText(), displayType == DisplayType.Settings)
        this.viewDelegate = viewDelegate
    }

    private fun createContentText(): CharSequence {
        val arrayValues = activity.resources.getStringArray(R.array.kftc_section_value)
        val arrayKeys = activity.resources.getStringArray(R.array.kftc_section_key)
        // Pairs key i with value i. The values array must be at least as long as the keys array or
        // this throws, and extra values are ignored. toMap keeps key order, and a repeated key
        // keeps only its last value, at its first position.
        val linkedHashMap = arrayKeys.mapIndexed { index, key -> key to arrayValues[index] }.toMap()
        return when (displayType) {
            DisplayType.LoginSignUp -> linkedHashMap.createConcatFormat()
            DisplayType.Settings -> linkedHashMap.createBuckettedFormat()
        }
    }

    // Used by Login and Sign Up. Keys and values are all on one line.
    private fun Map<String, String>.createConcatFormat() : CharSequence {
        // For example, the pairs "A:" to "1" and "B:" to "2" give "A: 1 | B: 2", with no line
        // breaks.
        return this.toList().map { "${it.first} ${it.second}" }.joinToString(" | ")
    }

    // Used by Settings. Keys are bolded and each entry ends with a new line.
    private fun Map<String, String>.createBuckettedFormat(): CharSequence {
        var spannableStringBuilder = SpannableStringBuilder()

        this.toList().map {
            val keyValueText = "${it.first} ${it.second}\n"
            val spannableString = SpannableString(keyValueText)
            val boldSpanStyle = StyleSpan(Typeface.BOLD)
            // Bold covers only the key characters: for "A:" and "1" the line "A: 1\n" is bold from
            // 0 to 2. The last entry also ends with a newline.
            spannableString.setSpan(boldSpanStyle, 0, it.first.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder = spannableStringBuilder.append(spannableString)
        }

        // Copies the builder into an immutable spanned text, keeping the bold spans.
        return SpannedString(spannableStringBuilder)
    }

    private fun createFooterText(): CharSequence {
        var spannableStringBuilder = SpannableStringBuilder()
        activity.resources.getStringArray(R.array.kftc_section_footer).mapIndexed { index, it ->
            if (index != 0) spannableStringBuilder = spannableStringBuilder.append(" | ")
            // The url is read here, outside the click handler, so each span keeps its own value.
            val url = FooterSection.values()[index].url
            val spannableString = SpannableString(it).apply {
                setSpan(
                    object : TwitchClickableSpan() {
                        override fun onClick(widget: View) {
                            browserRouter.launchBrowserWithUrl(
                                activity,
                                url
                            )
                        }
                    },
                    0,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(UnderlineSpan(), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spannableStringBuilder = spannableStringBuilder.append(spannableString)
        }
        return SpannedString(spannableStringBuilder)
    }

}
