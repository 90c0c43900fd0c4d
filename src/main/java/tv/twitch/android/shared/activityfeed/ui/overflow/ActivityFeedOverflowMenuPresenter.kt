/*
 * Drives a bottom sheet menu for a channel in the activity feed: show and hide push view states,
 * and the rendered view is shown in or hidden from the sheet as those states arrive.
 * attachViewDelegates supplies the sheet and menu views. It turns a collapse of the sheet back
 * into a hidden state and routes follow, unfollow and report events to handlers that first hide
 * the menu. It also adds or removes the sheet's content view from the optional extra view
 * container as the presenter turns active or inactive. Follow and unfollow go through
 * FollowsManager and toast the channel's display name on success.
 */
package tv.twitch.android.shared.activityfeed.ui.overflow

import android.content.ContextWrapper
import android.view.View
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.activityfeed.routers.ActivityFeedRouter
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedOverflowMenuInfo
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.follow.button.FollowProperties
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.util.ToastUtil

class ActivityFeedOverflowMenuPresenter @Inject constructor(
    private val context: ContextWrapper,
    private val extraViewContainer: ExtraViewContainer?,
    private val followsManager: FollowsManager,
    private val router: ActivityFeedRouter,
    private val toastUtilLazy: Lazy<ToastUtil>,
    @param:Named(ModelDependencyNames.ScreenName) private val screenName: String
) : RxPresenter<OverflowMenuViewState, ActivityFeedOverflowMenuViewDelegate>() {

    /**
     * Null until attachViewDelegates runs, and in that case states show or hide no sheet.
     */
    private var bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate? = null
    private var overflowViewDelegate: ActivityFeedOverflowMenuViewDelegate? = null

    init {
        directSubscribe(viewAndStateObserver()) { (view, state) -> onViewAndStateChanged(view, state) }
    }

    private fun onViewAndStateChanged(view: ActivityFeedOverflowMenuViewDelegate, state: OverflowMenuViewState) {
        when (state) {
            is OverflowMenuViewState.OverflowMenuShownState -> {
                view.render(state)
                bottomSheetViewDelegate?.let {
                    // The view is rendered on every shown state, but show is called only when the
                    // sheet isn't already displaying it, so pushing a shown state again just
                    // refreshes the content.
                    if (!it.isShowingView(view)) {
                        it.show(view)
                    }
                }
            }
            is OverflowMenuViewState.OverflowMenuHiddenState -> bottomSheetViewDelegate?.hide()
        }
    }

    fun show(overflowInfo: ActivityFeedOverflowMenuInfo) {
        // The display name is localized here from displayName and name, so the view renders it as
        // given.
        pushState(
            OverflowMenuViewState.OverflowMenuShownState(
                overflowInfo.channelInfo,
                DisplayNameFormatter.internationalizedDisplayName(
                    context,
                    overflowInfo.channelInfo.displayName,
                    overflowInfo.channelInfo.name
                ),
                overflowInfo.avatarUrl,
                overflowInfo.bannerUrl,
                overflowInfo.isFollowingUser
            )
        )
    }

    fun hide() {
        pushState(OverflowMenuViewState.OverflowMenuHiddenState)
    }

    fun attachViewDelegates(
            bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
            activityFeedOverflowViewDelegate: ActivityFeedOverflowMenuViewDelegate) {
        this.bottomSheetViewDelegate = bottomSheetViewDelegate
        this.overflowViewDelegate = activityFeedOverflowViewDelegate

        // Keeps the presenter's state in step when the user collapses the sheet directly rather
        // than through hide.
        bottomSheetViewDelegate.addBottomSheetStateChangedListener(object: BottomSheetBehaviorViewDelegate.BottomSheetStateChangedListener {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 4 is BottomSheetBehavior.STATE_COLLAPSED
                if (newState == 4) {
                    pushState(OverflowMenuViewState.OverflowMenuHiddenState)
                }
            }
        })

        // These subscriptions end when the view detaches, so each call of attachViewDelegates sets
        // them up anew.
        directSubscribe(activityFeedOverflowViewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is OverflowMenuViewEvent.UserFollowedViewEvent -> followUser(event.channelInfo)
                is OverflowMenuViewEvent.UserUnfollowedViewEvent -> unfollowUser(event.channelInfo)
                is OverflowMenuViewEvent.UserReportedViewEvent -> reportUser(event.channelInfo)
            }
        }

        extraViewContainer?.let {
            // The sheet's content view joins the container while the presenter is active and
            // leaves it when inactive; a null container skips this entirely.
            directSubscribe(onActiveObserver(), DisposeOn.VIEW_DETACHED) { isActive ->
                if (isActive) {
                    it.addExtraView(this.bottomSheetViewDelegate?.contentView)
                } else {
                    it.removeExtraView(this.bottomSheetViewDelegate?.contentView)
                }
            }
        }

        attach(activityFeedOverflowViewDelegate)
    }

    fun onBackPressed(): Boolean {
        // True only when the sheet consumed the back press; also false when no sheet has been
        // attached.
        return if (bottomSheetViewDelegate?.handleBackPress() == true) {
            true
        } else {
            false
        }
    }

    private fun followUser(info: ChannelInfo) {
        // Each action closes the menu before its own work starts.
        hide()
        asyncSubscribe(
            followsManager.followChannelOrShowErrorToast(FollowProperties(
                info.name,
                info.id,
                info.displayName,
                screenName,
                FollowLocation.MobileDashboard)
            )
        ) {
            // Runs when the follow call succeeds, and uses the raw displayName rather than the
            // localized one.
            toastUtilLazy.get().showToast(context.getString(R.string.followed_user, info.displayName))
        }
    }

    private fun unfollowUser(info: ChannelInfo) {
        hide()
        asyncSubscribe(
            followsManager.unfollowChannel(FollowProperties(
                info.name,
                info.id,
                info.displayName,
                screenName,
                FollowLocation.MobileDashboard)
            )
        ) {
            toastUtilLazy.get().showToast(context.getString(R.string.unfollowed_user, info.displayName))
        }
    }

    private fun reportUser(info: ChannelInfo) {
        hide()
        // Reporting goes to the router with the same screenName that the follow properties carry.
        router.showReport(info, screenName)
    }
}
