/*
 * Runs the theatre player screen and decides when the player shrinks, expands, closes, pops out or
 * keeps playing audio in the background. Construction starts chat and player-load tracking for
 * streams, registers the coordinator for lifecycle events and subscribes to coordinator events.
 * onViewAttached plays an optional enter transition and then calls showContent, which attaches the
 * coordinator's video view and the pager listener. Most player work is handed to
 * TheatreCoordinator. The three flags are shared by the lifecycle, dismissal and
 * picture-in-picture callbacks, and together they decide whether onInactive starts the background
 * audio service.
 */
package tv.twitch.android.feature.theatre

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.comscore.TheatreComScoreTracker
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.fragments.TwitchFragment
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.feature.theatre.common.ViewInfo
import tv.twitch.android.feature.theatre.common.refactor.TheatreCoordinator
import tv.twitch.android.feature.theatre.pub.DraggableState
import tv.twitch.android.feature.theatre.pub.DraggableStateProvider
import tv.twitch.android.models.Playable
import tv.twitch.android.models.PlayableId
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.player.LegacyPlayerSizeProvider
import tv.twitch.android.models.player.PlayableModelParser
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniPlayerMode
import tv.twitch.android.models.player.supportsBackgroundAudio
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.analytics.theatre.FmpTrackingId
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker
import tv.twitch.android.shared.chat.tracking.ChatTracker
import tv.twitch.android.shared.pip.PictureInPictureSettings
import tv.twitch.android.shared.player.WindowFocusObserver
import tv.twitch.android.shared.player.routing.BackgroundAudioHandler
import tv.twitch.android.shared.player.routing.MiniPlayerHandler
import tv.twitch.android.shared.player.routing.PlayerRouter
import tv.twitch.android.shared.player.visibility.PlayerVisibilityNotifier
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent
import tv.twitch.android.shared.ui.elements.util.KeyboardManager
import tv.twitch.android.util.Logger
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toMaybe

/**
 * Serves as the player router's handle for shrinking, expanding, popping out and background audio,
 * and as the activity's sink for back presses and window focus.
 */
