/*
 * Renders a profile card from ProfileCardState and turns taps on it into ProfileCardViewEvent
 * values sent through pushEvent. render first fills the parts both states share from a
 * ProfileCardViewModel. For another user's profile it then shows and styles the follow,
 * notifications and subscribe buttons; for the user's own profile it hides all three. The bio is
 * shortened after layout with a bold "more" label, and a tap swaps back the full text kept in
 * fullBioText. onConfigurationChanged resizes the banner for phone landscape, and create inflates
 * the card layout before building the delegate.
 */
package tv.twitch.android.feature.profile.profilecard

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.plurals
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.feature.profile.R.id
import tv.twitch.android.feature.profile.R.layout
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.models.profile.SocialMediaLink
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.view.DynamicHorizontalContainerViewDelegate
import tv.twitch.android.util.NumberFormatUtil

class NewProfileCardViewDelegate(context: Context, root: View, private val experience: Experience) :
    RxViewDelegate<ProfileCardState, ProfileCardViewEvent>(context, root) {
    private val banner: NetworkImageWidget = root.findViewById(id.banner)

    private val profileIcon: NetworkImageWidget = root.findViewById(id.profile_icon)

    private val liveIndicator: TextView = root.findViewById(id.live_indicator)

    private val name: TextView = root.findViewById(id.channel_name)

    private val verifiedPartnerView: View = root.findViewById(id.verified_partner_view)

    private val channelStatus: TextView = root.findViewById(id.channel_status)

    private val bio: TextView = root.findViewById(id.bio)

    private val followers: TextView = root.findViewById(id.follower_count)

    private val socialMediaLinkContainer =
        DynamicHorizontalContainerViewDelegate(context, root.findViewById<LinearLayout>(id.social_media_link_container))

    private val viewReferralLinkButton: View = root.findViewById(id.view_referral_link)

    private val otherUserActionContainer: ConstraintLayout = root.findViewById(id.other_user_action_container)

    private val follow: View = root.findViewById(id.follow_button)
    private val followImage: ImageView = root.findViewById(id.follow_button_image)
    private val followCaret: ImageView = root.findViewById(id.follow_button_caret)
    private val followText: TextView = root.findViewById(id.follow_button_text)

    private val notifications: View = root.findViewById(id.notifications_button)
    private val notificationImage: ImageView = root.findViewById(id.notification_button_image)

    private val subscribe: View = root.findViewById(id.subscribe_button)
    private val subscribeImage: ImageView = root.findViewById(id.subscribe_button_image)
    private val subscribeText: TextView = root.findViewById(id.subscribe_button_text)

    /**
     * Set only by expandBio and never cleared here, so after the first tap later renders skip the
     * "more" label, even for a new bio.
     */
    private var bioIsExpanded: Boolean = false
    /**
     * Untruncated bio from the latest model, kept because addViewMoreToBioIfNeeded overwrites
     * bio.text with a shortened copy.
     */
    private var fullBioText: String? = null

    init {
        profileIcon.setOnClickListener { pushEvent(ProfileCardViewEvent.WatchChannelClicked) }
        viewReferralLinkButton.setOnClickListener { pushEvent(ProfileCardViewEvent.ViewReferralLinkClicked) }
        // A tap anywhere on the bio reports ViewMoreBioClicked and expands it locally, whether or
        // not the text was actually truncated.
        bio.setOnClickListener {
            pushEvent(ProfileCardViewEvent.ViewMoreBioClicked)
            expandBio()
        }

        follow.setOnClickListener { pushEvent(ProfileCardViewEvent.FollowButtonClicked) }
        notifications.setOnClickListener { pushEvent(ProfileCardViewEvent.NotificationsButtonClicked) }
    }

    override fun onConfigurationChanged() {
        // The banner gets fresh full-width LayoutParams whose height comes from a dimension
        // resource, using the smaller size on a phone in landscape.
        val isPhoneAndLandscapeMode = experience.isPhoneAndLandscapeMode(context)
        banner.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(
                if (isPhoneAndLandscapeMode) dimen.profile_banner_size_small else dimen.profile_banner_size
            )
        )
    }

    override fun render(state: ProfileCardState) {
        when (state) {
            is ProfileCardState.UserProfile -> {
                updateSharedProfileCardElements(state.model)

                // Visibility is set explicitly because the OwnProfile branch hides this button and
                // the same delegate may render either state.
                follow.visibility = VISIBLE
                follow.isEnabled = state.isFollowButtonEnabled
                // When following, follow becomes a secondary button with the unfollow icon and
                // caret and no label, and subscribe takes the primary style; when not following
                // the two styles swap, so follow is the primary button.
                if (state.isFollowing) {
                    follow.setBackgroundResource(drawable.secondary_button_bg)
                    followImage.setImageResource(drawable.unfollow_button_selector)
                    followImage.setColorFilter(ContextCompat.getColor(context, color.text_base))
                    followCaret.visibility = VISIBLE
                    followText.visibility = GONE
                    subscribe.setBackgroundResource(drawable.primary_button_bg)
                    subscribeImage.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            color.primary_button_text_colors
                        )
                    )
                    subscribeText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            color.primary_button_text_colors
                        )
                    )
                } else {
                    follow.setBackgroundResource(drawable.primary_button_bg)
                    followImage.setImageResource(drawable.follow_button_selector)
                    followImage.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            color.primary_button_text_colors
                        )
                    )
                    followCaret.visibility = GONE
                    followText.visibility = VISIBLE
                    subscribe.setBackgroundResource(drawable.secondary_button_bg)
                    subscribeImage.setColorFilter(ContextCompat.getColor(context, color.text_base))
                    subscribeText.setTextColor(ContextCompat.getColor(context, color.text_base))
                }

                // The notifications toggle only appears once the user follows; its icon still
                // tracks notificationsEnabled while hidden.
                notifications.visibilityForBoolean(state.isFollowing)
                if (state.notificationsEnabled) {
                    notificationImage.setImageResource(drawable.ic_notification_enabled)
                } else {
                    notificationImage.setImageResource(drawable.ic_notification_disabled)
                }

                subscribe.visibilityForBoolean(state.canSubscribe)
                val isSubscribed = state.isSubscribed
                // The chosen label id is reused by the click listener, so the tracking metadata
                // records the label that was on screen.
                val subscribeStringId: Int
                if (isSubscribed) {
                    subscribeImage.setImageResource(drawable.ic_subscribe_button_star_filled)
                    subscribeStringId = string.subscribed
                } else {
                    subscribeImage.setImageResource(drawable.ic_subscribe_button_star_empty)
                    subscribeStringId = string.subscribe
                }
                subscribeText.text = context.getString(subscribeStringId)

                // The listener is replaced on every render and captures this state, so a click
                // reports isSubscribed as of the last render.
                subscribe.setOnClickListener {
                    val metadata = SubscribeButtonTrackingMetadata(
                        StringResource.fromStringId(subscribeStringId)
                    )
                    pushEvent(ProfileCardViewEvent.SubscriptionButtonClicked(state.isSubscribed, metadata))
                }

                // The chain is rebuilt each render. Without subscribe the weights are 1,1,0, so
                // follow and notifications split the row. When following with subscribe they are
                // 1,1,2, and subscribe gets as much as the other two together. When not following
                // they are 1,0,1, so follow and subscribe split the row while notifications, which
                // is hidden, gets none.
                val chainElements =
                    intArrayOf(id.follow_button, id.notifications_button, id.subscribe_button)
                val followConstraint = ConstraintSet()
                // Cloning copies the container's current constraints, so only the chain changes
                // when applyTo writes them back.
                followConstraint.clone(otherUserActionContainer)
                val chainWeights =
                    if (!state.canSubscribe) floatArrayOf(1f, 1f, 0f)
                    else if (state.isFollowing) floatArrayOf(1f, 1f, 2f)
                    else floatArrayOf(1f, 0f, 1f)
                followConstraint.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    chainElements,
                    chainWeights,
                    ConstraintSet.CHAIN_SPREAD
                )
                followConstraint.applyTo(otherUserActionContainer)
            }

            is ProfileCardState.OwnProfile -> {
                // Own profile keeps the shared header but hides every action button.
                updateSharedProfileCardElements(state.model)
                follow.visibility = GONE
                notifications.visibility = GONE
                subscribe.visibility = GONE
            }
        }
    }

    private fun updateSharedProfileCardElements(model: ProfileCardViewModel) {
        setupBanner(model)

        profileIcon.setImageURL(model.profileImageUrl)

        name.text = model.channelName

        verifiedPartnerView.visibilityForBoolean(model.showVerifiedPartnerView)

        channelStatus.text = model.statusMessage

        val bioText = model.bioText
        // A null or empty bio hides the view, but the text is still assigned and the truncation
        // check is still posted.
        bio.visibilityForBoolean(!bioText.isNullOrEmpty())
        bio.text = model.bioText
        // Stored before posting the truncation, so an expand tap restores this model's full text
        // rather than the shortened one.
        fullBioText = model.bioText
        addViewMoreToBioIfNeeded()

        addSocialMediaLinks(model.socialMediaLinks)

        viewReferralLinkButton.visibilityForBoolean(model.showReferralLinkButton)
        // The plural form is chosen by the exact followerCount while the shown number is
        // abbreviated; the resource text is parsed as HTML, so markup in it styles the result.
        followers.text = HtmlCompat.fromHtml(
            context.resources.getQuantityString(
                plurals.number_followers_bolded,
                model.followerCount,
                NumberFormatUtil.api24PlusLocalizedAbbreviation(model.followerCount)
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Live styling needs both isLive and a non-null viewerCount; otherwise the offline ring is
        // shown and the live label hidden.
        if (model.isLive && model.viewerCount != null) {
            profileIcon.background = context.getDrawable(drawable.online_circle_around_profile)
            liveIndicator.visibility = VISIBLE
            liveIndicator.text = context.getString(model.streamBadgeTextResId)
        } else {
            profileIcon.background = context.getDrawable(drawable.offline_circle_around_profile)
            liveIndicator.visibility = GONE
        }
    }

    private fun setupBanner(model: ProfileCardViewModel) {
        val heroPreset = model.heroPreset
        val bannerImageUrl = model.bannerImageUrl
        // A banner URL is loaded only for the CustomBannerImage preset with a non-blank URL.
        // Otherwise the background takes creatorColor, or twitch_purple when that is null, and an
        // opac_b_1 color drawable is set as the image over it.
        if (heroPreset == HeroPreset.CustomBannerImage && !bannerImageUrl.isNullOrBlank()) {
            banner.setImageURL(bannerImageUrl)
        } else {
            banner.setBackgroundColor(
                model.creatorColor
                    ?: ContextCompat.getColor(context, color.twitch_purple)
            )
            banner.setImageDrawable(ColorDrawable(ContextCompat.getColor(context, color.opac_b_1)))
        }
    }

    // Once laid out, replaces the ellipsized end of the last bio line with a bold "more" label.
    private fun addViewMoreToBioIfNeeded() {
        // Posting defers the check until after layout, so bio.layout and lineCount describe the
        // new text; a null layout gives -1 and nothing changes.
        bio.post {
            val ellipsisCount = bio.layout?.getEllipsisCount(bio.lineCount - 1) ?: -1
            if (ellipsisCount > 0 && !bioIsExpanded) {
                // The visible end is the last line's end minus its ellipsized characters. For
                // example, a line ending at offset 120 with 15 ellipsized characters leaves 105;
                // with a 4-character label the text is cut at 100, leaving room for the label plus
                // one character.
                val truncatedSubstringEndIndex =
                    bio.layout.getLineEnd(bio.lineCount - 1) - bio.layout.getEllipsisCount(
                        bio.lineCount - 1
                    )
                val posOfViewMore = context.getString(string.more)
                val substringEnd = truncatedSubstringEndIndex - (posOfViewMore.length + 1)
                // If the visible text is shorter than the label plus one, the ellipsized text is
                // left as laid out.
                if (substringEnd < 0) {
                    return@post
                } else {
                    val truncatedBioText =
                        bio.text.subSequence(
                            0,
                            substringEnd
                        )
                    // The label is appended straight after the cut with no separator, and only the
                    // label carries the bold span.
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append(truncatedBioText)
                    spannableStringBuilder.append(
                        posOfViewMore,
                        StyleSpan(Typeface.BOLD),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // bio.text now holds the shortened text, so expandBio must restore from
                    // fullBioText rather than read it back.
                    bio.text = SpannedString(spannableStringBuilder)
                }
            }
        }
    }

    private fun addSocialMediaLinks(links: List<SocialMediaLink>) {
        // Each link gets its own SocialMediaLinkViewDelegate inside the container. A click reports
        // the link with its position from indexOf, which for equal duplicate links is the first
        // match.
        socialMediaLinkContainer.bindElements(links, { link ->
            val delegate = SocialMediaLinkViewDelegate(context, socialMediaLinkContainer.container)
            delegate.bind(link) {
                pushEvent(ProfileCardViewEvent.SocialMediaLinkClicked(it, links.indexOf(it)))
            }
            delegate
        })
    }

    private fun expandBio() {
        // The line limit rises to 10 and the untruncated text returns; bioIsExpanded then stops
        // any later posted check from shortening it again.
        bio.maxLines = 10
        bio.text = fullBioText
        bioIsExpanded = true
    }

    companion object {
        fun create(inflater: LayoutInflater, experience: Experience): NewProfileCardViewDelegate {
            // Inflated with no parent and not attached, so the caller must add the returned view;
            // the inflater's context becomes the delegate's context.
            val view = inflater.inflate(layout.profile_card, null, false)
            return NewProfileCardViewDelegate(inflater.context, view, experience)
        }
    }
}
