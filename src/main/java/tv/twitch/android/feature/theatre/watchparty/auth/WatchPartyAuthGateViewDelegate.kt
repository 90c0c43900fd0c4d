/*
 * Shows a bottom sheet that asks the viewer to sign in before joining a watch party, and reports
 * the viewer's clicks on it as Events. The sheet holds the thumbnail, the content title and
 * details, a message naming the channel, a "learn more" link and a login button. render first
 * rebuilds the ConstraintLayout constraints for the current orientation, then fills the views from
 * LoginWithAmazon state through updateBottomSheet. adjustConstraints copies the views' current
 * visibility into the new ConstraintSet. Because it runs before updateBottomSheet inside render,
 * it picks up the visibility left by the previous render. onConfigurationChanged rebuilds the
 * constraints again so that a rotation switches between the portrait and landscape layouts.
 */
package tv.twitch.android.feature.theatre.watchparty.auth

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.feature.theatre.watchparty.getContentMetadataDetails
import tv.twitch.android.feature.theatre.watchparty.getContentMetadataTitle
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.watchparties.WatchParty
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

/**
 * The view is inflated with no parent. The experience and annotation helper default to the shared
 * Experience instance and a helper built from the same context.
 */
class WatchPartyAuthGateViewDelegate(
    context: Context,
    private val experience: Experience = Experience.getInstance(),
    private val annotationSpanHelper: AnnotationSpanHelper = AnnotationSpanHelper(context)
) :
    RxViewDelegate<
            WatchPartyAuthGatePresenter.State,
            WatchPartyAuthGateViewDelegate.Event
            >(
        context,
        LayoutInflater.from(context).inflate(R.layout.watch_parties_auth_gate_container, null, false)
    ) {
    // This is the ConstraintLayout that every rebuilt ConstraintSet is applied to.
    private val container: ConstraintLayout = findView(R.id.auth_bottom_sheet_container)
    private val dismissButton: View = findView(R.id.dismiss_button)
    private val watchPartyThumbnail: NetworkImageWidget = findView(R.id.watch_party_thumbnail)
    private val watchPartyTitle: TextView = findView(R.id.watch_party_metadata_content_title)
    private val watchPartyDetails: TextView = findView(R.id.watch_party_metadata_content_details)
    private val divider: View = findView(R.id.divider)
    private val messageTitle: TextView = findView(R.id.watch_party_message_title)
    private val learnMore: TextView = findView(R.id.watch_party_message_learn_more)
    private val loginOrSignUpButton: View = findView(R.id.watch_party_auth_button)

    // The dismiss listener is set once here, while the login button listener is set again on every
    // update.
    init {
        dismissButton.setOnClickListener {
            pushEvent(Event.DismissButtonClicked)
        }
    }

    override fun render(state: WatchPartyAuthGatePresenter.State) {
        adjustConstraints()
        // An Uninitialized state leaves the views untouched; only the constraints are rebuilt.
        when (state) {
            is WatchPartyAuthGatePresenter.State.Uninitialized -> {
            }
            is WatchPartyAuthGatePresenter.State.LoginWithAmazon -> {
                updateBottomSheet(state.channel, state.watchParty)
                // Shows or hides the whole inflated view according to the state's flag.
                contentView.visibilityForBoolean(state.isVisible)
            }
        }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        adjustConstraints()
    }

    // Rebuilds the constraints from one of two layout resources, chosen by orientation. It keeps
    // the visibility that updateBottomSheet gave the metadata views, because the cloned layout
    // carries its own visibility values.
    private fun adjustConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clear(R.id.watch_party_thumbnail)
        constraintSet.clear(R.id.watch_party_metadata_content_title)
        constraintSet.clear(R.id.watch_party_metadata_content_details)

        // The size is read in pixels and applied with COMPLEX_UNIT_PX. Landscape uses the small
        // font and portrait the large one.
        val textSize = context.resources.getDimensionPixelSize(
            if (experience.isLandscapeMode(
                    context
                )
            ) dimen.font_small_new
            else dimen.font_large
        ).toFloat()
        // In landscape the divider keeps whatever visibility the landscape layout gives it. In
        // portrait the divider is shown only when the title or the details are visible.
        if (experience.isLandscapeMode(context)) {
            constraintSet.clone(context, R.layout.watch_party_auth_bottom_sheet_landscape)
        } else {
            constraintSet.clone(context, R.layout.watch_party_auth_bottom_sheet)
            constraintSet.setVisibility(
                R.id.divider, if (isMetadataTitleOrDetailsVisible()) View.VISIBLE else View.GONE
            )
        }

        // Without these copies, applying the cloned set would reset these views to the visibility
        // declared in the XML layout.
        constraintSet.setVisibility(R.id.watch_party_thumbnail, watchPartyThumbnail.visibility)
        constraintSet.setVisibility(
            R.id.watch_party_metadata_content_title,
            watchPartyTitle.visibility
        )
        constraintSet.setVisibility(
            R.id.watch_party_metadata_content_details,
            watchPartyDetails.visibility
        )
        watchPartyTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        watchPartyDetails.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        constraintSet.applyTo(container)
    }

    private fun updateBottomSheet(
        channel: ChannelInfo,
        watchParty: WatchParty
    ) {
        // A thumbnail image is loaded only when a URL exists; with a null URL the thumbnail view
        // is hidden instead.
        watchParty.thumbnailUrl?.let { watchPartyThumbnail.setImageURL(it) }
        watchPartyThumbnail.visibilityForBoolean(watchParty.thumbnailUrl != null)
        // These calls set the title and details visibility that isMetadataTitleOrDetailsVisible
        // reads below, so they must run before the divider is updated.
        watchPartyTitle.setTextAndVisibilityIfValid(watchParty.getContentMetadataTitle())
        watchPartyDetails.setTextAndVisibilityIfValid(watchParty.getContentMetadataDetails(context))
        if (experience.isLandscapeMode(context)) {
            divider.visibility = View.GONE
        } else {
            divider.visibilityForBoolean(isMetadataTitleOrDetailsVisible())
        }
        messageTitle.text = context.getString(
            string.watch_party_auth_bottom_sheet_message_title,
            channel.internationalDisplayName(context)
        )
        // Without LinkMovementMethod, the clickable span in the text would not receive taps.
        learnMore.movementMethod = LinkMovementMethod.getInstance()
        val primeVideoTextLink = ContextCompat.getColor(
            contentView.context,
            color.prime_video_text_link
        )
        // The "prime-video-link" annotation in the string resource becomes a bold span in the link
        // colour, and tapping it pushes LearnMoreClicked.
        learnMore.text = annotationSpanHelper.createAnnotatedSpannable(
            string.watch_party_auth_bottom_sheet_message_learn_more,
            mapOf(
                "prime-video-link" to
                        AnnotationSpanArgType.BoldClickable(
                            primeVideoTextLink
                        ) {
                            pushEvent(Event.LearnMoreClicked)
                        }
            )
        )
        // The listener is replaced on each update, so the event always carries the channel from
        // the latest state.
        loginOrSignUpButton.setOnClickListener {
            pushEvent(Event.LoginOrSignUpClicked(channel))
        }
    }

    // This returns true if either view is VISIBLE. For example, with the title VISIBLE and the
    // details GONE it is true, so the portrait divider is shown.
    private fun isMetadataTitleOrDetailsVisible(): Boolean {
        return watchPartyTitle.visibility == View.VISIBLE ||
                watchPartyDetails.visibility == View.VISIBLE
    }

    sealed class Event : ViewDelegateEvent {
        object DismissButtonClicked : WatchPartyAuthGateViewDelegate.Event()
        object LearnMoreClicked : WatchPartyAuthGateViewDelegate.Event()
        /**
         * Carries the channel so that whoever handles the event knows which channel the sign-in is
         * for.
         */
        data class LoginOrSignUpClicked(val channel: ChannelInfo) :
            WatchPartyAuthGateViewDelegate.Event()
    }
}
