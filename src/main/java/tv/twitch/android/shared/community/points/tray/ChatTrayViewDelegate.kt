/*
 * Drives a chat tray banner from a hidden or showing state and reports dismissals as events.
 * render fills the title, description and icons from a ChatTrayConfiguration, picks which icon
 * widget to show, rebinds the dismiss click for that configuration and then shows the root; the
 * hidden state hides both banner icons and the root. The dismissedFromRewards flag is written by
 * render and read by onBackPressed, so a back press reports whether the last tray shown came from
 * a rewards configuration. The init block installs a default dismiss listener and an elevated,
 * tinted background whose top corners are sized by the default margin.
 */
package tv.twitch.android.shared.community.points.tray

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class ChatTrayViewDelegate(
    context: Context,
    root: View,
    private val communityPointsUtil: CommunityPointsUtil
) : RxViewDelegate<ChatTrayViewDelegate.ChatTrayState, ChatTrayViewDelegate.ChatTrayEvent>(context, root) {

    sealed class ChatTrayState : ViewDelegateState {
        object ChatTrayHidden : ChatTrayState()
        data class ChatTrayShowing(val config: ChatTrayConfiguration) : ChatTrayState()
    }

    sealed class ChatTrayEvent : ViewDelegateEvent {
        data class ChatTrayDismissed(
            val dismissedViaBackPress: Boolean,
            val dismissedFromRewards: Boolean = false
        ) : ChatTrayEvent()

        /**
         * Unlike the state of the same name, which carries the whole configuration, this event
         * carries only the populated content string.
         */
        data class ChatTrayShowing(val populatedContent: String) : ChatTrayEvent()
    }

    /**
     * Set to true by both rewards configurations and cleared by the generic one and by hiding;
     * onBackPressed copies it into the dismiss event.
     */
    private var dismissedFromRewards = false
    private val defaultMargin = context.resources.getDimension(tv.twitch.android.core.resources.R.dimen.default_margin)
    private val rewardsBannerIcon: NetworkImageWidget = root.findViewById(R.id.rewards_banner_icon)
    private val genericBannerIcon: NetworkImageWidget = root.findViewById(R.id.generic_banner_icon)
    private val bannerIconContainer: FrameLayout = root.findViewById(R.id.banner_icon_container)
    private val dismissIcon: ImageView = root.findViewById(R.id.banner_dismiss_icon)
    private val title: TextView = root.findViewById(R.id.banner_title)
    private val description: TextView = root.findViewById(R.id.banner_description)
    private val auxiliaryIcon: NetworkImageWidget = root.findViewById(R.id.auxiliary_icon)
    private val auxiliaryText: TextView = root.findViewById(R.id.auxiliary_label)

    init {
        // Acts as the listener until the first showing render replaces it; this default always
        // reports a rewards dismissal that was not caused by a back press.
        dismissIcon.setOnClickListener {
            pushEvent(ChatTrayEvent.ChatTrayDismissed(false, true))
        }

        val shapeAppearanceModelBuilder = ShapeAppearanceModel.Builder()
            .setTopLeftCorner(TOP_LEFT_CORNER, defaultMargin)
            .setTopRightCorner(TOP_RIGHT_CORNER, defaultMargin)

        val shapeAppearanceModel = shapeAppearanceModelBuilder.build()

        // The drawable gets an elevation overlay at the chat tray elevation, then the top-corner
        // shape and the base background tint.
        val materialShapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(
            context, context.resources.getDimension(R.dimen.chat_tray_elevation)
        )

        materialShapeDrawable.apply {
            setShapeAppearanceModel(shapeAppearanceModel)
            setTint(ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.background_base))
            // The compat shadow is drawn in every case, and its offset is rotated by
            // SHADOW_ROTATION_DEGREES.
            shadowCompatRotation = SHADOW_ROTATION_DEGREES
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)

            // Inside apply the receiver is the drawable, so contentView here is the delegate's own
            // property.
            contentView.background = materialShapeDrawable
        }
    }

    override fun render(state: ChatTrayState) {
        if (state is ChatTrayState.ChatTrayShowing) {

            title.text = state.config.title
            description.text = state.config.description
            // The auxiliary icon and label are visible only for the auxiliary-info configuration;
            // every other showing state hides them.
            auxiliaryIcon.visibilityForBoolean(state.config is ChatTrayConfiguration.RewardsChatTrayWithIconAndAuxiliaryInfo)
            auxiliaryText.visibilityForBoolean(state.config is ChatTrayConfiguration.RewardsChatTrayWithIconAndAuxiliaryInfo)

            when (state.config) {
                is ChatTrayConfiguration.RewardsChatTrayWithIcon -> {
                    // Marks the tray as coming from rewards, so a later back press reports
                    // dismissedFromRewards = true.
                    dismissedFromRewards = true
                    communityPointsUtil.setPointsIcon(
                        rewardsBannerIcon,
                        state.config.icon,
                        context
                    )
                    // Cleared so that a background set by an earlier auxiliary-info render does
                    // not carry over.
                    bannerIconContainer.background = null
                    rewardsBannerIcon.visibility = View.VISIBLE
                    dismissIcon.setOnClickListener {
                        pushEvent(ChatTrayEvent.ChatTrayDismissed(false, true))
                    }
                }
                is ChatTrayConfiguration.RewardsChatTrayWithIconAndAuxiliaryInfo -> {
                    dismissedFromRewards = true
                    communityPointsUtil.setPointsIcon(
                        rewardsBannerIcon,
                        state.config.icon,
                        context
                    )
                    communityPointsUtil.setPointsIcon(
                        auxiliaryIcon,
                        state.config.auxiliaryIcon,
                        context
                    )
                    auxiliaryText.text = state.config.auxiliaryText
                    // Only this configuration gives the icon container a background, built from
                    // iconBackground.
                    bannerIconContainer.background = communityPointsUtil.createBackgroundDrawable(
                        context,
                        state.config.iconBackground
                    )
                    rewardsBannerIcon.visibility = View.VISIBLE
                    dismissIcon.setOnClickListener {
                        pushEvent(ChatTrayEvent.ChatTrayDismissed(false, true))
                    }
                }
                is ChatTrayConfiguration.GenericChatTrayWithIcon -> {
                    dismissedFromRewards = false
                    communityPointsUtil.setPointsIcon(
                        genericBannerIcon,
                        state.config.icon,
                        context
                    )
                    bannerIconContainer.background = null
                    genericBannerIcon.visibility = View.VISIBLE
                    // Runs the configuration's optional action first, then reports a dismissal
                    // whose dismissedFromRewards takes its default of false.
                    dismissIcon.setOnClickListener {
                        (state.config.action)?.let {
                            it()
                        }
                        pushEvent(ChatTrayEvent.ChatTrayDismissed(false))
                    }
                    // When populatedContent is non-null, a ChatTrayShowing event is pushed on
                    // every render of this configuration, before show() runs.
                    state.config.populatedContent?.let { pushEvent(ChatTrayEvent.ChatTrayShowing(it)) }
                }
            }
            show()
        } else if (state is ChatTrayState.ChatTrayHidden) {
            // Both banner icons are hidden here, because each showing branch only makes one of
            // them visible.
            rewardsBannerIcon.visibility = View.GONE
            genericBannerIcon.visibility = View.GONE
            dismissedFromRewards = false
            hide()
        }
    }

    fun onBackPressed(): Boolean {
        // The back press is consumed only while the tray is visible, returning true; otherwise
        // nothing is pushed and false lets the caller handle it.
        if (visibility == View.VISIBLE) {
            pushEvent(
                ChatTrayEvent.ChatTrayDismissed(
                    dismissedViaBackPress = true,
                    dismissedFromRewards = dismissedFromRewards
                )
            )
            return true
        }
        return false
    }

    companion object {
        const val TOP_LEFT_CORNER = 0
        const val TOP_RIGHT_CORNER = 0
        const val SHADOW_ROTATION_DEGREES = 180
    }
}
