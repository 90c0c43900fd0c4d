/*
 * Hosts the theatre-mode player screen and forwards nearly every host-facing call to an injected
 * presenter. This includes back presses, draggable state, player size, shrink and expand, pop-out,
 * the playable model, window focus, activity results, picture-in-picture changes and background
 * audio. onCreate registers the presenter for lifecycle events, onCreateView builds a view
 * delegate and attaches it to the presenter, and onDestroyView releases the window insets helper.
 * The nested Live, Hosted, Vod and Clip classes differ only by class; each fills the abstract
 * dependencies with @Inject lateinit properties, which must be set before onCreate reads presenter
 * and bundle.
 */
package tv.twitch.android.feature.theatre

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.feature.theatre.pub.DraggableState
import tv.twitch.android.feature.theatre.pub.DraggableStateProvider
import tv.twitch.android.models.Playable
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.player.LegacyPlayerSizeProvider
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.WindowFocusObserver
import tv.twitch.android.shared.player.routing.BackgroundAudioHandler
import tv.twitch.android.shared.player.routing.MiniPlayerHandler

abstract class TheatreModeFragment : TwitchDaggerFragment(), BackPressListener, DraggableStateProvider,
    LegacyPlayerSizeProvider,
    WindowFocusObserver, MiniPlayerHandler, BackgroundAudioHandler {

    /**
     * The dependencies are declared abstract so each concrete subclass can supply them through its
     * own injected properties.
     */
    abstract val presenter: TheatreModePresenter

    abstract val activityWindowInsetsListenerHelper: ActivityWindowInsetsListenerHelper

    /**
     * This is the injected argument bundle; onCreate strips its "viewInfo" entry before the
     * presenter uses it.
     */
    abstract val bundle: Bundle

    abstract val landscapeChatHelper: LandscapeChatHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)

        // Drop any saved view info from the injected bundle
        bundle.remove("viewInfo")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new delegate is built each time the view is created. The presenter is attached to it
        // before the insets helper is installed, and the delegate's content view becomes the
        // fragment's view.
        val delegate = TheatreModeViewDelegate.create(requireActivity(), container, landscapeChatHelper)
        presenter.onViewAttached(delegate)
        delegate.useActivityWindowInsetsListenerHelper(activityWindowInsetsListenerHelper)
        return delegate.contentView
    }

    /**
     * Call this method from the Activity that hosts this fragment such that this gets called when
     * the back button is pressed.
     * @return True if the back press was handled, false otherwise.
     */
    override fun onBackPressed(): Boolean {
        // The presenter's answer is returned as is, so a false result lets the hosting activity
        // fall back to its own back handling.
        return presenter.onBackPressed()
    }

    override fun getDraggableState(): DraggableState {
        return presenter.getDraggableState()
    }

    override val currentPlayerSize: PlayerSize
        get() = presenter.currentPlayerSize

    /**
     * Shrinking and expanding return the presenter's boolean, which reports whether the player
     * size actually changed.
     */
    override fun shrinkPlayer(): Boolean {
        return presenter.minimizePlayer()
    }

    override fun expandPlayer(): Boolean {
        return presenter.maximizePlayer()
    }

    override fun popOutPlayer() {
        presenter.popOutPlayer()
    }

    override fun getPlayableModel(): Playable? {
        return presenter.getPlayableModel()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        presenter.onWindowFocusChanged(hasFocus)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The superclass is called first, then the same request and result codes are forwarded
        // untouched for the presenter to match against its own requests.
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // The insets helper is cleaned up before super.onDestroyView, while the view hierarchy
        // still exists; onCreateView installs a helper again on the next view.
        activityWindowInsetsListenerHelper.cleanUp()
        super.onDestroyView()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        presenter.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun disallowBackgroundAudioOnNextTransition() {
        presenter.disallowBackgroundAudioOnNextTransition()
    }

    fun onUserLeaveHint() {
        presenter.onUserLeaveHint()
    }

    /**
     * This always returns true, so the theatre screen is offered for multi-window use for every
     * subclass.
     */
    override fun supportsMultiWindow(): Boolean {
        return true
    }

    /**
     * Each subclass repeats the same four injected overrides, with an empty companion object as
     * its only other member.
     */
    class Live : TheatreModeFragment() {
        @Inject
        override lateinit var activityWindowInsetsListenerHelper: ActivityWindowInsetsListenerHelper

        @Inject
        override lateinit var bundle: Bundle

        @Inject
        override lateinit var landscapeChatHelper: LandscapeChatHelper

        @Inject
        override lateinit var presenter: TheatreModePresenter

        companion object
    }

    class Hosted : TheatreModeFragment() {
        @Inject
        override lateinit var activityWindowInsetsListenerHelper: ActivityWindowInsetsListenerHelper

        @Inject
        override lateinit var bundle: Bundle

        @Inject
        override lateinit var landscapeChatHelper: LandscapeChatHelper

        @Inject
        override lateinit var presenter: TheatreModePresenter

        companion object
    }

    class Vod : TheatreModeFragment() {
        @Inject
        override lateinit var activityWindowInsetsListenerHelper: ActivityWindowInsetsListenerHelper

        @Inject
        override lateinit var bundle: Bundle

        @Inject
        override lateinit var landscapeChatHelper: LandscapeChatHelper

        @Inject
        override lateinit var presenter: TheatreModePresenter

        companion object
    }

    class Clip : TheatreModeFragment() {
        @Inject
        override lateinit var activityWindowInsetsListenerHelper: ActivityWindowInsetsListenerHelper

        @Inject
        override lateinit var bundle: Bundle

        @Inject
        override lateinit var landscapeChatHelper: LandscapeChatHelper

        @Inject
        override lateinit var presenter: TheatreModePresenter

        companion object
    }
}
