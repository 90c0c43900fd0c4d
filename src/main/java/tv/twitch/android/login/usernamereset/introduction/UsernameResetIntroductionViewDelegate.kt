/*
 * Inflates the introduction screen and fills it only when an Initialized state arrives. It then
 * builds two bodies of text with bold clickable links and the bolded username, and wires the
 * logout and change-username buttons. Nothing is bound before the first render, so the buttons do
 * nothing until the presenter pushes its state. Each link or button tap becomes an event for the
 * presenter, and links are identified by the string resource id of their URL.
 */
package tv.twitch.android.login.usernamereset.introduction

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.login.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class UsernameResetIntroductionViewDelegate(
    context: Context,
    root: View,
    private val annotationSpanHelper: AnnotationSpanHelper,
) : RxViewDelegate<UsernameResetIntroductionState, UsernameResetIntroductionEvent>(
    context,
    root
) {

    /**
     * Inflates unattached (attachToRoot is false); the caller adds contentView to its hierarchy.
     */
    constructor(
        context: Context,
        annotationSpanHelper: AnnotationSpanHelper,
        container: ViewGroup? = null,
    ) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.username_reset_introduction_view, container, false),
        annotationSpanHelper
    )

    private val primaryBody = findView<TextView>(R.id.username_reset_introduction_primary_body)
    private val secondaryBody = findView<TextView>(R.id.username_reset_introduction_secondary_body)
    private val logoutButton = findView<View>(R.id.username_reset_introduction_logout_button)
    private val changeNameButton = findView<View>(R.id.username_reset_introduction_change_name_button)

    /**
     * Initialized is the only state, so every render rebuilds the texts and rebinds the buttons
     * with the given username.
     */
    override fun render(state: UsernameResetIntroductionState) {
        when (state) {
            is UsernameResetIntroductionState.Initialized -> setupViews(state.username)
        }
    }

    private fun setupViews(username: String) {
        // Without LinkMovementMethod the clickable spans would not receive taps.
        primaryBody.movementMethod = LinkMovementMethod.getInstance()
        // Each map key must match an annotation name in the string resource. "username" is styled
        // Bold only, so it is not clickable, and username itself is passed after the map.
        primaryBody.text = annotationSpanHelper.createAnnotatedSpannable(
            StringsR.string.username_reset_introduction_primary_body,
            mapOf(
                "community-guidelines-link" to AnnotationSpanArgType.BoldClickable {
                    pushEvent(
                        UsernameResetIntroductionEvent.OnWebLinkClicked(
                            urlResId = R.string.community_guidelines_link
                        )
                    )
                },
                "username-appeal-link" to AnnotationSpanArgType.BoldClickable {
                    pushEvent(
                        UsernameResetIntroductionEvent.OnWebLinkClicked(
                            urlResId = R.string.username_appeal_link
                        )
                    )
                },
                "username" to AnnotationSpanArgType.Bold
            ),
            username
        )
        // The secondary body carries a single link, the learn-more one.
        secondaryBody.movementMethod = LinkMovementMethod.getInstance()
        secondaryBody.text = annotationSpanHelper.createAnnotatedSpannable(
            StringsR.string.username_reset_introduction_secondary_body,
            mapOf(
                "learn-more-link" to AnnotationSpanArgType.BoldClickable {
                    pushEvent(
                        UsernameResetIntroductionEvent.OnWebLinkClicked(
                            urlResId = R.string.username_reset_learn_more_link
                        )
                    )
                }
            )
        )
        // setOnClickListener replaces any earlier listener, so repeated renders still leave
        // exactly one listener on each button.
        logoutButton.setOnClickListener {
            pushEvent(UsernameResetIntroductionEvent.OnLogoutClicked)
        }
        changeNameButton.setOnClickListener {
            pushEvent(UsernameResetIntroductionEvent.OnChangeUsernameClicked)
        }
    }
}
