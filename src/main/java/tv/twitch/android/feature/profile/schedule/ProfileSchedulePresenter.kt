/*
 * Drives the channel profile's schedule tab by combining a schedule feed with a list of past
 * broadcasts in one adapter. When the screen first becomes active, it loads the schedule and then
 * the past broadcasts, and it moves a sealed state through NotLoaded, InitialLoading, Loaded and
 * Error. That state does three jobs: it picks the list rendering, it feeds availability tracking,
 * and it acts as a gate so only one paging request runs at a time. Adapter clicks are routed to
 * theatre playback, the category page or the schedule detail view, and taps on streams and past
 * broadcasts are also tracked.
 */
package tv.twitch.android.feature.profile.schedule

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel
import tv.twitch.android.feature.profile.ProfileRouterImpl
import tv.twitch.android.models.Profile
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.analytics.toBundle
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackable
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.analytics.availbility.AvailableState
import tv.twitch.android.shared.analytics.availbility.UnavailableState
import tv.twitch.android.shared.analytics.availbility.registerAvailabilityTracker
import tv.twitch.android.shared.api.pub.VodRequestType
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.shared.videos.list.VideoListFetcher

/**
 * The constructor only subscribes to streams; no data is fetched until the presenter is active and
 * still in NotLoaded.
 */
