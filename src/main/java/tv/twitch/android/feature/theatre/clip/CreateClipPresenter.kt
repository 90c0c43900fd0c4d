/*
 * Keeps one clip-creation state machine behind the create-clip panel. Every change goes through
 * updateState, which asks CreateClipStateUpdater for the next State from the current one and an
 * UpdateEvent, stores it in currentState and pushes it. The view-and-state subscription in init
 * then renders that state through toViewState. Creation requests inflate the panel and resolve
 * asynchronously into fetched or failed events, while the panel's own events drive retry, sharing
 * and the editor round trip. That round trip is split in two: editClip clears shouldPopout and
 * detaches the panel, and onActivityResult restores the flag and inflates the panel again with the
 * edited clip.
 */
package tv.twitch.android.feature.theatre.clip

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.feature.theatre.clipedit.ClipEditRouter
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipRawStatusResponse
import tv.twitch.android.models.social.SearchReason
import tv.twitch.android.models.social.UserSearchDialogFragmentListener
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.social.WhisperRouter
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker
import tv.twitch.android.shared.clips.create.CreateClipFetcher
import tv.twitch.android.shared.clips.create.CreateClipPanelViewDelegate
import tv.twitch.android.shared.share.panel.ShareContentType
import tv.twitch.android.shared.share.panel.ShareLocation
import tv.twitch.android.shared.share.panel.ShareTextDataGenerator
import tv.twitch.android.shared.share.panel.ShareTracker
import tv.twitch.android.shared.share.panel.ShareUtil
import tv.twitch.android.shared.theatre.data.pub.PlayableTimeOffsetProvider
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory

/**
 * Creates a clip of the playing stream or past broadcast and shows it in the bottom sheet's
 * create-clip panel, from where it is shared (app, whisper, link), opened in the clip editor, or
 * retried after a failure. A clip is requested by the overlay's create-clip button (stream and
 * offset from the theatre's providers) or by the coordinator through [createClipForStream] or
 * [createClipForVod]; a retry goes to the
 * [CreateClipListener] when one is set, else is created again from the latest stream.
 */
