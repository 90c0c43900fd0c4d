/*
 * Shows the safety and guidelines page of mobile broadcast onboarding as fixed text, and turns
 * three taps into events. All setup happens once in init. Five text views get HTML string
 * resources turned into spans. Two get annotated spannables with a bold clickable part, and the
 * done button gets a click listener. render does nothing, because the page has no state, so
 * whatever handles the pushed events decides what happens next.
 */
package tv.twitch.android.broadcast.onboarding.irl

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.toHtmlSpanned

class BroadcastLegalViewDelegate(context: Context, root: View) : RxViewDelegate<ViewDelegateState, BroadcastLegalViewDelegate.Event>(context, root) {

    sealed class Event : ViewDelegateEvent {
        object DoneButtonClicked : Event()
        object CommunityGuidelinesClicked : Event()
        object MusicFastStartGuideClicked : Event()
    }

    companion object {
        /**
         * The parent must contain a view with the id broadcast_legal_view, because that view
         * becomes the delegate's root.
         */
        fun create(parent: View): BroadcastLegalViewDelegate {
            return BroadcastLegalViewDelegate(parent.context, parent.findViewById(R.id.broadcast_legal_view))
        }
    }

    /**
     * The helper uses the delegate's context, and init uses it to build both clickable strings.
     */
    private val annotationSpanHelper = AnnotationSpanHelper(context)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these lookups
     * must stay above init, which reads them.
     */
    private val staySafeTextView: TextView = root.findViewById(R.id.stay_safe)
    private val protectPrivacyView: TextView = root.findViewById(R.id.protect_privacy)
    private val respectSafetyTextView: TextView = root.findViewById(R.id.respect_safety)
    private val respectContentTextView: TextView = root.findViewById(R.id.respect_content)
    private val followGuidelinesTextView: TextView = root.findViewById(R.id.follow_twitch_guidelines)
    private val musicFastStartTextView: TextView = root.findViewById(R.id.music_fast_start_guide)
    private val finallyTextView: TextView = root.findViewById(R.id.finally_text)
    private val doneButton: TextView = root.findViewById(R.id.done_button)

    init {
        staySafeTextView.text = context.getString(StringsR.string.stay_safe_html).toHtmlSpanned()
        protectPrivacyView.text = context.getString(StringsR.string.protect_your_privacy_html).toHtmlSpanned()
        respectSafetyTextView.text = context.getString(StringsR.string.respect_safety_html).toHtmlSpanned()
        respectContentTextView.text = context.getString(StringsR.string.respect_content_html).toHtmlSpanned()
        finallyTextView.text = context.getString(StringsR.string.finally_html).toHtmlSpanned()

        // Without LinkMovementMethod, taps on the clickable span never reach its listener and the
        // text behaves as plain text.
        musicFastStartTextView.movementMethod = LinkMovementMethod.getInstance()
        // The map ties the key fastStartGuide to a bold clickable span, and tapping that span
        // pushes MusicFastStartGuideClicked.
        musicFastStartTextView.text = annotationSpanHelper.createAnnotatedSpannable(
                StringsR.string.music_fast_start,
                mapOf(
                        "fastStartGuide" to AnnotationSpanArgType.BoldClickable(
                                onClickListener = {
                                    pushEvent(Event.MusicFastStartGuideClicked)
                                }
                        )
                )
        )

        followGuidelinesTextView.movementMethod = LinkMovementMethod.getInstance()
        // This follows the same pattern as the music text, with the key communityGuidelines
        // pushing CommunityGuidelinesClicked.
        followGuidelinesTextView.text = annotationSpanHelper.createAnnotatedSpannable(
                StringsR.string.follow_community_guidelines_bolded,
                mapOf(
                        "communityGuidelines" to AnnotationSpanArgType.BoldClickable(
                                onClickListener = {
                                    pushEvent(Event.CommunityGuidelinesClicked)
                                }
                        )
                )
        )

        // The done button only reports the tap, so leaving or moving on is up to whoever handles
        // the event.
        doneButton.setOnClickListener {
            pushEvent(Event.DoneButtonClicked)
        }
    }

    /**
     * This is left empty because all content is fixed in init and no state changes it.
     */
    override fun render(state: ViewDelegateState) { }
}