class ProfileSchedulePresenter @Inject constructor(
    internal val activity: FragmentActivity,
    internal val adapterBinder: ProfileScheduleAdapterBinder,
    internal val channelModel: ChannelModel,
    internal val videoListFetcher: VideoListFetcher,
    private val hasCollapsibleActionBar: HasCollapsibleActionBar,
    private val theatreRouter: TheatreRouter,
    internal val tracker: ProfileScheduleTracker,
    private val videoPlayArgBundle: VideoPlayArgBundle?,
    private val profileScheduleFetcher: ProfileScheduleFetcher,
    private val profileRouter: ProfileRouterImpl,
    @Named("scheduleSegmentId") private val scheduleSegmentId: String?,
    private val profileFragmentsViewModel: ProfileFragmentsViewModel,
    availabilityTracker: AvailabilityTracker,
    private val categoryRouter: CategoryRouter
) : RxPresenter<ProfileSchedulePresenter.State, ContentListViewDelegate>() {

    /**
     * Each state reports the same availability component, so the registered tracker sees Loaded as
     * available and Error as unavailable.
     */
    sealed class State : PresenterState, AvailabilityTrackable {
        override val component: AvailabilityComponent
            get() = AvailabilityComponent.ProfileSchedule

        /**
         * NotLoaded exists only before the first load, InitialLoading only during it, and Loading
         * during any later paging request.
         */
        object NotLoaded : State()
        object InitialLoading : State()
        object Loading : State()
        object Loaded : State(), AvailableState
        /**
         * Carries the throwable's message, which may be null.
         */
        data class Error(override val reason: String?) : State(), UnavailableState
    }

    init {
        registerAvailabilityTracker(availabilityTracker)
        // Starting in NotLoaded is what lets the first active emission below start the initial
        // load.
        pushState(State.NotLoaded)

        // subscription for pageviews
        onActiveObserver().switchMap { isActive ->
            if (isActive) {
                // Runs on every switch to active, not just the first, so the action bar collapses
                // each time the tab is shown.
                hasCollapsibleActionBar.collapseActionBar(true)

                // Tracks one page view per activation; if the follow-status stream fails, the view
                // is still tracked, just without follow status.
                directSubscribe(
                    profileFragmentsViewModel.latestFollowStatus,
                    { isFollowing ->
                        tracker.trackPageView(channelModel.id, channelModel.name, isFollowing)
                    },
                    {
                        tracker.trackPageView(channelModel.id, channelModel.name)
                    }
                )
            }

            // Pairs the active flag with every state change; switchMap drops the previous pairing
            // whenever the active flag changes.
            stateObserver().map { isActive to it }
        }.directSubscribe({ (isActive, state) ->
            // load data on first activation
            if (state == State.NotLoaded && isActive) {
                // Leaving NotLoaded here keeps later state emissions from starting a second
                // initial load.
                pushState(State.InitialLoading)

                // Schedule and videos load in sequence; only a schedule failure leads to Error.
                asyncSubscribe(
                    profileScheduleFetcher.fetchInitialResponse(),
                    { response ->
                        // pass schedule items to adapter
                        adapterBinder.bindSchedule(response, channelModel.internationalDisplayName(activity))

                        // then load videos
                        asyncSubscribe(
                            videoListFetcher.fetchInitialData(VodRequestType.PAST_BROADCAST),
                            { responseVods ->
                                adapterBinder.bindVods(responseVods.vods)
                                // Loaded is pushed after the videos are bound, so the render step
                                // sees the adapter's final content.
                                pushState(State.Loaded)
                            },
                            {
                                // A failed video fetch still ends in Loaded, and the tab shows
                                // whatever schedule items were bound.
                                pushState(State.Loaded)
                            }
                        )
                    },
                    { throwable ->
                        pushState(State.Error(throwable.message))
                    }
                )
            }
        }, { throwable ->
            pushState(State.Error(throwable.message))
        })

        // Re-emits on each new view while active, so a stored scroll target is applied after view
        // recreation too.
        onActiveObserver().switchMap { active ->
            viewObserver().map { active to it }
        }.directSubscribe({ (isActive, eventDelegate) ->
            if (isActive) {
                // NO_POSITION, which is -1, means there is no pending scroll target.
                val scrollPosition = adapterBinder.scrollToPosition

                // if we're supposed to scroll, scroll.
                if (eventDelegate.get() != null && scrollPosition != RecyclerView.NO_POSITION) {
                    // Scrolls only when a view is present, placing the target item at the top.
                    eventDelegate.get()?.postScrollToPositionAtTop(scrollPosition)
                }
            }
        })

        // render the list state from the presenter state and the adapter content
        viewAndStateObserver().directSubscribe({ (eventDelegate, state) ->
            eventDelegate.render(when (state) {
                is State.NotLoaded, State.InitialLoading -> ListViewState.Loading

                is State.Loaded, State.Loading, is State.Error ->
                    if (adapterBinder.adapter.doAnySectionsHaveContent()) ListViewState.Loaded
                    else ListViewState.Empty
            })
        })

        // subscribe to adapter events
        adapterBinder.eventObserver.directSubscribe({ event ->
            when (event) {
                is ProfileScheduleAdapterBinder.ProfileScheduleEvent.StreamClicked ->
                    theatreRouter.show(
                        activity,
                        event.stream,
                        videoPlayArgBundle.toBundle(),
                        event.transitionView,
                        Profile.Schedule
                    ).also {
                        // Tracked after navigation starts; a stream with no game is reported with
                        // an empty string.
                        tracker.trackLiveStreamTap(
                            channelModel.id,
                            event.stream.channelName,
                            event.stream.game.orEmpty(),
                            event.adapterPosition,
                            event.stream.viewerCount
                        )
                    }

                is ProfileScheduleAdapterBinder.ProfileScheduleEvent.VodClicked ->
                    theatreRouter.show(
                        activity,
                        event.vod,
                        videoPlayArgBundle.toBundle(),
                        event.transitionView,
                        Profile.Schedule
                    ).also {
                        // Reports the tapped past broadcast's id and its adapter position.
                        tracker.trackPastBroadcastTap(
                            channelModel.id,
                            event.vod.id,
                            event.adapterPosition
                        )
                    }

                is ProfileScheduleAdapterBinder.ProfileScheduleEvent.ScheduleReminderClicked ->
                    profileRouter.showScheduleDetailView(activity, event.profileScheduleItem.id)

                is ProfileScheduleAdapterBinder.ProfileScheduleEvent.CategoryClicked ->
                    categoryRouter.showCategory(
                        activity,
                        event.gameName,
                        event.categoryId,
                        Profile.Schedule,
                        videoPlayArgBundle.toBundle()
                    )
            }
        })

        // A segment id passed in at construction opens its detail view at once, before any data
        // loads.
        scheduleSegmentId?.let { segmentId ->
            profileRouter.showScheduleDetailView(activity, segmentId)
        }
    }

    /**
     * Runs on each attach, so the adapter and the event subscription below are bound again on
     * every new view.
     */
    override fun attach(viewDelegate: ContentListViewDelegate) {
        super.attach(viewDelegate)

        // set view up
        viewDelegate.setAdapter(adapterBinder.adapter)
        // Applies the view delegate's own width limit for landscape and large screens.
        viewDelegate.limitWidthInLandscapeOrLargeScreen()

        // Reads the current state when each scroll event fires, without reacting to state changes
        // on their own.
        viewDelegate.eventObserver()
            .withLatestFrom(stateObserver()) { event, state -> event to state }
            .directSubscribe({ (event, state) ->
                if (event == ContentListViewDelegate.ListViewEvent.ScrolledToTop) {
                    // Paging starts only from Loaded, so while a request is in flight (Loading)
                    // further scroll events are ignored.
                    if (state is State.Loaded) {
                        // Because of the Loaded check above, this pushed state blocks overlapping
                        // requests until one of the callbacks below restores Loaded.
                        pushState(State.Loading)
                        // Success, error and an empty completion all return to Loaded, so paging
                        // is never left stuck in Loading.
                        asyncSubscribe(
                            videoListFetcher.fetchMore(VodRequestType.PAST_BROADCAST)
                                .doOnComplete { pushState(State.Loaded) },
                            { response ->
                                pushState(State.Loaded)
                                // Reaching the top of the list fetches more past broadcasts, which
                                // are then added through the binder.
                                adapterBinder.bindVods(response.vods)
                            },
                            { pushState(State.Loaded) }
                        )
                    }
                } else if (event == ContentListViewDelegate.ListViewEvent.ScrolledToBottom) {
                    // Reaching the bottom pages the schedule, under the same Loaded gate as above.
                    if (state is State.Loaded) {
                        pushState(State.Loading)
                        asyncSubscribe(
                            profileScheduleFetcher.fetchMore()
                                .doOnComplete { pushState(State.Loaded) },
                            { profileScheduleData ->
                                pushState(State.Loaded)
                                // Uses bindScheduleItems rather than bindSchedule, binding only
                                // the newly fetched schedule data.
                                adapterBinder.bindScheduleItems(profileScheduleData)
                            },
                            { pushState(State.Loaded) }
                        )
                    }
                }
            })
    }
}