@JvmSuppressWildcards
class CreateClipPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val tracker: TheatreModeTracker,
    private val shareTextDataGenerator: ShareTextDataGenerator,
    private val shareTrackerLazy: Lazy<ShareTracker>,
    private val createClipFetcher: CreateClipFetcher,
    private val createClipEditRouter: ClipEditRouter,
    private val whisperRouter: WhisperRouter,
    private val createClipStateUpdater: CreateClipStateUpdater,
    private val viewFactory: CreateClipViewDelegateFactory,
    private val shareUtil: ShareUtil,
    playerOverlayEventProvider: DataProvider<RxPlayerOverlayEvent>,
    streamModelProvider: DataProvider<StreamModel>,
    private val playableTimeOffsetProvider: PlayableTimeOffsetProvider
) : RxPresenter<CreateClipPresenter.State, CreateClipPanelViewDelegate>() {

    /**
     * Set by the owning coordinator to take over retries; it is handed the failed clip's offset
     * converted from seconds to milliseconds (see retry).
     */
    interface CreateClipListener {
        fun onRetryCreateClip(clipId: Long)
    }

    /**
     * The presenter starts in ClipCreationPending, and every later State comes from
     * CreateClipStateUpdater.
     */
    sealed class State : PresenterState {
        object ClipCreationPending : State()
        /**
         * The init subscription shows the published notice only when fromEdit is true and
         * rawClipStatus is non-null.
         */
        data class ClipCreationSucceeded(
            val clipModel: ClipModel,
            val rawClipStatus: ClipRawStatusResponse?,
            val fromEdit: Boolean
        ) : State()
        /**
         * Keeps the requested offset in seconds, so the panel's retry button can send it back to
         * retry.
         */
        data class ClipCreationFailed(val originalClipTimeOffsetSeconds: Long) : State()
    }

    /**
     * These events are the only input to CreateClipStateUpdater; apart from the initial pending
     * state, the presenter never builds a State itself.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class ClipFetched(val clipModel: ClipModel) : UpdateEvent()
        /**
         * Carries the same seconds offset that createClip was given for the request.
         */
        data class ClipFetchFailed(val originalClipTimeOffsetSeconds: Long) : UpdateEvent()
        /**
         * rawClipStatus is null when the editor returned with anything other than RESULT_OK.
         */
        data class ClipEdited(val clipModel: ClipModel, val rawClipStatus: ClipRawStatusResponse?) : UpdateEvent()
        object CreateClipRequested : UpdateEvent()
        object EditClipRequested : UpdateEvent()
    }

    /**
     * PlayerCoordinatorPresenter installs this when it builds the presenter. When it is null,
     * retry falls back to the latest stream.
     */
    var createClipListener: CreateClipListener? = null

    /**
     * False while the clip editor is open, so leaving the app for it does not pop the player out.
     */
    var shouldPopout = true
        /**
         * Only editClip clears this flag, and only onActivityResult sets it back.
         */
        private set

    /**
     * Shared by updateState, which replaces it, and editClip, which reads a succeeded clip's raw
     * status from it.
     */
    private var currentState: State = State.ClipCreationPending
    /**
     * Holds the last stream the provider pushed. It stays null until the first one arrives, and
     * until then overlay clicks and fallback retries do nothing.
     */
    private var latestStreamModel: StreamModel? = null

    init {
        registerViewFactory(viewFactory)
        streamModelProvider.dataObserver().directSubscribe { latestStreamModel = it }
        // The offset is read from playableTimeOffsetProvider in seconds at the moment of the
        // click, not from the player position.
        playerOverlayEventProvider.dataObserver()
            .filter { it is RxPlayerOverlayEvent.CreateClipClicked }
            .directSubscribe {
                // A click that comes before any stream has arrived is dropped silently.
                latestStreamModel?.let { stream ->
                    createClipForStream(stream, playableTimeOffsetProvider.getCurrentOffsetInSeconds())
                }
            }
        // toViewState calls shareTextDataGenerator on each succeeded render, so the share text is
        // rebuilt every time rather than stored in the state.
        viewAndStateObserver().directSubscribe { (view, state) ->
            view.render(toViewState(state))
            // Only a clip that came back from the editor published a change.
            if (state is State.ClipCreationSucceeded && state.fromEdit && state.rawClipStatus != null) {
                view.showPublishedNotification()
            }
        }
    }

    fun registerBottomSheet(bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate) {
        registerBottomSheetWithViewDelegateFactory(viewFactory, bottomSheetViewDelegate)
    }

    /**
     * The offset is kept by createClip, so a failure can be retried at the same point.
     */
    fun createClipForStream(streamModel: StreamModel, offsetSeconds: Long) =
        createClip(createClipFetcher.createClipForStream(streamModel, offsetSeconds), offsetSeconds)

    fun createClipForVod(vodModel: VodModel, offsetSeconds: Long) =
        createClip(createClipFetcher.createClipForVod(vodModel, offsetSeconds), offsetSeconds)

    /**
     * The pending state is pushed before the panel is inflated. By the time the panel appears, the
     * current state is therefore no longer an earlier clip or failure.
     */
    private fun createClip(clip: Single<ClipModel>, offsetSeconds: Long) {
        tracker.trackStartCreateClip()
        updateState(UpdateEvent.CreateClipRequested)
        viewFactory.inflate()
        // Only success is tracked as the end of creation; a failure just records the offset for a
        // retry.
        clip.asyncSubscribe(
            onSuccess = { clip ->
                tracker.trackEndCreateClip(clip)
                updateState(UpdateEvent.ClipFetched(clip))
            },
            onError = { updateState(UpdateEvent.ClipFetchFailed(offsetSeconds)) }
        )
    }

    override fun attach(viewDelegate: CreateClipPanelViewDelegate) {
        super.attach(viewDelegate)
        // Panel events are disposed when the view detaches, so each attach subscribes afresh
        // instead of piling up handlers.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is CreateClipPanelViewDelegate.Event.RetryCreateClipClicked -> retry(event.originalClipTimeOffsetSeconds)
                is CreateClipPanelViewDelegate.Event.ClipOverlayClicked -> editClip(event.clip)
                // Close only detaches the panel and leaves currentState as it is.
                CreateClipPanelViewDelegate.Event.CloseButtonClicked -> viewFactory.detach()
                is CreateClipPanelViewDelegate.Event.ShareViaWhisperClicked -> shareViaWhisper(event.clip)
                is CreateClipPanelViewDelegate.Event.ShareViaAppClicked -> shareUtil.shareClip(activity, event.clip, ShareLocation.PLAYER)
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // The first element of viewObserver is a holder whose get() may return null when no view
        // is attached; in that case nothing is forwarded.
        viewObserver().firstElement().directSubscribe { it.get()?.onActive() }
    }

    override fun onInactive() {
        super.onInactive()
        viewObserver().firstElement().directSubscribe { it.get()?.onInactive() }
    }

    /**
     * The clip editor returns the edited clip (and its raw status when published); a cancelled
     * edit returns the clip unchanged, so the panel shows it again without a notice.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results for other request codes are ignored, and shouldPopout keeps its value.
        if (requestCode != CLIP_EDIT_TITLE_REQUEST_CODE) return
        // The flag is reset before the clip check, so a result without a clip still re-enables
        // pop-out.
        shouldPopout = true
        // With no clip extra there is nothing to show, and the panel stays detached.
        val clip = intent?.getParcelableExtra<ClipModel>("clipModel") ?: return
        // Only RESULT_OK reads a raw status. Any other result keeps the returned clip but leaves
        // the status null, so no published notice shows.
        val rawStatus = if (resultCode == Activity.RESULT_OK) {
            intent.getParcelableExtra<ClipRawStatusResponse>("clipRawStatusModel")
        } else {
            null
        }
        tracker.trackPostEditView()
        // The state is updated before the panel is inflated, in the same order as createClip.
        updateState(UpdateEvent.ClipEdited(clip, rawStatus))
        viewFactory.inflate()
    }

    /**
     * Example: a failure at 90 s reaches the listener as 90000 ms. Without a listener, the clip is
     * requested again from latestStreamModel at 90 s, or not at all if no stream has arrived.
     */
    private fun retry(offsetSeconds: Long) {
        val listener = createClipListener
        if (listener != null) {
            listener.onRetryCreateClip(TimeUnit.SECONDS.toMillis(offsetSeconds))
        } else {
            latestStreamModel?.let { createClipForStream(it, offsetSeconds) }
        }
    }

    private fun editClip(clip: ClipModel) {
        // Read before the EditClipRequested update replaces currentState, so the editor receives
        // the raw status of the clip being edited.
        val rawStatus = (currentState as? State.ClipCreationSucceeded)?.rawClipStatus
        updateState(UpdateEvent.EditClipRequested)
        tracker.trackPreEditView()
        shouldPopout = false
        viewFactory.detach()
        createClipEditRouter.showClipEditTitle(activity, clip, rawStatus)
    }

    private fun shareViaWhisper(clip: ClipModel) {
        // The share text is built once here and captured by the listener, so the whisper body is
        // fixed when the user list opens.
        val shareText = shareTextDataGenerator.getShareTextForClip(activity, clip)
        shareTrackerLazy.get().trackShare(ShareContentType.CLIP, ShareLocation.PLAYER, shareText.url)
        whisperRouter.openWhisperUserList(
            activity,
            object : UserSearchDialogFragmentListener {
                override fun onUserSelected(user: String, trackingSource: String, position: Int) {
                    // Falls back to the link when the share text has no body.
                    whisperRouter.showPendingThread(activity, user, trackingSource, position, shareText.body ?: shareText.url)
                }
            },
            SearchReason.WHISPER
        )
    }

    /**
     * The single place where state changes. The updater computes the next State from currentState
     * and the event, and the result is both stored and pushed, so what editClip reads matches what
     * the view renders.
     */
    private fun updateState(event: UpdateEvent) {
        currentState = createClipStateUpdater.processStateUpdate(currentState, event)
        pushState(currentState)
    }

    /**
     * Maps to the panel's own State type; only the succeeded case adds share text, derived here
     * rather than kept in the presenter's state.
     */
    private fun toViewState(state: State): CreateClipPanelViewDelegate.State = when (state) {
        State.ClipCreationPending -> CreateClipPanelViewDelegate.State.ClipCreationPending
        is State.ClipCreationSucceeded -> CreateClipPanelViewDelegate.State.ClipCreationSucceeded(
            state.clipModel,
            shareTextDataGenerator.getShareTextForClip(activity, state.clipModel)
        )
        is State.ClipCreationFailed -> CreateClipPanelViewDelegate.State.ClipCreationFailed(state.originalClipTimeOffsetSeconds)
    }

    private companion object {
        // ClipEditRouter's request code for the title editor, which returns the edited clip.
        const val CLIP_EDIT_TITLE_REQUEST_CODE = 24532
    }
}
