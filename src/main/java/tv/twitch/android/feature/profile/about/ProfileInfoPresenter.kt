/*
 * Loads a channel's profile panels once, hands them to the adapter binder, keeps the progress and
 * empty views in step and opens clicked panel links in a browser. The view delegate may be
 * attached before or after the load finishes, so infoLoaded and panelModels keep the outcome and
 * let attachViewDelegate and onActive restore the matching state. Each activation also records a
 * page view.
 */
package tv.twitch.android.feature.profile.about

import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel
import tv.twitch.android.models.ProfilePanelModel
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class ProfileInfoPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val channel: ChannelInfo?,
    private val channelApi: IChannelApi,
    private val pageViewTracker: PageViewTracker,
    private val twitchAccountManager: TwitchAccountManager,
    private val profileInfoAdapterBinder: ProfileInfoAdapterBinder,
    private val browserRouter: BrowserRouter,
    private val availabilityTracker: AvailabilityTracker,
    private val profileFragmentsViewModel: ProfileFragmentsViewModel
) : BasePresenter() {

    private var viewDelegate: ContentListViewDelegate? = null
    /**
     * Set only on a successful load; after a failed load it stays false, so a later attach shows
     * progress again.
     */
    private var infoLoaded = false
    /**
     * Null means not yet loaded or the last load failed, which makes onActive request panels; an
     * empty list means loaded but nothing to show.
     */
    private var panelModels: List<ProfilePanelModel>? = null

    init {
        // Set up once at construction rather than in onActive, so repeated activations don't add
        // more click subscriptions.
        directSubscribe(profileInfoAdapterBinder.getEventObserver(), onNext = { event ->
            when (event) {
                is ProfileInfoAdapterBinder.Event.OnPanelClicked -> {
                    browserRouter.launchBrowserWithUrl(activity, event.url)
                }
            }
        })
    }

    fun attachViewDelegate(viewDelegate: ContentListViewDelegate) {
        viewDelegate.setAdapter(profileInfoAdapterBinder.adapter)
        viewDelegate.limitWidthInLandscapeOrLargeScreen()
        this.viewDelegate = viewDelegate

        // The empty-state title differs when the viewed channel belongs to the logged-in user. The
        // top padding is 48dp converted to pixels, e.g. 144 px at density 3.0.
        channel?.let {
            val isSelf = twitchAccountManager.isLoggedInUserId(it.id)
            val emptyTitle = activity.getString(if (isSelf) string.self_info_empty_title else string.info_empty_title)
            viewDelegate.updateNoContentConfig(
                NoContentConfig(
                    drawableRes = drawable.spot_user_muted,
                    title = emptyTitle,
                    padding = Rect(0, (48 * activity.resources.displayMetrics.density).toInt(), 0, 0)
                )
            )
        }

        if (!infoLoaded) {
            viewDelegate.showProgress()
        }
    }

    override fun onActive() {
        super.onActive()
        viewDelegate?.let {
            // Shows the empty view whenever panels are null or empty, including before the first
            // load returns.
            it.setNoResultsVisible(panelModels.isNullOrEmpty())
        }

        channel?.let {
            // Fetches only while no panels are cached, so a successful load is reused on later
            // activations and a failed one is retried.
            if (panelModels == null) {
                asyncSubscribe(channelApi.getChannelProfilePanels(it.id.toString()), onSuccess = { panels ->
                    infoLoaded = true
                    panelModels = panels
                    profileInfoAdapterBinder.bindPanels(panels)
                    viewDelegate?.hideProgress()
                    viewDelegate?.setNoResultsVisible(panels.isEmpty())
                    availabilityTracker.trackAvailability(AvailabilityComponent.ProfileAbout, Availability.Available)
                }, onError = { throwable ->
                    viewDelegate?.hideProgress()
                    viewDelegate?.setNoResultsVisible(true)
                    availabilityTracker.trackAvailability(AvailabilityComponent.ProfileAbout, Availability.Unavailable(throwable.message))
                })
            }

            // Tracks a page view on every activation; if the follow-status stream errors, the view
            // is still recorded with isFollowed left null.
            directSubscribe(profileFragmentsViewModel.latestFollowStatus, onSuccess = {
                trackPageView(it, channelInfo = channel)
            }, onError = {
                trackPageView(channelInfo = channel)
            })
        }
    }

    private fun trackPageView(followStatus: Boolean? = null, channelInfo: ChannelInfo) {
        pageViewTracker.pageView(
            screenIdentifier = "channel_about",
            containerChannelId = channelInfo.id,
            containerChannelName = channelInfo.name,
            pageViewPath = "channel_about",
            isFollowed = followStatus
        )
    }
}
