/*
 * Turns the display-ad presenter's state plus the current channel name into a small metadata state
 * (a message and the remaining time) and keeps a metadata view in step with it. Init starts in
 * Inactive. One subscription then inflates or detaches the view only when the state switches
 * between Inactive and Active, while renderViewOnStateChange re-renders on every state.
 * bindDisplayAdsState supplies the input by combining the channel stream with the display-ad state
 * stream.
 */
package tv.twitch.android.shared.display.ads.theatre.metadata

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.display.ads.theatre.StreamDisplayAdsPresenter
import tv.twitch.android.util.CoreDateUtil

class StreamDisplayAdsMetadataPresenter @Inject constructor(
        private val coreDateUtil: CoreDateUtil,
        @Named("streamChannelModel") private val channelModelProvider: DataProvider<ChannelModel>,
        viewFactory: StreamDisplayAdsMetadataViewDelegate.Factory
) : RxPresenter<StreamDisplayAdsMetadataPresenter.State, StreamDisplayAdsMetadataViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        object Inactive : State()

        data class Active(
                val message: StringResource,
                val secondsRemaining: String
        ) : State()
    }

    init {
        pushState(State.Inactive)
        registerWithContainer(viewFactory)
        attachAndDetachView(viewFactory)
        renderViewOnStateChange()
    }

    private fun attachAndDetachView(factory: StreamDisplayAdsMetadataViewDelegate.Factory) {
        directSubscribe(
                stateObserver()
                        .distinctUntilChanged(::isSameStateType),
                onNext = { state ->
                    when (state) {
                        State.Inactive -> {
                            factory.detach()
                        }
                        is State.Active -> {
                            factory.inflate()
                        }
                    }
                }
        )
    }

    private fun isSameStateType(first: State, second: State): Boolean {
        return first::class == second::class
    }

    /**
     * Combines and transforms display ad state into metadata state that StreamDisplayAdsMetadataViewDelegate can render.
     */
    fun bindDisplayAdsState(displayAdsStateObserver: Flowable<StreamDisplayAdsPresenter.State>) {
        // combineLatest emits nothing until both the channel name and the display-ad state have
        // arrived, then emits on a change to either, so a new channel name also rebuilds the
        // message.
        directSubscribe(
                Flowable.combineLatest(
                        channelModelProvider.dataObserver().map(::channelNameOf),
                        displayAdsStateObserver, ::toMetadataState
                ),
                onNext = { state ->
                    pushState(state)
                }
        )
    }

    private fun channelNameOf(channelModel: ChannelModel): String {
        return channelModel.name
    }

    private fun toMetadataState(
            channelName: String,
            displayAdsState: StreamDisplayAdsPresenter.State
    ): State {
        return when (displayAdsState) {
            is StreamDisplayAdsPresenter.State.Inactive -> State.Inactive
            is StreamDisplayAdsPresenter.State.Active -> {
                // An active ad that cannot be shown maps to Inactive, which hides and detaches the
                // metadata view.
                if (displayAdsState.canAdBeShown()) {
                    State.Active(
                            StringResource.fromStringId(R.string.sda_metadata_message, channelName),
                            coreDateUtil.convertSecondsToHMS(displayAdsState.remainingDisplayDuration)
                    )
                } else {
                    State.Inactive
                }
            }
        }
    }

}
