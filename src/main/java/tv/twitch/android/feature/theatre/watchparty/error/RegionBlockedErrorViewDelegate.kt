/*
 * Builds the region-blocked error sheet from its inflated layout and turns taps into events for
 * the presenter. The init block wires the dismiss button and the browse text to click listeners,
 * while the logout event comes only from a clickable span inside the logout text. render ignores
 * Uninitialized, so the view keeps whatever it last showed; for RegionBlocked it refills the title
 * and logout text from the channel before applying the visibility flag.
 */
package tv.twitch.android.feature.theatre.watchparty.error

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

/**
 * Shows the region blocked error scenario
 */
class RegionBlockedErrorViewDelegate(
    context: Context,
    private val annotationHelper: AnnotationSpanHelper = AnnotationSpanHelper(context)
) :
    RxViewDelegate<RegionBlockedErrorGatePresenter.State, RegionBlockedErrorViewDelegate.Event>(
        context,
        LayoutInflater.from(context).inflate(R.layout.watch_party_region_blocked_error, null, false)
    ) {

    /**
     * Events pushed to the presenter; each one is an object, so consumers match on type alone and
     * no data travels with them.
     */
    sealed class Event : ViewDelegateEvent {
        object DismissClicked : Event()
        object BrowseOtherWatchPartiesClicked : Event()
        object LogoutOfAmazonClicked : Event()
    }

    private val dismissButton: View = findView(R.id.dismiss_button)
    private val title: TextView = findView(R.id.region_blocked_title)
    private val browseOtherWatchParties: TextView = findView(R.id.region_blocked_browse)
    private val logoutLink: TextView = findView(R.id.region_blocked_logout_action)

    init {
        browseOtherWatchParties.setOnClickListener {
            pushEvent(Event.BrowseOtherWatchPartiesClicked)
        }
        dismissButton.setOnClickListener {
            pushEvent(Event.DismissClicked)
        }
    }

    override fun render(state: RegionBlockedErrorGatePresenter.State) {
        // The Uninitialized branch leaves the title, the link and the visibility untouched rather
        // than hiding the view.
        return when (state) {
            is RegionBlockedErrorGatePresenter.State.Uninitialized -> {
            }
            is RegionBlockedErrorGatePresenter.State.RegionBlocked -> {
                // Runs on every RegionBlocked state, so the title and the logout spannable are
                // rebuilt each time, even when only isVisible changed.
                updateBottomSheetForChannel(state.channelInfo)
                // show or hide view
                setVisible(state.isVisible)
            }
        }
    }

    private fun updateBottomSheetForChannel(channelInfo: ChannelInfo) {
        title.text = context.getString(
            tv.twitch.android.core.strings.R.string.watch_party_details_generic_message,
            channelInfo.internationalDisplayName(context)
        )

        with(logoutLink) {
            // Without LinkMovementMethod the TextView does not deliver taps to clickable spans, so
            // the logout span would never fire.
            movementMethod = LinkMovementMethod.getInstance()
            val linkColor = ContextCompat.getColor(contentView.context, tv.twitch.android.core.resources.R.color.prime_video_text_link)
            // The part of the string resource annotated with the map's key gets a BoldClickable
            // span in linkColor, and its callback pushes the logout event when tapped.
            val logoutActionDescription = annotationHelper.createAnnotatedSpannable(
                tv.twitch.android.core.strings.R.string.watch_party_region_block_logout_action,
                mapOf("amazon-logout-link" to AnnotationSpanArgType.BoldClickable(linkColor) {
                    pushEvent(Event.LogoutOfAmazonClicked)
                })
            )
            text = logoutActionDescription
        }
    }
}
