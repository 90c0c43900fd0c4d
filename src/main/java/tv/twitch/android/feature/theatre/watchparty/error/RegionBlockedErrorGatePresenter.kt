package tv.twitch.android.feature.theatre.watchparty.error

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.activities.addToExtraViewContainerOnAttach
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.channel.ChannelInfo

/**
 * The gate a watch party shows when its title cannot play in the viewer's region: it names the
 * channel, offers other watch parties and logging out of the Amazon account. The view sits in the
 * theatre's extra view container and is shown and hidden by its state; dismissing hides it.
 */
class RegionBlockedErrorGatePresenter @Inject constructor(
    private val viewDelegateFactory: RegionBlockedErrorViewDelegateFactory,
    extraViewContainer: ExtraViewContainer
) : RxPresenter<RegionBlockedErrorGatePresenter.State, RegionBlockedErrorViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        object Uninitialized : State()
        data class RegionBlocked(val channelInfo: ChannelInfo, val isVisible: Boolean) : State()
    }

    sealed class ViewEvent {
        object BrowseOtherWatchPartiesClicked : ViewEvent()
        object LogoutOfAmazonClicked : ViewEvent()
    }

    private val viewEventDispatcher = EventDispatcher<ViewEvent>()
    private var state: State = State.Uninitialized

    init {
        registerViewFactory(viewDelegateFactory)
        addToExtraViewContainerOnAttach(viewDelegateFactory, extraViewContainer)
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: RegionBlockedErrorViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                RegionBlockedErrorViewDelegate.Event.DismissClicked -> hide()
                RegionBlockedErrorViewDelegate.Event.BrowseOtherWatchPartiesClicked -> {
                    hide()
                    viewEventDispatcher.pushEvent(ViewEvent.BrowseOtherWatchPartiesClicked)
                }
                RegionBlockedErrorViewDelegate.Event.LogoutOfAmazonClicked ->
                    viewEventDispatcher.pushEvent(ViewEvent.LogoutOfAmazonClicked)
            }
        }
    }

    fun viewEventObserver(): Flowable<ViewEvent> = viewEventDispatcher.eventObserver()

    /**
     * A new channel keeps the gate's visibility.
     */
    fun setChannel(channel: ChannelInfo) {
        updateState(State.RegionBlocked(channel, isVisible = (state as? State.RegionBlocked)?.isVisible ?: false))
    }

    /**
     * Does nothing before a channel is set, since the gate names it.
     */
    fun show() {
        val current = state as? State.RegionBlocked ?: return
        viewDelegateFactory.inflate()
        updateState(current.copy(isVisible = true))
    }

    fun hide() {
        (state as? State.RegionBlocked)?.let { updateState(it.copy(isVisible = false)) }
    }

    private fun updateState(newState: State) {
        state = newState
        pushState(newState)
    }
}
