/*
 * Binds one follow/subscribe call-to-action page in the leaderboards header pager. The avatar,
 * title, action button and separator are filled from a FollowSubscribeHeaderPageUiModel. Each
 * click is turned into a LeaderboardsHeaderViewDelegate Event and pushed through the shared
 * dispatcher, so it reaches the same stream as the pager's own events. The button type chooses the
 * icon and which event a tap sends. The constructor flag and the model together decide whether the
 * separator shows and how much end spacing the button gets.
 */
package tv.twitch.android.shared.leaderboards.header

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.applyMargins
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.shared.leaderboards.R as LeaderboardsR
import tv.twitch.android.shared.leaderboards.header.LeaderboardsHeaderViewDelegate.Event
import tv.twitch.android.shared.leaderboards.header.SubsLeaderboardHeaderDataSource.FollowSubscribeHeaderPageUiModel
import tv.twitch.android.shared.leaderboards.header.SubsLeaderboardHeaderDataSource.SubscribeFollowButtonType

class SubsHeaderRecyclerItem(
    context: Context,
    private val viewModel: FollowSubscribeHeaderPageUiModel,
    private val shouldDisplayExtensionsButton: Boolean,
    private val eventDispatcher: EventDispatcher<Event>,
) : ModelRecyclerAdapterItem<FollowSubscribeHeaderPageUiModel>(context, viewModel) {

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Any other holder type is left untouched, since the binding below exists only on
        // SubscriptionHeaderItemViewHolder.
        if (viewHolder !is SubscriptionHeaderItemViewHolder) return

        with(viewHolder.subsCtaHeaderViewBinding) {
            subsCtaHeaderThumbnail.also {
                // A null avatar URL hides the thumbnail instead of showing an empty image.
                it.visibilityForBoolean(viewModel.profileImageUrl != null)
                it.setImageURL(viewModel.profileImageUrl)
                it.setOnClickListener {
                    eventDispatcher.pushEvent(Event.AvatarClicked)
                }
            }

            subsCtaHeaderTitle.also {
                // A null title hides the label, and the text is then set to null.
                it.visibilityForBoolean(viewModel.headerTitle != null)
                it.text = viewModel.headerTitle?.getString(it.context)
            }

            subsCtaHeaderButton.also {
                it.text = viewModel.subscribeFollowButtonTitle.getString(it.context)

                // If the icon resource gives no drawable, the button keeps only its text.
                ContextCompat.getDrawable(
                    it.context,
                    viewModel.subscribeFollowButtonType.icon,
                )?.let { drawable ->
                    val size = it.context.resources.getDimensionPixelSize(R.dimen.icon_square_side_small)
                    // setCompoundDrawables draws with the bounds as given, so the drawable is
                    // sized by hand to the small icon square before it is attached.
                    drawable.setBounds(0, 0, size, size)
                    it.setCompoundDrawables(drawable, null, null, null)
                }
                it.setOnClickListener(
                    when (viewModel.subscribeFollowButtonType) {
                        SubscribeFollowButtonType.FOLLOW -> View.OnClickListener {
                            eventDispatcher.pushEvent(Event.FollowButtonClicked)
                        }
                        SubscribeFollowButtonType.SUBSCRIBE -> View.OnClickListener {
                            eventDispatcher.pushEvent(
                                Event.SubscribeButtonClicked(
                                    subscribeButtonTrackingMetadata = SubscribeButtonTrackingMetadata(viewModel.subscribeFollowButtonTitle)
                                )
                            )
                        }
                    }
                )
            }

            // The separator shows only when the caller allows the extensions button and the model
            // does not ask to hide it.
            val shouldShowExtensionsButton = shouldDisplayExtensionsButton && !viewModel.shouldHideExtensionButton

            subsCtaHeaderSeparator.visibilityForBoolean(shouldShowExtensionsButton)

            // Only the last margin is set. It is a double default margin when there is no
            // extensions button, and 0 when the separator and that button follow.
            subsCtaHeaderButton.applyMargins(
                null,
                null,
                null,
                if (!shouldShowExtensionsButton) context.resources.getDimension(R.dimen.default_margin_double).toInt() else 0
            )
        }
    }

    override fun getViewHolderResId(): Int = LeaderboardsR.layout.subs_cta_header_view

    /**
     * Wraps each inflated subs_cta_header_view in the holder type that bindToViewHolder checks
     * for.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view ->
            SubscriptionHeaderItemViewHolder(view)
        }
    }
}
