/*
 * Drives the password field of a sign-in or sign-up form. It turns on a tinted show/hide toggle
 * and, when strength display is enabled, turns an InputValidator.PasswordStrength value into a
 * label, an icon and a progress bar. The constructor flag decides once whether the strength views
 * stay hidden, and every later call checks that same flag. setPasswordStrengthBar clears any error
 * through setError(false) before drawing its level, while setError with an error resets the bar to
 * an empty weak state.
 */
package tv.twitch.android.shared.login.components

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout

import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.shared.ui.elements.input.InputViewDelegate

class PasswordInputViewDelegate(
    context: Context,
    root: View,
    private val passwordStrengthEnabled: Boolean = false
) : InputViewDelegate(context, root) {
    private val passwordHolder = root.findViewById<TextInputLayout>(R.id.password_holder)
    private val passwordStrengthText = root.findViewById<TextView>(R.id.password_strength_text)
    private val passwordStrengthBar = root.findViewById<ProgressBar>(R.id.password_strength_bar)

    /**
     * If the bar keeps the ProgressBar default max of 100, weak fills 30 of 100 and strong fills
     * the whole bar.
     */
    private val WEAK_PERCENTAGE = 30
    private val STRONG_PERCENTAGE = 100

    init {
        passwordHolder.apply {
            isPasswordVisibilityToggleEnabled = true
            // The selector is tinted before the layout gets it; if getDrawable yields null, the
            // tint is skipped and null is passed to the toggle.
            val drawable = context.getDrawable(CoreResourcesR.drawable.ic_password_visibility_selector)?.apply {
                setTint(ContextCompat.getColor(context, CoreResourcesR.color.text_alt_2))
            }
            setPasswordVisibilityToggleDrawable(drawable)
        }
        if (!passwordStrengthEnabled) {
            passwordStrengthText.visibility = View.GONE
            passwordStrengthBar.visibility = View.GONE
        } else {
            // When strength display is on, the bar starts visible and empty, so it holds its place
            // before any strength is known.
            setPasswordStrengthBar(InputValidator.PasswordStrength.Default)
        }
    }

    override fun setError(hasError: Boolean, message: String?) {
        super.setError(hasError, message)
        // Runs only when strength display is on and an error is set. Clearing an error does
        // nothing extra here; an error hides the label and empties the bar with the weak drawable,
        // so no earlier strength level stays on screen.
        if (passwordStrengthEnabled && hasError) {
            passwordStrengthText.visibility = View.GONE
            passwordStrengthBar.visibility = View.VISIBLE
            passwordStrengthBar.progress = 0
            passwordStrengthBar.progressDrawable =
                ContextCompat.getDrawable(context, CoreResourcesR.drawable.password_strength_weak)
        }
    }

    fun setPasswordStrengthBar(strength: InputValidator.PasswordStrength) {
        // This returns at once when strength display is off, so callers can pass any strength
        // without checking the flag first.
        if (!passwordStrengthEnabled) return
        // Values other than Default, Weak and Strong fall to the else branch and leave every view
        // as it is.
        when (strength) {
            InputValidator.PasswordStrength.Default -> {
                // Each branch calls the override above with hasError false, which clears the error
                // without running its bar-reset branch.
                setError(false)
                loadingIcon.visibility = View.GONE
                passwordStrengthText.visibility = View.GONE
                // Default hides both the label and the icon, leaving only the empty bar.
                errorIcon.visibility = View.GONE
                passwordStrengthBar.visibility = View.VISIBLE
                passwordStrengthBar.progress = 0
            }
            InputValidator.PasswordStrength.Weak -> {
                setError(false)
                loadingIcon.visibility = View.GONE
                passwordStrengthText.visibility = View.VISIBLE
                passwordStrengthText.apply {
                    text = context.getString(CoreStringsR.string.weak)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            CoreResourcesR.color.yellow
                        )
                    )
                }
                // The error icon is reused as a status marker, showing a warning for weak and a
                // check for strong.
                errorIcon.visibility = View.VISIBLE
                errorIcon.setImageResource(CoreResourcesR.drawable.ic_signup_warning)
                passwordStrengthBar.visibility = View.VISIBLE
                passwordStrengthBar.progress = WEAK_PERCENTAGE
                passwordStrengthBar.progressDrawable =
                    ContextCompat.getDrawable(context, CoreResourcesR.drawable.password_strength_medium)
            }
            InputValidator.PasswordStrength.Strong -> {
                setError(false)
                loadingIcon.visibility = View.GONE
                passwordStrengthText.visibility = View.VISIBLE
                passwordStrengthText.apply {
                    text = context.getString(CoreStringsR.string.strong)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            CoreResourcesR.color.green
                        )
                    )
                }
                errorIcon.visibility = View.VISIBLE
                errorIcon.setImageResource(CoreResourcesR.drawable.ic_signup_check)
                passwordStrengthBar.visibility = View.VISIBLE
                passwordStrengthBar.progress = STRONG_PERCENTAGE
                passwordStrengthBar.progressDrawable =
                    ContextCompat.getDrawable(context, CoreResourcesR.drawable.password_strength_strong)
            }
            else -> Unit
        }
    }
}
