/*
 * Drives the whisper thread list: it gives a list view delegate the adapter plus scroll,
 * empty-state and progress handling. After the thread manager's first fetch, it rebinds the rows
 * whenever the manager reports new threads. A tap on a row opens the thread or a profile, a long
 * tap opens the settings popup, and both the header action and the empty-state button open user
 * search. Page views and list-load latency go to the tracker, with at most one page view per
 * active period.
 */
package tv.twitch.android.feature.social.whispers.list

import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.ActionListener
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.social.ChatThreadManager
import tv.twitch.android.feature.social.whispers.WhisperRouterImpl
import tv.twitch.android.feature.social.whispers.WhisperSettingsPopupController
import tv.twitch.android.models.Social
import tv.twitch.android.provider.social.model.WhisperMessageModel
import tv.twitch.android.provider.social.model.WhisperParticipantModel
import tv.twitch.android.provider.social.model.WhisperThreadModel
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.UserSearchRouter
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate

class WhisperListPresenter @Inject constructor(
        private val activity: FragmentActivity,
        private val chatThreadManager: ChatThreadManager,
        private val accountManager: TwitchAccountManager,
        private val whisperListTracker: WhisperListTracker,
        private val whisperListAdapterBinder: WhisperListAdapterBinder,
        private val profileRouter: ProfileRouter,
        private val whisperRouter: WhisperRouterImpl,
        private val whisperSettingsPopupController: WhisperSettingsPopupController,
        private val userSearchRouter: UserSearchRouter) : BasePresenter() {

    init {
        registerSubPresenterForLifecycleEvents(whisperSettingsPopupController)
    }

    /**
     * Held so bindThreads, scrollToTop and configuration changes reach the list; it stays null
     * until attachViewDelegate runs.
     */
    private var viewDelegate: ContentListViewDelegate? = null

    /**
     * Set on the first page view of an active period and cleared in onInactive, so returning to
     * the screen counts as a new page view.
     */
    private var trackedPageView: Boolean = false
    private val mWhisperListener = object : WhisperListRecyclerItem.Listener {

        override fun onThreadClicked(threadModel: WhisperThreadModel, position: Int) {
            // Taps on threads with one participant or none do nothing. The other user is the first
            // participant who is not the logged-in user. The tracked user id comes from the last
            // message and is null when there is none, which the tracker sends as 0.
            if (threadModel.participants.size > 1) {
                val otherUserName: String?

                otherUserName = threadModel.participants
                        .find { !accountManager.isLoggedInUserId(it.userId.toInt()) }
                        ?.username

                val message: WhisperMessageModel? = threadModel.lastMessage
                whisperListTracker.trackTapWhisper(message?.userId, otherUserName, whisperListAdapterBinder.getNormalizedPosition(position))
                whisperRouter.showThread(activity, threadModel)
            }
        }

        override fun onChannelAvatarClicked(userInfo: WhisperParticipantModel, adapterPosition: Int) {
            whisperListTracker.trackTapProfile(userInfo.userId.toInt(), userInfo.username, whisperListAdapterBinder.getNormalizedPosition(adapterPosition))
            profileRouter.showProfile(activity, userInfo.username, Social.Whispers,
                    userInfo.displayName, null)
        }

        override fun onThreadLongClicked(anchorView: View, threadModel: WhisperThreadModel): Boolean {
            // An id that does not parse as an Int is checked as -1; the return value reports
            // whether the popup was shown.
            val participant = threadModel.participants.find {
                !accountManager.isLoggedInUserId(it.userId.toIntOrNull() ?: -1)
            }

            return if (null == participant) {
                false
            } else {
                whisperSettingsPopupController.showDialog(anchorView, participant, threadModel)
                true
            }
        }
    }

    private val mActionListener = ActionListener {
        whisperListTracker.trackStartNewWhisper()
        showUserSearch()
    }

    private val mThreadManagerListener = object : ChatThreadManager.ThreadListListener {
        override fun onThreadsUpdated(threads: List<WhisperThreadModel>) {
            // Updates that arrive before the initial fetch completes are dropped, so the progress
            // view stays up until a finished fetch delivers threads.
            if (chatThreadManager.haveFinishedInitialFetch()) {
                bindThreads(threads)
            }
        }
    }

    fun attachViewDelegate(viewDelegate: ContentListViewDelegate) {
        whisperListTracker.startWhisperListLoad()
        viewDelegate.setAdapter(whisperListAdapterBinder.adapter)
        viewDelegate.setOnScrollListener {
            // Next pages are requested only once some threads are loaded.
            if (chatThreadManager.threads.size > 0) {
                chatThreadManager.requestNextThreadPage(false)
            }
        }
        viewDelegate.limitWidthInLandscapeOrLargeScreen()
        viewDelegate.setNoResultsListener { showUserSearch() }
        viewDelegate.showProgress()
        // Stored before the binding below, so that hideProgress and the empty-state toggle reach
        // this delegate.
        this.viewDelegate = viewDelegate

        // Check if we already have the threads
        if (chatThreadManager.haveFinishedInitialFetch()) {
            bindThreads(chatThreadManager.threads)
        }

        // This listener is removed again in onViewDetached.
        chatThreadManager.addListListener(mThreadManagerListener)
    }

    override fun onActive() {
        super.onActive()

        trackPageViewed()
    }

    override fun onInactive() {
        super.onInactive()

        trackedPageView = false
    }

    override fun onViewDetached() {
        super.onViewDetached()

        chatThreadManager.removeListListener(mThreadManagerListener)
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()

        viewDelegate?.onConfigurationChanged()
    }

    private fun trackPageViewed() {
        // Called from onActive and again from each bind, because the fetch may not be finished
        // when the screen becomes active; the flag limits this to one page view per active period.
        if (chatThreadManager.haveFinishedInitialFetch() && !trackedPageView) {
            trackedPageView = true
            whisperListTracker.trackPageView()
        }
    }

    private fun bindThreads(threads: List<WhisperThreadModel>) {
        trackPageViewed()
        whisperListAdapterBinder.setThreads(threads, mWhisperListener, mActionListener)

        // Stops the latency timer that attachViewDelegate started; this runs on every bind, not
        // only the first.
        whisperListTracker.endWhisperListLoad()

        viewDelegate?.hideProgress()
        viewDelegate?.setNoResultsVisible(threads.isEmpty())
    }

    private fun showUserSearch() {
        userSearchRouter.showUserSearchDialogForWhisper(activity)
    }

    fun scrollToTop() {
        viewDelegate?.scrollToTop()
    }
}
