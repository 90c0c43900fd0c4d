/*
 * Renders a subscriber badge section into a container supplied by the presenter's state. It either
 * shows one of three content layouts (badges without background, badges with background, or badge
 * progress) or hides the section root. Every non-Init render first moves the root into the state's
 * container and sets that container's visibility from the pager view style. It then shows the
 * matching layout, hides the other two, sets the title and fills the badge slots. Slots are
 * bundled as BadgeViews so one fill routine serves all layouts, and Init changes nothing.
 */
package tv.twitch.android.shared.subscriptions.sections

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.chat.BadgeModel
import tv.twitch.android.shared.subscriptions.databinding.SubscriberBadgeSectionBinding
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter
import tv.twitch.android.shared.subscriptions.pub.models.SubscriberBadgeProgressModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class SubscriberBadgeSectionViewDelegate(
    private val viewBinding: SubscriberBadgeSectionBinding
) : RxViewDelegate<SubscriberBadgeSectionPresenter.State, ViewDelegateEvent>(viewBinding.root) {

    /**
     * Four slots in display order; badges beyond the fourth are never shown in this layout.
     */
    private val noBackgroundVariantGroups: List<BadgeViews> = with(viewBinding.noBackground) {
        listOf(
            BadgeViews(firstBadge, firstBadgeImage, firstBadgeText),
            BadgeViews(secondBadge, secondBadgeImage, secondBadgeText),
            BadgeViews(thirdBadge, thirdBadgeImage, thirdBadgeText),
            BadgeViews(fourthBadge, fourthBadgeImage, fourthBadgeText),
        )
    }

    /**
     * Only two slots here, so at most two badges appear in the background layout.
     */
    private val backgroundVariantGroups: List<BadgeViews> = with(viewBinding.background) {
        listOf(
            BadgeViews(firstBadge, firstBadgeImage, firstBadgeText),
            BadgeViews(secondBadge, secondBadgeImage, secondBadgeText)
        )
    }

    override fun render(state: SubscriberBadgeSectionPresenter.State) {
        when (state) {
            is SubscriberBadgeSectionPresenter.State.Init -> {}
            is SubscriberBadgeSectionPresenter.State.NoBackground -> {
                addToContainer(state.container, state.pagerViewStyle)
                setBadgeListVisibility(
                    state.badgeList,
                    noBackgroundVariantGroups,
                    viewBinding.noBackground
                )
            }
            is SubscriberBadgeSectionPresenter.State.Background -> {
                addToContainer(state.container, state.pagerViewStyle)
                setBadgeListVisibility(
                    state.badgeList,
                    backgroundVariantGroups,
                    viewBinding.background
                )
            }
            is SubscriberBadgeSectionPresenter.State.Progress -> {
                addToContainer(state.container, state.pagerViewStyle)
                setBadgeProgressVisibility(state.progressModel)
            }
            is SubscriberBadgeSectionPresenter.State.Hidden -> {
                addToContainer(state.container, state.pagerViewStyle)
                setHiddenView()
            }
        }
    }

    private fun addToContainer(
        container: ViewDelegateContainer,
        style: SubscriptionPagerPresenter.ViewStyle
    ) {
        // Skips reparenting when the root already sits in this container, so repeated renders
        // don't detach and re-add the view.
        if (viewBinding.root.parent != container.viewGroup) {
            viewBinding.root.removeFromParentAndAddTo(container.viewGroup)
        }
        // The container is hidden for OVERLAY and shown for any other style, even when the state
        // itself is Hidden.
        container.viewGroup.visibilityForBoolean(style != SubscriptionPagerPresenter.ViewStyle.OVERLAY)
    }

    /**
     * list holds the badges and list1 the slots, paired by index. With 3 badges and 4 slots, slots
     * 0 to 2 are filled and shown, and slot 3 is set GONE. With 5 badges and 4 slots, getOrNull
     * drops the fifth badge, and the hiding loop's range is empty.
     */
    private fun setBadgeListVisibility(
        list: List<BadgeModel>,
        list1: List<BadgeViews>,
        binding: ViewBinding
    ) {
        // Restores the root, which an earlier Hidden render may have set GONE.
        viewBinding.root.visibility = View.VISIBLE
        setContentViewVisibility(binding)

        setSectionTitle(context.getString(R.string.subscriber_badges))
        list.forEachIndexed { index, model ->
            list1.getOrNull(index)?.let {
                setUpBadgeViews(model, it)
            }
        }
        // Hide the badge slots that have no badge to show
        for (index in list.size until list1.size) {
            list1[index].group.visibility = View.GONE
        }
    }

    private fun setBadgeProgressVisibility(model: SubscriberBadgeProgressModel) {
        viewBinding.root.visibility = View.VISIBLE
        setContentViewVisibility(viewBinding.progress)

        setSectionTitle(context.getString(R.string.subscriber_badge_progress))
        // Progress slots are built fresh on each call rather than kept in a field like the list
        // layouts.
        val (firstBadgeViews, secondBadgeViews) = with(viewBinding.progress) {
            BadgeViews(firstBadge, firstBadgeImage, firstBadgeText) to
                BadgeViews(secondBadge, secondBadgeImage, secondBadgeText)
        }

        setUpBadgeViews(model.currentBadge, firstBadgeViews)

        val nextBadge = model.nextBadge
        val badgeProgressBar = viewBinding.progress.badgeProgressBar

        // The bar and second slot appear only when a next badge exists, and progressPercentage is
        // applied only in that case.
        if (nextBadge != null) {
            setUpBadgeViews(nextBadge, secondBadgeViews)
            badgeProgressBar.visibility = View.VISIBLE
            badgeProgressBar.progress = model.progressPercentage
        } else {
            secondBadgeViews.group.visibility = View.GONE
            badgeProgressBar.visibility = View.GONE
        }
    }

    private fun setHiddenView() {
        viewBinding.root.visibility = View.GONE
    }

    /**
     * Each child binding is shown only if it equals the argument, so exactly one layout is
     * visible; any other binding would hide all three.
     */
    private fun setContentViewVisibility(binding: ViewBinding) {
        viewBinding.apply {
            noBackground.root.visibilityForBoolean(binding == noBackground)
            background.root.visibilityForBoolean(binding == background)
            progress.root.visibilityForBoolean(binding == progress)
        }
    }

    private fun setSectionTitle(title: String) {
        viewBinding.titleText.text = title
    }

    /**
     * Visibility is set on every fill because an earlier render may have hidden this slot.
     */
    private fun setUpBadgeViews(model: BadgeModel, views: BadgeViews) {
        views.group.visibility = View.VISIBLE
        views.image.setImageURL(model.imageUrl)
        views.textView.text = model.title
    }

    /**
     * One badge slot, with the Group toggling the visibility of its referenced image and label
     * together.
     */
    data class BadgeViews(
        val group: Group,
        val image: NetworkImageWidget,
        val textView: TextView
    )
}
