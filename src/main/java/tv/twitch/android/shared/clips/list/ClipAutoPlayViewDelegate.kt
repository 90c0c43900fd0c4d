/*
 * Binds the views of an auto-playing clip card, places a BaseAutoPlayViewDelegate inside the
 * player container, and fills the title, broadcaster, avatar, view count, date, game and length
 * from a ClipModel. Clicks on the moderation button, the info area and the whole card go to one
 * ClipInteractionListener, which ClipAutoPlayPresenter sets when it attaches this delegate.
 */
package tv.twitch.android.shared.clips.list

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.text.NumberFormat
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.AspectRatioUtils
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.shared.ui.cards.getFormattedCreatedAtString
import tv.twitch.android.shared.ui.cards.autoplay.BaseAutoPlayViewDelegate
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.CoreDateUtil

/**
 * The view class for an auto-playing clip.
 */
class ClipAutoPlayViewDelegate(
    context: Context,
    root: View,
    private val coreDateUtil: CoreDateUtil
) :
    BaseViewDelegate(context, root) {
    private val playerContainer = root.findViewById<FrameLayout>(R.id.player_container)
    private val broadcasterNameTextView = root.findViewById<TextView>(R.id.broadcaster_name)
    private val profileIcon =
        root.findViewById<AspectRatioMaintainingNetworkImageWidget>(R.id.profile_icon)
    private val clipTitleTextView = root.findViewById<TextView>(R.id.clip_title)
    private val viewerCountTextView = root.findViewById<TextView>(R.id.viewers_count)
    private val creationDateTextView = root.findViewById<TextView>(R.id.creation_date_text)
    private val gameNameTextView = root.findViewById<TextView>(R.id.game_name)
    private val moderationButton = root.findViewById<View>(R.id.moderation_button)
    private val clipLengthTextView = root.findViewById<TextView>(R.id.clip_length)
    private val bottomContent = root.findViewById<View>(R.id.bottom_content)
    private var clipListener: ClipAutoPlayPresenter.ClipInteractionListener? = null
    /**
     * Created and added to the player container during construction; its thumbnail is used both
     * for the clip image and as the view handed on card clicks.
     */
    val baseAutoplayViewDelegate: BaseAutoPlayViewDelegate = BaseAutoPlayViewDelegate.createAndAddToContainer(context, playerContainer)

    /**
     * Click handlers call the listener through ?., so clicks made before setListener are ignored.
     */
    init {
        moderationButton.setOnClickListener {
            clipListener?.onModerationButtonClicked()
        }
        bottomContent.setOnClickListener {
            clipListener?.onTitleClicked()
        }
        contentView.setOnClickListener {
            // Always reports position 0; ClipAutoPlayPresenter swaps in the player's current
            // position.
            clipListener?.onClipClicked(0, baseAutoplayViewDelegate.thumbnail)
        }
    }

    fun setListener(listener: ClipAutoPlayPresenter.ClipInteractionListener) {
        clipListener = listener
    }

    /**
     * Sets values for the current view according to the [ClipModel]
     */
    fun updateView(model: ClipModel) {
        // Loads the clip thumbnail into the base delegate's image with the ephemeral cache-refresh
        // frequency.
        baseAutoplayViewDelegate.thumbnail.setImageURL(
            model.thumbnailUrl,
            true,
            NetworkImageWidget.CACHE_REFRESH_FREQUENCY_EPHEMERAL
        )
        clipTitleTextView.text = model.title
        broadcasterNameTextView.text = model.broadcasterDisplayName

        // set clickable, sound effect, background when viewer taps the bottom_content part (clip info).
        bottomContent.isClickable = true
        bottomContent.isSoundEffectsEnabled = true
        // The theme's selectableItemBackground attribute is resolved into a resource id, which
        // then becomes the info area's background.
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        bottomContent.setBackgroundResource(outValue.resourceId)

        profileIcon.setAspectRatio(AspectRatioUtils.getAvatarAspectRatio(context))
        profileIcon.setImageURL(model.broadcasterLogo)
        viewerCountTextView.text =
            getContext().getString(CoreStringsR.string.clip_view_count, NumberFormat.getInstance().format(model.viewCount))
        creationDateTextView.text = model.getFormattedCreatedAtString()
        gameNameTextView.text = model.gameDisplayName
        // The duration in seconds is turned into an hours-minutes-seconds string by coreDateUtil.
        clipLengthTextView.text = coreDateUtil.convertSecondsToHMS(model.duration)
    }
}
