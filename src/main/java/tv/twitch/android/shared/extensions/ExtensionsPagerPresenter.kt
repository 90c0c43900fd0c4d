/*
 * Presents a pager of channel extensions next to the player. loadExtensionsForChannel starts a
 * fetch, and once data is ready an entry point is shown; tapping it inflates the pager view and
 * pushes a Visible state. Each pairing of the view with a state goes to onShow or onHide, which
 * fill the adapter's tabs on first show and switch the adapter between active and inactive. Two
 * behavior subjects carry playback mode, game, theme and video stats into the adapter's pages.
 * Lifecycle and player-mode callbacks keep the adapter active only while the pager is shown and
 * the player is not mini or picture-in-picture.
 */
package tv.twitch.android.shared.extensions

import androidx.fragment.app.FragmentActivity
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.extensions.ExtensionsPagerViewDelegate.ExtensionPagerEvent
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.commerce.BitsPurchaseScreen
import tv.twitch.android.models.extensions.ExtensionModel
import tv.twitch.android.models.extensions.ExtensionViewModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniOrPipPlayerMode
import tv.twitch.android.shared.bits.BitsUiCallbacks
import tv.twitch.android.shared.player.models.VideoStats
import tv.twitch.android.util.valueOrDefault

/**
 * Takes channel info, player mode and video stats from outside, and turns the pager view's events
 * into state pushes, detail sheet calls and tracking.
 */
