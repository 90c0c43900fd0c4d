/*
 * Builds the screen where a user types a new username and renders whether that name is available.
 * Keystrokes, submit taps (from the button or the keyboard's done action) and a community
 * guidelines link tap become events for a presenter. Every text change disables the submit button
 * and shows loading before it pushes the input. The button stays disabled until render receives an
 * availability state, which enables or disables it and sets or clears the input error.
 */
package tv.twitch.android.login.usernamereset.change

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.login.R
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.ui.elements.input.InputViewDelegate
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class UsernameResetChangeNameViewDelegate(
    context: Context,
    root: View,
    annotationSpanHelper: AnnotationSpanHelper,
) : RxViewDelegate<UsernameResetChangeNameState, UsernameResetChangeNameEvent>(
    context,
    root
) {

    /**
     * Inflates the layout without attaching it to container (attachToRoot is false), so the caller
     * must add contentView to its hierarchy itself.
     */
    constructor(
        context: Context,
        annotationSpanHelper: AnnotationSpanHelper,
        container: ViewGroup? = null,
    ) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.username_reset_change_name_view, container, false),
        annotationSpanHelper
    )

    private val submitButton = findView<View>(R.id.username_reset_change_name_button)
    private val inputViewDelegate = InputViewDelegate(context, findView(R.id.username_reset_change_name_input))
    private val primaryBodyTextView = findView<TextView>(R.id.username_reset_change_name_body)

    init {
        submitButton.setOnClickListener {
            pushEvent(UsernameResetChangeNameEvent.OnSubmitButtonClicked)
        }
        inputViewDelegate.setLabel(StringsR.string.username_reset_change_name_input_label)
        inputViewDelegate.setLabelStyle(ResourcesR.style.TitleLarge)
        inputViewDelegate.setKeyboardDoneAction {
            pushEvent(UsernameResetChangeNameEvent.OnSubmitButtonClicked)
        }
        val tip = context.getString(StringsR.string.username_reset_change_name_input_tip)
        inputViewDelegate.setExplanationText(tip)
        // Submit is disabled before the new text is pushed, so a name already checked cannot be
        // submitted once it has been edited. Only a later UsernameAvailable render enables it
        // again.
        inputViewDelegate.addTextChangedListener { input ->
            submitButton.isEnabled = false
            inputViewDelegate.showLoading()
            pushEvent(UsernameResetChangeNameEvent.OnInputChanged(input))
        }
        // LinkMovementMethod is what lets the clickable spans receive taps; without it the
        // guidelines link would do nothing.
        primaryBodyTextView.movementMethod = LinkMovementMethod.getInstance()
        // The map key must match the annotation name in the body string resource. The tap pushes a
        // string resource id for the URL, not the URL itself, and leaves opening it to whoever
        // observes events.
        primaryBodyTextView.text = annotationSpanHelper.createAnnotatedSpannable(
            StringsR.string.username_reset_change_name_body,
            mapOf(
                "community-guidelines-link" to AnnotationSpanArgType.BoldClickable {
                    pushEvent(
                        UsernameResetChangeNameEvent.OnWebLinkClicked(
                            urlStringResId = R.string.community_guidelines_link
                        )
                    )
                }
            )
        )
    }

    /**
     * Both branches set the button and the error together, so the two never disagree. The loading
     * indicator shown on text change is not touched here.
     */
    override fun render(state: UsernameResetChangeNameState) {
        when (state) {
            is UsernameResetChangeNameState.UsernameAvailable -> {
                submitButton.isEnabled = true
                inputViewDelegate.setError(false)
            }
            is UsernameResetChangeNameState.UsernameUnavailable -> {
                submitButton.isEnabled = false
                // errorResId is resolved through this view's context, so the state carries only a
                // resource id and never a localized string.
                inputViewDelegate.setError(true, context.getString(state.errorResId))
            }
        }
    }
}
