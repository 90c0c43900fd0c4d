/*
 * Fills the text, tag row and follow controls of a search result's info area from one of five item
 * kinds (stream, channel, category, video, related stream). bind clears partner badges, then hands
 * the item to a per-kind method that fills the views that kind uses and hides the others. Tag,
 * follow, unfollow and notification taps become events pushed on the item's own event dispatcher.
 * Views are looked up once at construction, so anything one bind changes must be set again by the
 * next bind for another item.
 */
package tv.twitch.android.search.ui.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.core.strings.R.plurals
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.search.R
import tv.twitch.android.shared.tags.TagRowViewDelegate
import tv.twitch.android.shared.ui.cards.VodUtils
import tv.twitch.android.util.NumberFormatUtil

/**
 * Works on an already inflated root that must contain every id looked up below.
 */
class SectionItemInfoViewDelegate(
    context: Context,
    root: View
) : BaseViewDelegate(context, root) {

    /**
     * A missing id makes construction fail, because the null result can't be stored in these
     * non-null fields.
     */
    private val titleText: TextView = root.findViewById(R.id.info_title)
    private val primarySubtitle: TextView = root.findViewById(R.id.info_primary_subtitle)
    private val secondarySubtitle: TextView = root.findViewById(R.id.info_secondary_subtitle)
    private val tertiarySubtitle: TextView = root.findViewById(R.id.info_tertiary_subtitle)
    private val tagsContainer: ViewGroup = root.findViewById(R.id.info_tags_container)
    private val followButtonContainer: ViewGroup = root.findViewById(R.id.follow_button_container)
    private val followButton: ViewGroup = root.findViewById(R.id.follow_button_full)
    private val unfollowButton: ViewGroup = root.findViewById(R.id.unfollow_button)
    private val notificationsButton: ViewGroup = root.findViewById(R.id.notifications_button)
    private val notificationsImage: ImageView = root.findViewById(R.id.notifications_image)

    /**
     * Tag row drawn inside tagsContainer and reused for every item that shows tags.
     */
    private val tagsViewDelegate = TagRowViewDelegate(context, tagsContainer)

    /**
     * Inflates with attachToRoot false, so the container only supplies layout params and the
     * caller must add the root to a parent itself.
     */
    constructor(
        context: Context,
        container: ViewGroup? = null
    ) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.search_section_item_info_view, container, false)
    )

    fun bind(item: SearchSectionViewHolder.Item) {
        // setChannelNameAsTitle only adds a partner badge and never removes one, so without this
        // reset a non-partner item would keep the badge of an earlier partner item.
        resetDrawables()

        when (item) {
            is SearchSectionViewHolder.Item.Stream -> bindForStream(item)
            is SearchSectionViewHolder.Item.Channel -> bindForChannel(item)
            is SearchSectionViewHolder.Item.Category -> bindForCategory(item)
            is SearchSectionViewHolder.Item.Video -> bindForVideo(item)
            is SearchSectionViewHolder.Item.RelatedStream -> bindForRelatedStream(item)
        }
    }

    /**
     * Reports the tag row's tags; the channel and related-stream paths only hide the row and don't
     * rebind it.
     */
    fun getDisplayedTags(): List<Tag> = tagsViewDelegate.tags

    private fun bindForRelatedStream(stream: SearchSectionViewHolder.Item.RelatedStream) {
        val streamModel = stream.model

        setChannelNameAsTitle(titleText, streamModel.channel)

        primarySubtitle.setTextAndVisibilityIfValid(streamModel.gameDisplayName)

        // The raw viewer count picks the plural form and the abbreviated text fills the
        // placeholder, so a count of 1500 uses the plural rule for 1500.
        secondarySubtitle.setTextAndVisible(
            context.resources.getQuantityString(
                plurals.number_viewers_cap,
                streamModel.viewerCount,
                NumberFormatUtil.api24PlusLocalizedAbbreviation(streamModel.viewerCount.toLong())
            )
        )

        // Related streams show only the title, category and viewer lines.
        tertiarySubtitle.visibility = View.GONE
        tagsContainer.visibility = View.GONE
        followButtonContainer.visibility = View.GONE
    }

    private fun bindForVideo(video: SearchSectionViewHolder.Item.Video) {
        val videoModel = video.model

        titleText.text = videoModel.title

        // With a channel, its name and any partner badge go in the primary subtitle, which is why
        // resetDrawables also clears that view; with no channel the line is hidden.
        videoModel.channel?.let {
            setChannelNameAsTitle(primarySubtitle, it)
        } ?: run {
            primarySubtitle.visibility = View.GONE
        }
        secondarySubtitle.setTextAndVisibilityIfValid(videoModel.gameDisplayName)
        // The plural form is chosen from the count converted to Int, while the count itself is
        // passed as the format argument.
        val views = context.resources.getQuantityString(plurals.num_views, videoModel.views.toInt(), videoModel.views)
        val date = VodUtils.getRelativeDate(videoModel, context)
        // Views and relative date are joined into one line by a single format string.
        tertiarySubtitle.setTextAndVisibilityIfValid(
            context.getString(
                string.sushi_search_vod_views_date,
                views,
                date
            )
        )

        tagsContainer.visibility = View.VISIBLE
        followButtonContainer.visibility = View.GONE

        // Each tag tap pushes the tapped tag together with this item's request id.
        tagsViewDelegate.bind(videoModel.tags) {
            video.eventDispatcher.pushEvent(
                SearchSectionVideoRecyclerItem.VideoEvents.OnTagClicked(it, video.requestId)
            )
        }
    }

    private fun bindForCategory(category: SearchSectionViewHolder.Item.Category) {
        val categoryModel = category.model

        titleText.text = categoryModel.displayName

        // Categories show only the viewer count under the name.
        primarySubtitle.setTextAndVisible(
            context.resources.getQuantityString(
                plurals.number_viewers_cap,
                categoryModel.viewersCount,
                NumberFormatUtil.api24PlusLocalizedAbbreviation(categoryModel.viewersCount.toLong())
            )
        )

        secondarySubtitle.visibility = View.GONE
        tertiarySubtitle.visibility = View.GONE
        tagsContainer.visibility = View.VISIBLE
        followButtonContainer.visibility = View.GONE

        // Same tag event shape as videos, but with the category event type.
        tagsViewDelegate.bind(categoryModel.tags) {
            category.eventDispatcher.pushEvent(
                SearchSectionCategoryRecyclerItem.CategoryEvents.OnTagClicked(it, category.requestId)
            )
        }
    }

    private fun bindForChannel(channel: SearchSectionViewHolder.Item.Channel) {
        val channelResponse = channel.channelResponse

        setChannelNameAsTitle(titleText, channelResponse.channelModel)

        // The follower count always fills the secondary line; the primary line depends on
        // followButtonEnabled below.
        secondarySubtitle.setTextAndVisible(
            context.resources.getQuantityString(
                plurals.number_followers_cap,
                channelResponse.channelModel.followers,
                NumberFormatUtil.api24PlusLocalizedAbbreviation(channelResponse.channelModel.followers.toLong())
            )
        )

        tertiarySubtitle.visibility = View.GONE
        tagsContainer.visibility = View.GONE

        // When follow controls are on, they replace the last-live line in the primary subtitle.
        if (channel.followButtonEnabled) {
            primarySubtitle.visibility = View.GONE
            followButtonContainer.visibility = View.VISIBLE

            // Shown when not following and either following is allowed or the user is logged out.
            // For example, logged out with canFollow false and isFollowing false still shows it.
            followButton.visibilityForBoolean(
                !channelResponse.isFollowing && (channelResponse.canFollow || !channelResponse.isLoggedIn)
            )
            // Enabled state is set again on every bind, which undoes the disabling done by the
            // click listeners below.
            followButton.isEnabled = !channelResponse.isFollowing

            // Unfollow and notification buttons appear only for a followed channel that canFollow
            // allows.
            unfollowButton.visibilityForBoolean(channelResponse.isFollowing && channelResponse.canFollow)
            unfollowButton.isEnabled = channelResponse.isFollowing

            notificationsButton.visibilityForBoolean(channelResponse.isFollowing && channelResponse.canFollow)
            notificationsButton.isEnabled = channelResponse.isFollowing

            // The icon shows the current notification state; a tap asks for the opposite state.
            if (channelResponse.notificationsOn) {
                notificationsImage.setImageResource(drawable.ic_notification_enabled)
            } else {
                notificationsImage.setImageResource(drawable.ic_notification_disabled)
            }

            // Listeners are replaced on every bind and capture this bind's channelResponse and
            // absolutePosition.
            followButton.setOnClickListener {
                // Disabled only for logged-in users, so a logged-out tap leaves the button
                // enabled. The true flag marks a follow request.
                if (channelResponse.isLoggedIn) {
                    followButton.isEnabled = false
                }
                channel.eventDispatcher.pushEvent(
                    SearchSectionChannelRecyclerItem.ChannelEvents.FollowClick(
                        channelResponse,
                        channel.absolutePosition,
                        true
                    )
                )
            }

            unfollowButton.setOnClickListener {
                // Disabled until the next bind to block repeat taps; the false flag marks an
                // unfollow request.
                unfollowButton.isEnabled = false
                channel.eventDispatcher.pushEvent(
                    SearchSectionChannelRecyclerItem.ChannelEvents.FollowClick(
                        channelResponse,
                        channel.absolutePosition,
                        false
                    )
                )
            }

            notificationsButton.setOnClickListener {
                // The requested value is the inverse of the notification state captured at bind
                // time.
                notificationsButton.isEnabled = false
                channel.eventDispatcher.pushEvent(
                    SearchSectionChannelRecyclerItem.ChannelEvents.NotificationClick(
                        channelResponse,
                        channel.absolutePosition,
                        !channelResponse.notificationsOn
                    )
                )
            }
        } else {
            // Without a last-live date, null is passed on to setTextAndVisibilityIfValid.
            val lastLiveDate = channelResponse.lastLiveDate?.let {
                DateUtil.getLastLiveDateString(context, it, false)
            }
            primarySubtitle.setTextAndVisibilityIfValid(lastLiveDate)
            followButtonContainer.visibility = View.GONE
        }
    }

    private fun bindForStream(stream: SearchSectionViewHolder.Item.Stream) {
        // Unlike the other paths, streams fill all three subtitles: category, viewer count and
        // stream title.
        val streamModel = stream.streamResponse.streamModel

        setChannelNameAsTitle(titleText, streamModel.channel)

        primarySubtitle.setTextAndVisibilityIfValid(streamModel.gameDisplayName)

        secondarySubtitle.setTextAndVisible(
            context.resources.getQuantityString(
                plurals.number_viewers_cap,
                streamModel.viewerCount,
                NumberFormatUtil.api24PlusLocalizedAbbreviation(streamModel.viewerCount.toLong())
            )
        )

        tertiarySubtitle.setTextAndVisibilityIfValid(streamModel.title)
        tagsContainer.visibility = View.VISIBLE
        followButtonContainer.visibility = View.GONE

        // Uses bindTags rather than bind, and the event also carries the stream response and item
        // position.
        tagsViewDelegate.bindTags(streamModel.tags) {
            stream.eventDispatcher.pushEvent(
                SearchSectionLiveRecyclerItem.LiveEvents.OnTagClicked(
                    stream.streamResponse,
                    it,
                    stream.position,
                    stream.requestId
                )
            )
        }
    }

    private fun resetDrawables() {
        // Clears the start, top, end and bottom drawables of the two views that
        // setChannelNameAsTitle can badge.
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        primarySubtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun setChannelNameAsTitle(view: TextView, channelModel: ChannelModel) {
        // Both displayName and the login name go to the formatter, which builds the shown name
        // from them.
        view.setTextAndVisible(
            DisplayNameFormatter.internationalizedDisplayName(
                view.context,
                channelModel.displayName,
                channelModel.name
            )
        )

        if (channelModel.isPartner) {
            // The badge sits at the end position, which follows layout direction because the
            // relative drawable call is used.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_partner_badge_small,
                0
            )
        }
    }
}