@JvmSuppressWildcards
class TheatreModePresenter @Inject constructor(
  private val activity: FragmentActivity,
  private val playableModelParser: PlayableModelParser,
  private val model: Playable,
  private val theatreCoordinator: TheatreCoordinator,
  private val transitionViewInfo: Optional<ViewInfo>,
  private val theatreModeTracker: TheatreModeTracker,
  private val chatTracker: ChatTracker,
  private val persistentBannerProvider: PrimaryFragmentActivityBannerProvider,
  private val playerRouter: PlayerRouter,
  private val playerVisibilityNotifier: PlayerVisibilityNotifier,
  private val bundle: Bundle,
  private val theatreComScoreTracker: TheatreComScoreTracker,
  private val pictureInPictureSettings: PictureInPictureSettings,
  private val fmpTracker: FmpTracker,
  private val theatreCoordinatorEventProvider: DataProvider<TheatreCoordinatorEvent>,
  private val playerModeProvider: PlayerModeProvider
): RxPresenter<PresenterState, TheatreModeViewDelegate>(), DraggableStateProvider, LegacyPlayerSizeProvider,
  BackPressListener, WindowFocusObserver, MiniPlayerHandler, BackgroundAudioHandler {

  /**
   * Null until onViewAttached, so every method that uses it does nothing before the view exists.
   */
  private var viewDelegate: TheatreModeViewDelegate? = null
  /**
   * Cleared by disallowBackgroundAudioOnNextTransition and set back to true in onActive, so a veto
   * only covers the next trip to the background.
   */
  private var canEnterBackgroundAudio = true
  /**
   * Set by a mini player close or a Chromecast minimize and never reset here; it blocks background
   * audio and a second removePlayer call.
   */
  private var isExplicitlyDismissed = false
  /**
   * Set from the picture-in-picture callback; while true, onInactive does not start background
   * audio.
   */
  private var pictureInPictureServiceRequested = false

  init {
    // These defaults stay in place for playables that are not streams, and the load timer below is
    // still started with them.
    var channelId = 0
    var channelName: String? = null

    // The branch yields Unit for a stream and null otherwise, so only unsupported playables reach
    // the error log.
    when (playableModelParser.parseModelItemId(model)) {
      is PlayableId.StreamId -> {
        channelId = playableModelParser.getChannelId(model)
        channelName = playableModelParser.getChannelName(model)
        // A channel id of 0 counts as no channel, so chat tracking is skipped.
        if (channelId != 0) {
          chatTracker.startChatLoading(channelId, channelName)
          chatTracker.startChatConnect(channelId, channelName)
        }
        Unit
      }
      else -> null
    } ?: Logger.e("Playable not supported")

    theatreModeTracker.startPlayerLoadTimer(channelId, channelName)
    registerInternalObjectForLifecycleEvents(theatreCoordinator)

    observeTheatreCoordinatorEvents()
  }

  fun onViewAttached(viewDelegate: TheatreModeViewDelegate) {
    // The page-load timer ends when the view attaches, and the transition timer runs from here
    // until showContent stops it.
    val fmpTrackingId = FmpTrackingId.fromPlayable(model)
    fmpTracker.stopPageLoadTimer(fmpTrackingId)

    fmpTracker.startTransitionAnimationTimer(fmpTrackingId)

    attach(viewDelegate)
    this.viewDelegate = viewDelegate

    // Only the video-and-chat mode plays the enter transition; every other mode shows the content
    // at once.
    if (getCurrentPlayerMode() == PlayerMode.VIDEO_AND_CHAT) {
      // Animate from the transition view when one was provided, otherwise show the content directly
      transitionViewInfo.ifPresent { viewInfo ->
        viewDelegate.startEnterTransition(viewInfo) {
          showContent(true)
        }
      } ?: showContent()
    } else {
      showContent()
    }

    playerVisibilityNotifier.notifyTopFragmentOfPlayer(TwitchFragment.VisibilityTransition.PLAYER_OPENED)

    observeTheatreUiReadyState()
  }

  /**
   * When afterAnimatedTransition is true, the transition has already revealed the content, so only
   * the delegate's showContent call is skipped; the flag is also passed to the load-timer report.
   */
  private fun showContent(afterAnimatedTransition: Boolean = false) {
    NullableUtils.ifNotNull(viewDelegate) { viewDelegate ->
      if (!afterAnimatedTransition) {
        viewDelegate.showContent()
      }

      // stop animation timer here
      fmpTracker.stopTransitionAnimationTimer(FmpTrackingId.fromPlayable(model))

      theatreCoordinator.createAndAttachViewToContainer(viewDelegate.videoPresenterContainer)

      viewDelegate.setTheaterModeListener(theaterModePagerListener)

      theatreModeTracker.stopPlayerLoadTimer(model, afterAnimatedTransition)
      theatreModeTracker.startVideoStartTimer()

      // Comparing with true means a missing key or a non-boolean value leaves the player expanded.
      if (bundle["shrinkPlayerOnOpen"] == true) {
        minimizePlayer()
      }
    }
  }

  override fun onActive() {
    super.onActive()
    // The flag survives only while the player is still in picture-in-picture, so a normal return
    // to the foreground clears a stale request.
    if (getCurrentPlayerMode() != PlayerMode.PICTURE_IN_PICTURE) {
      pictureInPictureServiceRequested = false
    }
    theatreComScoreTracker.trackEnterForeground()
    canEnterBackgroundAudio = true
  }

  override fun onInactive() {
    theatreComScoreTracker.trackExitForeground()
    fmpTracker.stopTimeToAbandonTimer(FmpTrackingId.fromPlayable(model))
    // Background audio needs all three conditions, and also a player mode that supports it; for
    // example, a dismissed player never starts the service, even in an eligible mode.
    if (!isExplicitlyDismissed && canEnterBackgroundAudio && !pictureInPictureServiceRequested) {
      if (getCurrentPlayerMode().supportsBackgroundAudio()) {
        theatreCoordinator.maybeStartBackgroundAudioNotificationService()
      }
    }
    super.onInactive()
  }

  override fun onConfigurationChanged() {
    super.onConfigurationChanged()
    viewDelegate?.onConfigurationChanged()
    // Sets the banner's chat margin from the current mini player mode after a rotation or other
    // configuration change.
    persistentBannerProvider.handleBannerChatMargin(getCurrentPlayerMode().isMiniPlayerMode())
  }

  override fun disallowBackgroundAudioOnNextTransition() {
    canEnterBackgroundAudio = false
  }

  override fun onBackPressed(): Boolean {
    // The checks run in order and stop at the first true: the coordinator, then Chromecast, then
    // minimizing. A false result lets the back press go on to the next handler.
    return theatreCoordinator.onBackPressed() ||
        theatreCoordinator.handleChromecastBackPress() ||
        minimizePlayer()
  }

  /**
   * Returns true only when the coordinator shrank the player. In Chromecast mode a failed shrink
   * removes the player once, but the method still returns false.
   */
  fun minimizePlayer(): Boolean {
    viewDelegate?.let { viewDelegate ->
      if (theatreCoordinator.shrinkPlayer()) {
        viewDelegate.onPlayerShrinked(persistentBannerProvider.getBannerHeight())
        persistentBannerProvider.handleBannerChatMargin(true)
        playerVisibilityNotifier.notifyTopFragmentOfPlayer(TwitchFragment.VisibilityTransition.PLAYER_TO_OVERLAY)

        theatreModeTracker.trackMinimizePlayer()
        KeyboardManager.hideKeyboardImmediate(viewDelegate.getContentView())
        return true
      } else if (getCurrentPlayerMode() == PlayerMode.CHROMECAST && !isExplicitlyDismissed) {
        isExplicitlyDismissed = true
        playerRouter.removePlayer(
          activity = activity,
          notifier = playerVisibilityNotifier
        )
      }
    }
    return false
  }

  /**
   * Returns true only when the coordinator expanded the player; it then undoes the banner margin
   * and visibility changes made by minimizePlayer.
   */
  fun maximizePlayer(): Boolean {
    viewDelegate?.let { viewDelegate ->
      if (theatreCoordinator.expandPlayer()) {
        viewDelegate.onPlayerExpanded()

        persistentBannerProvider.handleBannerChatMargin(false)
        playerVisibilityNotifier.notifyTopFragmentOfPlayer(TwitchFragment.VisibilityTransition.PLAYER_OPENED)

        theatreModeTracker.trackMiniPlayerExpanded()
        return true
      }
    }
    return false
  }

  override fun popOutPlayer() {
    theatreCoordinator.popOutPlayer()
  }

  /**
   * Always reports EXPANDED, whatever the real player size.
   */
  override fun getDraggableState() = DraggableState.EXPANDED

  private fun getCurrentPlayerMode() = playerModeProvider.getActivePlayerMode()

  override val currentPlayerSize: PlayerSize get() = theatreCoordinator.getCurrentPlayerSize()

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    theatreCoordinator.onWindowFocusChanged(hasFocus)
  }

  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    theatreCoordinator.onActivityResult(requestCode, resultCode, data)
  }

  fun onUserLeaveHint() {
    // When the auto pop-out setting is on, leaving the app moves the player into
    // picture-in-picture.
    if (pictureInPictureSettings.isAutoPopoutEnabled()) {
      popOutPlayer()
    }
  }

  fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
    CrashReporter.log(
      if (isInPictureInPictureMode) {
        R.string.native_pip_enter
      } else {
        R.string.native_pip_exit
      }
    )
    // Recorded so onInactive skips background audio while picture-in-picture is showing the video.
    pictureInPictureServiceRequested = isInPictureInPictureMode
    theatreCoordinator.onPictureInPictureModeChanged(isInPictureInPictureMode)
  }

  override fun getPlayableModel(): Playable = theatreCoordinator.getPlayableModel()

  /**
   * Unlike minimizePlayer and maximizePlayer, these two calls skip the view, banner, visibility
   * and tracking updates.
   */
  override fun shrinkPlayer(): Boolean = theatreCoordinator.shrinkPlayer()

  override fun expandPlayer(): Boolean = theatreCoordinator.expandPlayer()

  /**
   * Assigned during construction and handed to the view in showContent.
   */
  private val theaterModePagerListener = object : TheaterModePagerListener {
    override fun onViewScaled(scale: Float) {
      theatreCoordinator.onViewScaled(scale)
    }

    override fun onClose() {
      // Marks the close as explicit so the following onInactive does not start background audio.
      isExplicitlyDismissed = true
      theatreModeTracker.trackMiniPlayerDismissed()
      playerRouter.removePlayer(
        activity = activity,
        notifier = playerVisibilityNotifier
      )
    }

    override fun maximizePlayerRequested() {
      maximizePlayer()
    }

    override fun minimizePlayerRequested() {
      minimizePlayer()
    }
  }

  override fun onViewDetached() {
    viewDelegate?.onViewDetached()
    super.onViewDetached()
  }


  /**
   * Each true readiness value switches to the view stream, where toMaybe drops empty values, and
   * then hides the thumbnail on the current view. A newly attached view while ready also gets its
   * thumbnail hidden.
   */
  private fun observeTheatreUiReadyState() {
    directSubscribe(theatreCoordinator
      .theatreUiReadyObserver()
      .filter { it }
      .switchMap { viewObserver().switchMapMaybe { it.toMaybe() } }
    ) {
      it.hideTransitionThumbnail()
    }
  }

  private fun observeTheatreCoordinatorEvents() {
    // Events other than these two are ignored.
    directSubscribe(theatreCoordinatorEventProvider.dataObserver()) { event ->
      when {
        event == TheatreCoordinatorEvent.MinimizePlayerRequested -> minimizePlayer()
        // A lock request turns off dragging on the view and an unlock request turns it back on;
        // both do nothing while no view is attached.
        event is TheatreCoordinatorEvent.DragLockChangeRequested -> event.shouldLock.let { shouldLock ->
          if (shouldLock) lock() else unlock()
        }
      }
    }
  }

  private fun lock() {
    viewDelegate?.disableDragging()
  }

  private fun unlock() {
    viewDelegate?.enableDragging()
  }

  /**
   * Callbacks from the view for scaling, closing and size requests; the presenter's single
   * implementation sends them to the coordinator and the presenter's own methods.
   */
  interface TheaterModePagerListener {
    fun onViewScaled(scale: Float)
    fun onClose()
    fun maximizePlayerRequested()
    fun minimizePlayerRequested()
  }
}
