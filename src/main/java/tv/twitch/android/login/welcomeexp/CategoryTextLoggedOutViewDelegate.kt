/*
 * Builds the logged-out welcome screen, made of stacked category phrases with login, sign-up and
 * skip buttons. Button clicks become LoggedOutViewEvents in init. render toggles the loading
 * spinner for Loading and Loaded, and for Initialized it sets the skip button's visibility and
 * lays out the text. layoutViews reads the device form from the Experience, fills the left and
 * right text rows from string arrays, sizes them and moves four guidelines. It runs again on every
 * configuration change, so a rotation lays the screen out anew.
 */
package tv.twitch.android.login.welcomeexp

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.updatePerc
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.login.LoggedOutViewEvent
import tv.twitch.android.login.LoggedOutViewState
import tv.twitch.android.login.R
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR

class CategoryTextLoggedOutViewDelegate private constructor(
    context: Context,
    view: View,
    private val experience: Experience
) : RxViewDelegate<LoggedOutViewState, LoggedOutViewEvent>(context, view) {

    /**
     * Rows are filled by index from the welcome_exp_text_left array, so that array must hold at
     * most eight entries or layoutViews throws on an out-of-range index.
     */
    private val leftTextViewList = listOf<TextView>(
        findView(R.id.category_text_left_1),
        findView(R.id.category_text_left_2),
        findView(R.id.category_text_left_3),
        findView(R.id.category_text_left_4),
        findView(R.id.category_text_left_5),
        findView(R.id.category_text_left_6),
        findView(R.id.category_text_left_7),
        findView(R.id.category_text_left_8)
    )

    /**
     * Filled by index from the highlighted array, with the same eight-entry limit; the ninth
     * right-hand view is kept separately as subtitleText.
     */
    private val rightTextViewList = listOf<TextView>(
        findView(R.id.category_text_right_1),
        findView(R.id.category_text_right_2),
        findView(R.id.category_text_right_3),
        findView(R.id.category_text_right_4),
        findView(R.id.category_text_right_5),
        findView(R.id.category_text_right_6),
        findView(R.id.category_text_right_7),
        findView(R.id.category_text_right_8)
    )
    private val loadingSpinnerContainer: ViewGroup = findView(R.id.loading_spinner)
    private val loginButton: View = findView(R.id.login_button)
    private val signUpButton: View = findView(R.id.sign_up_button)
    private val loginButtonGuideline: Guideline = findView(R.id.log_in_button_guideline)
    private val signUpButtonGuideline: Guideline = findView(R.id.sign_up_button_guideline)
    private val textGuideline: Guideline = findView(R.id.category_text_guideline)
    private val textEndGuideline: Guideline = findView(R.id.subtitle_end_text_guideline)
    private val skipButton: View = findView(R.id.skip_button)
    private val subtitleText: TextView = findView(R.id.category_text_right_9)

    constructor(layoutInflater: LayoutInflater, container: ViewGroup?, experience: Experience) : this(
        layoutInflater.context,
        layoutInflater.inflate(R.layout.logged_out_category_text, container, false),
        experience
    )

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        // Recomputes from the current context, so it runs even when no Initialized state has been
        // rendered yet.
        layoutViews()
    }

    init {
        loginButton.setOnClickListener {
            pushEvent(LoggedOutViewEvent.LoginButtonClicked)
        }

        signUpButton.setOnClickListener {
            pushEvent(LoggedOutViewEvent.SignUpButtonClicked)
        }

        skipButton.setOnClickListener {
            pushEvent(LoggedOutViewEvent.SkipButtonClicked)
        }
    }

    override fun render(state: LoggedOutViewState) {
        // Loaded and Loading are matched by equality, while Initialized carries data and is
        // matched by type; any other state changes nothing.
        if (state == LoggedOutViewState.Loaded) {
            loadingSpinnerContainer.visibilityForBoolean(false)
        } else if (state == LoggedOutViewState.Loading) {
            loadingSpinnerContainer.visibilityForBoolean(true)
        } else if (state is LoggedOutViewState.Initialized) {
            skipButton.visibilityForBoolean(state.skipButtonVisible)
            layoutViews()
        }
    }

    private fun layoutViews() {
        val shouldShowTabletUI = experience.shouldShowTabletUI(context)
        val isLandscapeMode = experience.isLandscapeMode(context)
        // Wider layouts repeat each line of text to fill the extra space
        val needsDoubleText = shouldShowTabletUI || isLandscapeMode
        val leftTextList =
            context.resources.getStringArray(StringsR.array.welcome_exp_text_left)
        val leftHighlightTextList =
            context.resources.getStringArray(StringsR.array.welcome_exp_text_highlighted)
        val rightTextList =
            context.resources.getStringArray(StringsR.array.welcome_exp_text_right)

        // Tablet is checked before landscape: a landscape tablet gets 40f, a landscape phone 18f
        // and a portrait phone 34f.
        val textSize = when {
            shouldShowTabletUI -> 40f
            isLandscapeMode -> 18f
            else -> 34f
        }

        // The subtitle takes the same size as the rows, but its text is not set here.
        subtitleText.textSize = textSize

        for ((i, text) in leftTextList.withIndex()) {
            val textView = leftTextViewList[i]
            // For example, "abc" becomes "abcabc" on a tablet or in landscape.
            val leftText: String =
                if (needsDoubleText) {
                    "$text$text"
                } else text
            textView.text = leftText
            textView.textSize = textSize
        }

        // Each right row is the highlighted phrase in white followed by the matching entry of the
        // right array. For example, "A" and "b" give "A b" normally and "A b b" when the text is
        // doubled. The right array needs at least as many entries as the highlighted one.
        for ((i, text) in leftHighlightTextList.withIndex()) {
            val textView = rightTextViewList[i]
            val sb = SpannableStringBuilder()
            val highlighted = SpannableString(text)
            highlighted.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, ResourcesR.color.white)),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.append(highlighted)

            val remainingText = rightTextList[i]

            val dupText = StringBuilder()
            if (needsDoubleText) {
                dupText.append(' ').append(remainingText)
            }
            dupText.append(' ').append(remainingText)

            sb.append(dupText.toString())
            textView.text = sb
            textView.textSize = textSize
        }

        // The guidelines come in mirrored pairs around the middle. The login and sign-up fractions
        // 0.3/0.7, 0.2/0.8 and 0.0/1.0 each add up to 1, as do the text pair's 0.3/0.7, 0.2/0.8
        // and 0.125/0.875.
        updatePerc(
            loginButtonGuideline,
            needsDoubleText,
            isLandscapeMode,
            0.3f,
            0.2f,
            0.0f
        )
        updatePerc(
            signUpButtonGuideline,
            needsDoubleText,
            isLandscapeMode,
            0.7f,
            0.8f,
            1.0f
        )
        updatePerc(
            textGuideline,
            needsDoubleText,
            isLandscapeMode,
            0.3f,
            0.2f,
            0.125f
        )
        updatePerc(
            textEndGuideline,
            needsDoubleText,
            isLandscapeMode,
            0.7f,
            0.8f,
            0.875f
        )
    }

    companion object
}
