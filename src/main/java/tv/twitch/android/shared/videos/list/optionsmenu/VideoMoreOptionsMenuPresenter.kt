/*
 * Runs a bottom-sheet menu of actions for one video, built here only from the delete option, and
 * reports deletion results to subscribers. attachViewDelegate must run before show can do
 * anything: it stores the bottom sheet, creates the menu view, routes that view's clicks into
 * onViewEvent and attaches it. show pushes an OptionsShown state with freshly generated options
 * and opens the sheet. An option click runs that option's action, then hide pushes Hidden and
 * closes the sheet. Deletion outcomes go out as Success or Error events on deleteVideoEvents, and
 * the sheet's content view is added to or removed from the extra view container as the presenter
 * becomes active or inactive.
 */
package tv.twitch.android.shared.videos.list.optionsmenu

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.videos.list.VideoContentType
import tv.twitch.android.util.NullableUtils

class VideoMoreOptionsMenuPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val extraViewContainer: ExtraViewContainer,
    private val viewDelegateFactory: VideoMoreOptionsMenuViewDelegate.Factory,
    private val deleteOptionPresenter: DeleteVideoOptionPresenter
) : RxPresenter<VideoMoreOptionsMenuPresenter.State, VideoMoreOptionsMenuViewDelegate>() {

    private var videoMoreOptionsMenuViewDelegate: VideoMoreOptionsMenuViewDelegate? = null
    private var bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate? = null

    /**
     * Outsiders cannot push to this dispatcher; they only read deletion events, which
     * deleteVideoEvents filters out with ofType.
     */
    private val eventPublisher = EventDispatcher<Event>()
    val deleteVideoEvents: Flowable<Event.VideoDeletionEvent>
        get() = eventPublisher
            .eventObserver()
            .ofType(Event.VideoDeletionEvent::class.java)

    init {
        renderViewOnStateChange()
        // The presenter starts in Hidden, and the delete sub-presenter is registered to receive
        // this presenter's lifecycle events.
        pushState(State.Hidden)
        registerSubPresenterForLifecycleEvents(deleteOptionPresenter)
    }

    // Creates the options menu view delegate and binds it to the given bottom sheet
    fun attachViewDelegate(bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate) {
        this.bottomSheetBehaviorViewDelegate = bottomSheetBehaviorViewDelegate

        // Each call creates a new menu view, which replaces any earlier one held in the field.
        val newOptionsMenuViewDelegate = viewDelegateFactory.create(activity)
        directSubscribe(newOptionsMenuViewDelegate.eventObserver()) { event ->
            onViewEvent(event)
        }
        attach(newOptionsMenuViewDelegate)

        videoMoreOptionsMenuViewDelegate = newOptionsMenuViewDelegate
    }

    private fun onViewEvent(event: VideoMoreOptionsMenuViewDelegate.Event) {
        when (event) {
            is VideoMoreOptionsMenuViewDelegate.Event.OptionClicked -> {
                when (event.optionType) {
                    VideoMenuOptionType.DELETE -> onDeleteOptionClicked(event)
                }

                // The menu closes right after any option click, without waiting for the deletion
                // request to finish.
                hide()
            }
        }
    }

    private fun onDeleteOptionClicked(event: VideoMoreOptionsMenuViewDelegate.Event.OptionClicked) {
        // The request is disposed when the presenter becomes inactive, so a result arriving after
        // that publishes no event.
        asyncSubscribe(
            deleteOptionPresenter.deleteVideo(event.vodModel),
            {
                val contentType = toVideoContentType(event.vodModel.type)
                val vodId = event.vodModel.id
                eventPublisher.pushEvent(Event.VideoDeletionEvent.Success(contentType, vodId))
            },
            { throwable ->
                eventPublisher.pushEvent(Event.VideoDeletionEvent.Error(throwable))
            },
            DisposeOn.INACTIVE
        )
    }

    /**
     * Maps each VOD type to its list category, for example PAST_PREMIERE to PAST_PREMIERES;
     * because this when is an expression, any new VodType needs a branch here before the code
     * compiles.
     */
    private fun toVideoContentType(type: VodModel.VodType): VideoContentType {
        return when (type) {
            VodModel.VodType.HIGHLIGHT -> VideoContentType.HIGHLIGHTS
            VodModel.VodType.PAST_BROADCAST -> VideoContentType.PAST_BROADCASTS
            VodModel.VodType.PAST_PREMIERE -> VideoContentType.PAST_PREMIERES
            VodModel.VodType.UPLOAD -> VideoContentType.UPLOADS
        }
    }

    /**
     * Provides a list of the currently available options to apply to the video
     * @param model: model of the vod
     * @return a list of options
     */
    private fun generateOptionsForVideo(model: VodModel): List<VideoMenuOption> {
        // Options are rebuilt on every call, so their visibility reflects the login state at that
        // moment.
        return listOf(
            deleteOptionPresenter.buildOption(model)
        )
    }

    /**
     * Performs all logic to determine whether to show the menu for the provided video
     * @param vodModel: the video tapped by the user
     */
    fun hasVisibleOptions(vodModel: VodModel): Boolean = generateOptionsForVideo(vodModel).any { it.isVisible }

    /**
     * Pushes new content and shows the menu
     * @param vodModel: model of the vod
     */
    fun show(vodModel: VodModel) {
        // Does nothing until attachViewDelegate has supplied both the menu view and the bottom
        // sheet.
        NullableUtils.ifNotNull(videoMoreOptionsMenuViewDelegate, bottomSheetBehaviorViewDelegate) { optionsMenu, bottomSheet ->
            val options = generateOptionsForVideo(vodModel)
            // The state is pushed before the sheet opens, so the menu renders the current options.
            pushState(State.OptionsShown(options))
            bottomSheet.show(optionsMenu)
        }
    }

    fun hide() {
        // Hidden is pushed even when no bottom sheet is attached.
        pushState(State.Hidden)
        bottomSheetBehaviorViewDelegate?.hide()
    }

    /**
     * Check if the menu is visible; if so, close it and consume the event.
     */
    fun handleBackPress(): Boolean {
        bottomSheetBehaviorViewDelegate?.let {
            // Only an expanded sheet consumes the back press, and it is closed directly, leaving
            // the presenter state unchanged.
            if (it.isExpanded) {
                bottomSheetBehaviorViewDelegate?.hide()
                return true
            }
        }

        return false
    }

    override fun onActive() {
        super.onActive()
        // Passes null when no bottom sheet has been attached; onInactive removes the same view.
        extraViewContainer.addExtraView(bottomSheetBehaviorViewDelegate?.contentView)
    }

    override fun onInactive() {
        super.onInactive()
        extraViewContainer.removeExtraView(bottomSheetBehaviorViewDelegate?.contentView)
    }

    /**
     * Serves as both presenter and view state; OptionsShown carries every generated option,
     * including those whose isVisible is false.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Hidden : State()
        data class OptionsShown(val options: List<VideoMenuOption>) : State()
    }

    sealed class Event {
        sealed class VideoDeletionEvent : Event() {
            data class Success(val vodContentType: VideoContentType, val vodId: String) : VideoDeletionEvent()
            data class Error(val throwable: Throwable) : VideoDeletionEvent()
        }
    }
}
