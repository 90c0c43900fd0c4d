/*
 * Lets the shared input field switch between email and phone number entry. Phone mode inflates a
 * CountryCodePicker from a ViewStub on first use, links the text input to it and copies its
 * selected code into a static label. Email mode unlinks and hides the picker, which is kept and
 * shown again later rather than rebuilt. Error, focus and explanation styling is applied to the
 * surrounding container instead of the input alone.
 */
package tv.twitch.android.login

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hbb20.CountryCodePicker
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.ui.elements.input.InputViewDelegate
import tv.twitch.android.util.getVisibility

class PhoneEmailInputViewDelegate(context: Context, rootView: View) : InputViewDelegate(context, rootView) {

    private val staticCountryCode: TextView = rootView.findViewById(R.id.static_country_code)
    private val countryCodeStub: ViewStub = rootView.findViewById(R.id.country_code_stub)
    private val inputContainer: LinearLayout = rootView.findViewById(R.id.input_container)
    /**
     * Stays null until the first usePhoneNumber call inflates the stub.
     */
    private var countryCodePicker: CountryCodePicker? = null

    val fullNumber: String
        get() {
            // Once a picker has been inflated it supplies the value whichever mode was set last;
            // before that, the raw input text is returned.
            return countryCodePicker?.fullNumber ?: input.text.toString()
        }

    fun useEmail() {
        // Unlinks the input so the picker stops tracking text while an email is typed.
        countryCodePicker?.deregisterCarrierNumberEditText()
        countryCodePicker?.visibility = View.GONE
        staticCountryCode.visibility = View.GONE
        label = StringsR.string.email
        setExplanationText(context.getString(StringsR.string.email_description))
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    fun usePhoneNumber() {
        // A ViewStub can be inflated only once, so this null check keeps later calls from
        // inflating it again.
        if (countryCodePicker == null) {
            countryCodePicker = countryCodeStub.inflate() as CountryCodePicker
            staticCountryCode.text = countryCodePicker?.selectedCountryCodeWithPlus
            // Keeps the static label in step whenever the user picks a different country.
            countryCodePicker?.setOnCountryChangeListener {
                staticCountryCode.text = countryCodePicker?.selectedCountryCodeWithPlus
            }
        }
        countryCodePicker?.registerCarrierNumberEditText(input)
        countryCodePicker?.visibility = View.VISIBLE
        staticCountryCode.visibility = View.VISIBLE
        label = StringsR.string.phone_number
        setExplanationText(context.getString(StringsR.string.phone_number_explanation_text))
        inputType = InputType.TYPE_CLASS_PHONE
    }

    override fun updateBorderAndExplanationState(hasFocus: Boolean) {
        // Error styling takes precedence over focus. Text and colour change only when a message
        // exists, while visibility follows whether that message is null. An unfocused field with
        // no error hides the explanation.
        if (hasError) {
            errorExplanation?.let {
                explanationText.text = it
                explanationText.setTextColor(ContextCompat.getColor(context, CoreResourcesR.color.text_error))
            }
            explanationText.visibility = getVisibility(errorExplanation)
            inputContainer.background = ContextCompat.getDrawable(context, CoreResourcesR.drawable.rounded_input_border_error)
        } else if (hasFocus) {
            explanationTextString?.let {
                explanationText.text = it
                explanationText.setTextColor(ContextCompat.getColor(context, CoreResourcesR.color.text_alt_2))
            }
            explanationText.visibility = getVisibility(explanationTextString)
            inputContainer.background = ContextCompat.getDrawable(context, CoreResourcesR.drawable.rounded_input_border_focused)
        } else {
            explanationText.visibility = View.GONE
            inputContainer.background = ContextCompat.getDrawable(context, CoreResourcesR.drawable.rounded_input_border_unfocused)
        }
    }
}