class ExtensionsPagerPresenter @Inject constructor(
    private val activity: FragmentActivity,
    val extensionsPagerViewFactory: ExtensionsPagerViewDelegateFactory,
    private val fetcher: ExtensionsFetcher,
    private val extensionDetailPresenter: ExtensionDetailPresenter,
    private val extensionsEducationPresenter: ExtensionsEducationPresenter,
    private val extensionUseBitsDialogPresenter: ExtensionUseBitsDialogPresenter,
    @Named(IntentExtras.StringExtensionMode) private val extensionMode: String,
    private val tracker: ExtensionTracker,
    extensionPresenterFactory: ExtensionPresenter.Factory
) : RxPresenter<ExtensionsPagerPresenter.State, ExtensionsPagerViewDelegate>(), BackPressListener {

    /**
     * Set in onShow and cleared in onHide and onViewDetached. Lifecycle and player-mode callbacks
     * check it so that they reactivate the adapter only while the pager is visible.
     */
    private var extensionsShown: Boolean = false

    /**
     * Called on close, before the pager view is detached and Hidden is pushed.
     */
    var closeListener: (() -> Unit)? = null
    /**
     * Called when an entry point extension is tapped, before the pager view is inflated.
     */
    var openListener: (() -> Unit)? = null

    /**
     * Replaced only when a different view is attached; the previous one is hidden first.
     */
    private var extensionEntryPointView: ExtensionEntryPointView? = null

    /**
     * Created with a default value, so subscribers in the adapter get a value at once.
     * onVideoStatsUpdated pushes each new sample.
     */
    private val videoStatsSubject: BehaviorSubject<VideoStats> =
        BehaviorSubject.createDefault(VideoStats())
    /**
     * Each update copies the current value and changes only some fields, so a playback mode set
     * from the player and a game and theme set per channel end up in the same context.
     */
    private val staticContextSubject: BehaviorSubject<ExtensionStaticContext> =
        BehaviorSubject.createDefault(ExtensionStaticContext())

    /**
     * One adapter serves every attached view. Its data is cleared while loading and on view
     * detach, and initTabs refills it.
     */
    private val pagerAdapter = ExtensionsPagerAdapter(
        staticContextSubject,
        videoStatsSubject,
        extensionMode,
        extensionUseBitsDialogPresenter,
        extensionPresenterFactory
    )

    sealed class State : PresenterState {
        object Hidden : State()
        // viewModel is the tapped extension whose tab should be selected, or null when no tab is
        // requested.
        data class Visible(val viewModel: ExtensionViewModel?) : State()
    }

    init {
        registerSubPresentersForLifecycleEvents(extensionDetailPresenter, extensionUseBitsDialogPresenter)
        registerWithContainer(extensionsPagerViewFactory)

        // Routes each emitted pair of view and state to onShow or onHide.
        directSubscribe(viewAndStateObserver()) { (delegate, state) ->
            handleViewAndStateChange(delegate, state)
        }
    }

    override fun attach(viewDelegate: ExtensionsPagerViewDelegate) {
        super.attach(viewDelegate)
        viewDelegate.setAdapter(pagerAdapter)
        // A change of access in the detail sheet is passed to the adapter.
        extensionDetailPresenter.setOnAccessChangeListener {
            pagerAdapter.toggleGrantAccess()
        }
        // This subscription ends when the view detaches, so the next attach adds a new one rather
        // than a second.
        directSubscribe(viewDelegate.eventSubject, DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                ExtensionPagerEvent.CloseButtonClicked -> closeExtensions()
                ExtensionPagerEvent.ExtensionDetailClicked -> showExtensionDetailBottomSheet()
                is ExtensionPagerEvent.ExtensionSelected -> onExtensionSelected(
                    event.position,
                    event.userSwiped
                )
            }
        }
        extensionUseBitsDialogPresenter.attachViewDelegate(viewDelegate.extensionProductViewDelegate)
    }

    fun attachEntryPointView(entryPointView: ExtensionEntryPointViewIcons) {
        // Attaching the same view again does nothing, so no extra observer is added to the
        // fetcher.
        if (extensionEntryPointView != entryPointView) {
            extensionEntryPointView?.hide()
            extensionEntryPointView = entryPointView
            fetcher.observe { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> {
                        // Loading clears the old channel's pages and hides the entry point until
                        // new data arrives.
                        pagerAdapter.data = emptyList()
                        extensionEntryPointView?.hide()
                    }
                    is NetworkState.Empty -> tracker.trackExtensionsAvailableForChannel(
                        false,
                        emptyList()
                    )
                    is NetworkState.DataReady -> {
                        // A tap notifies openListener, inflates the pager and pushes Visible with
                        // that extension, which onShow then selects.
                        extensionEntryPointView?.bindAndShow(networkState.data) { extension ->
                            openListener?.invoke()
                            extensionsPagerViewFactory.inflate()
                            pushState(State.Visible(extension))
                        }
                        tracker.trackExtensionsAvailableForChannel(true, networkState.data)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        extensionEntryPointView?.onConfigurationChanged()
    }

    private fun handleViewAndStateChange(
        delegate: ExtensionsPagerViewDelegate,
        state: State
    ) {
        when (state) {
            is State.Hidden -> onHide()
            is State.Visible -> onShow(delegate, state.viewModel)
        }
    }

    private fun closeExtensions() {
        closeListener?.invoke()
        extensionsPagerViewFactory.detach()
        pushState(State.Hidden)
    }

    private fun onShow(
        delegate: ExtensionsPagerViewDelegate,
        model: ExtensionViewModel?
    ) {
        extensionsShown = true
        // An empty adapter means this is the first show, or a show after detach cleared the data,
        // so the tabs are built from fetched data; otherwise the existing pages only need
        // selecting and reactivating.
        if (pagerAdapter.isEmpty) {
            initTabs(delegate, model)
        } else {
            model?.let { selectTabForModel(delegate, it) }
            pagerAdapter.onActive()
        }
        tracker.trackExtensionsShown(model)
    }

    private fun onHide() {
        extensionsShown = false
        pagerAdapter.onInactive()
    }

    /**
     * The adapter is resumed only if the pager was shown; a hidden pager stays inactive.
     */
    override fun onActive() {
        super.onActive()
        extensionDetailPresenter.onActive()
        if (extensionsShown) {
            pagerAdapter.onActive()
        }
    }

    override fun onInactive() {
        super.onInactive()
        extensionDetailPresenter.onInactive()
        if (extensionsShown) {
            pagerAdapter.onInactive()
        }
    }

    override fun onViewDetached() {
        // Fetch state and adapter data are cleared, so a later attach starts with an empty adapter
        // and onShow rebuilds the tabs.
        fetcher.cleanup()
        pagerAdapter.data = emptyList()
        extensionsShown = false
        super.onViewDetached()
        extensionUseBitsDialogPresenter.onViewDetached()
        pagerAdapter.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        return extensionDetailPresenter.onBackPressed()
    }

    fun onVideoStatsUpdated(videoStats: VideoStats) {
        postVideoStats(videoStats)
    }

    fun onPlayerModeChanged(playerMode: PlayerMode) {
        // For example, CHROMECAST gives "remote", which is copied into the context; any other mode
        // not listed gives null and leaves the previous playback mode in place.
        val newPlaybackMode = playerMode.toPlaybackModeString()
        if (newPlaybackMode != null) {
            val staticContext = staticContextSubject.valueOrDefault(ExtensionStaticContext())
            staticContextSubject.onNext(staticContext.copy(playbackMode = newPlaybackMode))
        }
        // Make sure extensions doesn't do stuff when in mini mode
        if (extensionsShown && !playerMode.isMiniOrPipPlayerMode()) {
            // The adapter is made inactive whenever the pager is hidden or the player is mini or
            // picture-in-picture, even if it was already inactive.
            pagerAdapter.onActive()
        } else {
            pagerAdapter.onInactive()
        }
    }

    fun maybeShowExtensionsEducation(): Boolean {
        // Whether the education is shown depends on whether the fetcher has extensions for the
        // current channel.
        return extensionsEducationPresenter.maybeShowExtensionsEducation(fetcher.hasExtensions())
    }

    /**
     * Starts the fetch for the channel and sends the channel's game and the current theme to the
     * pages, keeping the playback mode that is already in the context.
     */
    fun loadExtensionsForChannel(channelInfo: ChannelInfo) {
        val channelId = channelInfo.id
        tracker.channelId = channelId
        extensionDetailPresenter.setChannelInfo(channelInfo)
        fetcher.fetchExtensions(channelId)
        val oldStaticContext = staticContextSubject.valueOrDefault(ExtensionStaticContext())
        val newStaticContext = oldStaticContext.copy(
            game = channelInfo.game,
            theme = getCurrentTheme()
        )
        staticContextSubject.onNext(newStaticContext)
    }

    private fun PlayerMode.toPlaybackModeString() =
        when (this) {
            PlayerMode.VIDEO_AND_CHAT -> PLAYBACK_TYPE_VIDEO
            PlayerMode.AUDIO_AND_CHAT -> PLAYBACK_TYPE_AUDIO
            PlayerMode.CHAT_ONLY -> PLAYBACK_TYPE_CHAT
            PlayerMode.CHROMECAST -> PLAYBACK_TYPE_REMOTE
            else -> null
        }

    private fun initTabs(delegate: ExtensionsPagerViewDelegate, model: ExtensionViewModel?) {
        // Adds an observer on the fetcher. On DataReady it fills the adapter and builds the tab
        // views before selecting, so that indexOf in selectTabForModel can find the model.
        fetcher.observe { networkState ->
            if (networkState is NetworkState.DataReady) {
                pagerAdapter.data = networkState.data
                delegate.setupTabViews(networkState.data)
                model?.let { selectTabForModel(delegate, model) }
            }
        }
    }

    private fun selectTabForModel(
        delegate: ExtensionsPagerViewDelegate,
        model: ExtensionViewModel
    ) {
        // Move to requested pagerAdapter item.
        val idx = pagerAdapter.data.indexOf(model)
        if (idx >= 0) {
            delegate.setCurrentPage(idx)
        }
    }

    private fun showExtensionDetailBottomSheet() {
        // The adapter's linked-identity flag is passed to the sheet, and the click is tracked with
        // the pager as its source.
        extensionDetailPresenter.show(true, pagerAdapter.hasLinkedIdentity)
        tracker.trackExtensionsOptionsClicked(TRACK_SOURCE_EXTENSIONS)
    }

    fun showExtensionDetailBottomSheetFromChat(extensionModel: ExtensionModel) {
        // From chat the model is set explicitly, because no pager tab may be selected, and both
        // show flags are false.
        extensionDetailPresenter.setExtensionModel(extensionModel)
        extensionDetailPresenter.show(false, false)
        tracker.trackExtensionsOptionsClicked(TRACK_SOURCE_EXTENSIONS_CHAT_MESSAGE)
    }

    private fun onExtensionSelected(position: Int, userSwiped: Boolean) {
        // Positions outside the adapter are ignored; for example, with a count of 3, positions 3
        // and -1 do nothing.
        if (position >= 0 && position < pagerAdapter.count) {
            val extension = pagerAdapter.data[position].extension
            extensionDetailPresenter.setExtensionModel(extension)
            tracker.trackExtensionsTabSelected(extension.id, userSwiped)
        }
    }

    private fun postVideoStats(videoStats: VideoStats) {
        videoStatsSubject.onNext(videoStats)
    }

    /**
     * Gives "dark" or "light" depending on the activity's night mode, read each time a channel is
     * loaded.
     */
    private fun getCurrentTheme() = if (ThemeManager.isNightModeEnabled(activity)) DARK_THEME else LIGHT_THEME

    fun setBitsUiCallbacks(mBitsUiCallbacks: BitsUiCallbacks) {
        // A buy-bits click in the extension product dialog opens the bits purchase list for that
        // product, with the extensions screen as the source.
        extensionUseBitsDialogPresenter.setOnBuyBitsClickListener { bitsProduct ->
            mBitsUiCallbacks.onBitsPurchaseListRequested(
                bitsProduct,
                BitsPurchaseScreen.EXTENSIONS
            )
        }
    }

    companion object {
        private const val TRACK_SOURCE_EXTENSIONS_CHAT_MESSAGE = "extensions_chat_message"
        private const val TRACK_SOURCE_EXTENSIONS = "extensions"

        // Static vals for context passing
        private const val PLAYBACK_TYPE_VIDEO = "video"
        private const val PLAYBACK_TYPE_AUDIO = "audio"
        private const val PLAYBACK_TYPE_CHAT = "chat-only"
        private const val PLAYBACK_TYPE_REMOTE = "remote"

        private const val DARK_THEME = "dark"
        private const val LIGHT_THEME = "light"
    }
}
