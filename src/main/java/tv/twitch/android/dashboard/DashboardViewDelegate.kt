/*
 * Drives the dashboard screen, which splits space between an activity feed pane and a chat pane
 * and can expand either one to take over. The presenter pushes a DashboardState into render. Every
 * branch of render first restores the neutral split and then, for an expanded state, applies that
 * expansion on top. Touch interceptors wrapping each pane turn taps into UpdateEvent.View events
 * for the presenter, so a tap never changes the layout by itself. The companion create method
 * inflates the layout and builds the child view delegates.
 */
package tv.twitch.android.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.dashboard.DashboardPresenter.DashboardState
import tv.twitch.android.dashboard.DashboardPresenter.UpdateEvent
import tv.twitch.android.shared.activityfeed.ui.ActivityFeedViewDelegate
import tv.twitch.android.shared.activityfeed.ui.overflow.ActivityFeedOverflowMenuViewDelegate
import tv.twitch.android.shared.chat.ChatViewDelegate
import tv.twitch.android.shared.streaminfo.stats.StreamStatsViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.layout.InterceptTouchLinearLayout
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

/**
 * Of the child delegates, only chatViewDelegate is used inside this class; the others are only
 * held as public properties.
 */
class DashboardViewDelegate(
    context: Context,
    root: View,
    val activityFeedViewDelegate: ActivityFeedViewDelegate,
    val chatViewDelegate: ChatViewDelegate,
    val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
    val activityFeedOverflowMenuViewDelegate: ActivityFeedOverflowMenuViewDelegate,
    val streamStatsViewDelegate: StreamStatsViewDelegate,
) : RxViewDelegate<DashboardState, UpdateEvent.View>(context, root) {

    /**
     * The two interceptors wrap the chat and activity panes, and their layout params decide how
     * the space is split.
     */
    private val chatClickInterceptor: InterceptTouchLinearLayout = root.findViewById(R.id.chat_click_interceptor)
    private val activityContainer: LinearLayout = root.findViewById(R.id.activity_feed_container)
    private val activityHeader: View = root.findViewById(R.id.activity_header)
    private val activityIcon: ImageView = root.findViewById(R.id.activity_expand_icon)
    private val activityClickInterceptor: InterceptTouchLinearLayout =
        root.findViewById(R.id.activity_click_interceptor)

    override fun render(state: DashboardState) {
        // Resetting first undoes whatever an earlier expansion changed. For example, ChatExpanded
        // followed by ActivityFeedExpanded gets the activity container back from GONE and the chat
        // header listener cleared before the new expansion runs.
        when (state) {
            is DashboardState.Neutral -> resetToNeutral()
            is DashboardState.ActivityFeedExpanded -> {
                resetToNeutral()
                activityExpandToFull()
            }
            is DashboardState.ChatExpanded -> {
                resetToNeutral()
                chatExpandToFull()
            }
        }
    }

    /**
     * This is false in either expanded state: ActivityFeedExpanded hides chat, and ChatExpanded
     * sets the activity container to GONE.
     */
    fun isInNeutralPosition() = this.chatViewDelegate.isChatVisible && activityContainer.visibility == View.VISIBLE

    private fun activityExpandToFull() {
        TransitionHelper.beginDelayedTransition(
            contentView,
            R.string.transition_dashboard_activity_expand
        )
        // Replacing the weighted params with WRAP_CONTENT and no weight shrinks the chat side, so
        // the still-weighted activity pane takes the rest of the space.
        chatClickInterceptor.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Runnables posted to the same view run in order. This action therefore replaces the
        // ExpandChatViewRequested action that resetToNeutral posted earlier in the same render.
        chatClickInterceptor.postOnAnimation {
            chatClickInterceptor.downTouchInterceptAction = {
                pushEvent(UpdateEvent.View.ResetToNeutralRequested)
            }
        }

        // setup listeners to allow the user to go back to neutral state
        activityHeader.setOnClickListener {
            pushEvent(UpdateEvent.View.ResetToNeutralRequested)
        }
        // The icon stays at 180 degrees while expanded, and resetToNeutral turns it back to 0.
        activityIcon.animate().rotation(180f).start()

        chatViewDelegate.hideChat()

        // The feed now gets touches directly. The chat interceptor is still intercepting from
        // resetToNeutral, so a tap on the chat side asks to return to neutral.
        activityClickInterceptor.interceptTouchEvents = false
    }

    private fun chatExpandToFull() {
        TransitionHelper.beginDelayedTransition(
            contentView,
            R.string.transition_dashboard_chat_expand
        )
        activityClickInterceptor.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        activityClickInterceptor.postOnAnimation {
            activityClickInterceptor.downTouchInterceptAction = {
                pushEvent(UpdateEvent.View.ResetToNeutralRequested)
            }
        }
        // Unlike the activity expansion, which hides chat through its delegate, this removes the
        // whole activity container from the layout.
        activityContainer.visibility = View.GONE
        // Chat content now receives touches, while the still-intercepting activity interceptor
        // turns a tap into a reset request.
        chatClickInterceptor.interceptTouchEvents = false

        // The header listener only exists while chat is expanded; resetToNeutral clears it with
        // null.
        chatViewDelegate.chatHeaderViewDelegate.contentView.setOnClickListener {
            pushEvent(UpdateEvent.View.ResetToNeutralRequested)
        }
        chatViewDelegate.resetChatHeader()
    }

    private fun resetToNeutral() {
        TransitionHelper.beginDelayedTransition(
            contentView,
            R.string.transition_dashboard_reset
        )
        // With zero height and weights of 2 and 3, the panes split their shared space 2:3. For
        // example, 500 px gives 200 px to activity and 300 px to chat.
        activityClickInterceptor.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0
        ).apply { weight = 2f }
        chatClickInterceptor.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0
        ).apply { weight = 3f }

        // Both actions are posted, so they replace any action an expansion set earlier.
        activityClickInterceptor.postOnAnimation {
            activityClickInterceptor.downTouchInterceptAction = {
                pushEvent(UpdateEvent.View.ExpandActivityFeedRequested)
            }
        }
        chatClickInterceptor.postOnAnimation {
            chatClickInterceptor.downTouchInterceptAction = {
                pushEvent(UpdateEvent.View.ExpandChatViewRequested)
            }
        }
        activityContainer.visibility = View.VISIBLE
        activityIcon.animate().rotation(0f).start()
        chatViewDelegate.showChat()

        // With both interceptors on, the first tap on a pane expands it instead of reaching its
        // content.
        activityClickInterceptor.interceptTouchEvents = true
        chatClickInterceptor.interceptTouchEvents = true

        // Clearing the listener means a header tap in neutral no longer pushes
        // ResetToNeutralRequested.
        chatViewDelegate.chatHeaderViewDelegate.contentView.setOnClickListener(null)
        chatViewDelegate.collapseChatHeaderForDashboard()
        chatViewDelegate.clearMessageInputAndHideKeyboardAndChatTrays()
    }

    companion object {

        fun create(
            activity: FragmentActivity,
            layoutInflater: LayoutInflater,
            container: ViewGroup?,
            experience: Experience,
        ): DashboardViewDelegate {
            // The view is not attached to the container here. keepScreenOn keeps the display awake
            // while the view is shown.
            val contentView: View = layoutInflater.inflate(R.layout.dashboard_fragment, container, false).apply {
                keepScreenOn = true
            }
            val activityFeedContainer: ViewGroup = contentView.findViewById(R.id.activity_feed_container)
            val widgetContainer: ViewGroup = contentView.findViewById(R.id.widget_container)
            // The list shows the no-recent-activity title and description when the feed is empty.
            val contentListDelegate = ContentListViewDelegate.createCustom(
                layoutInflater,
                activityFeedContainer,
                ListViewDelegateConfig.rowsWithDefaultDivider(activity),
                NoContentConfig(
                    title = activity.resources.getString(tv.twitch.android.core.strings.R.string.no_recent_activity),
                    body = activity.resources.getString(
                        tv.twitch.android.core.strings.R.string.no_recent_activity_description
                    )
                )
            )
            activityFeedContainer.apply {
                // The list view is moved into the activity feed container, so the feed renders
                // inside the activity pane.
                contentListDelegate.removeFromParentAndAddTo(this)
            }
            val activityFeedViewDelegate = ActivityFeedViewDelegate(
                contentListViewDelegate = contentListDelegate
            )

            val chatView: View = contentView.findViewById(R.id.chat_view_delegate)
            // This binds to the chat view already in the inflated layout instead of inflating a
            // new one.
            val cvd = ChatViewDelegate.createFromExistingView(activity, chatView, true, false)
            cvd.setChatHeaderDashboardEnabled(true)
            // The widget container comes from the same dashboard layout and is handed to chat.
            cvd.setWidgetContainer(widgetContainer)

            val bottomSheetVewDelegate = BottomSheetBehaviorViewDelegate.inflate(layoutInflater)

            val overflowMenuViewDelegate = ActivityFeedOverflowMenuViewDelegate(layoutInflater)

            // The header is inflated with no parent and is only passed to StreamStatsViewDelegate,
            // not attached to the dashboard layout.
            val toolbarHeader: View = layoutInflater.inflate(
                tv.twitch.android.shared.streaminfo.R.layout.stream_stats_toolbar_header,
                null,
                false
            )
            val streamStatsViewDelegate = StreamStatsViewDelegate(activity, experience, false, toolbarHeader)

            // The activity serves as the context for the class.
            return DashboardViewDelegate(
                activity,
                contentView,
                activityFeedViewDelegate,
                cvd,
                bottomSheetVewDelegate,
                overflowMenuViewDelegate,
                streamStatsViewDelegate,
            )
        }
    }
}
