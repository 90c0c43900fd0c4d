/*
 * Renders the overlay of an autoplay stream card from a stream view model. updateForViewModel
 * pushes a Loaded state, and attachViewDelegate subscribes to the paired view and state so that
 * each state is drawn onto the view delegate. That subscription is disposed when the view
 * detaches. Each render sets the preview thumbnail and a stream-type badge, then either a
 * localized viewer count or a promoted label, and finally the card's margins and width.
 */
package tv.twitch.android.shared.ui.cards.live

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.SourceType
import tv.twitch.android.shared.ui.elements.util.StreamBadgeHelper
import tv.twitch.android.util.NumberFormatUtil

class StreamAutoPlayOverlayPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val streamBadgeHelper: StreamBadgeHelper
) : RxPresenter<StreamAutoPlayOverlayPresenter.State, StreamAutoPlayViewDelegate>() {

    /**
     * Loaded is the only state, and it carries the view model to render.
     */
    sealed class State : PresenterState {
        data class Loaded(val viewModel: StreamRecyclerItemViewModel) : State()
    }

    fun attachViewDelegate(viewDelegate: StreamAutoPlayViewDelegate) {
        super.attach(viewDelegate)

        directSubscribe(viewAndStateObserver(), DisposeOn.VIEW_DETACHED) { (viewDelegate, state) ->
            when (state) {
                is State.Loaded -> {
                    val streamModel = state.viewModel.streamModel
                    viewDelegate.baseAutoplayViewDelegate.setThumbnailImage(streamModel.previewImageURL)
                    // A present gameId is converted to Long; a null id reaches the badge helper as
                    // null. The helper's returned string resource id is resolved inside the view
                    // delegate.
                    viewDelegate.setStreamTypeIndicator(streamModel.streamType, streamBadgeHelper.getStreamBadgeText(streamModel.gameId?.toLong()))
                    val trackingInfo = state.viewModel.trackingInfo
                    val sourceType = trackingInfo?.sourceType
                    // Sponsored and promoted cards show the promoted label instead of a viewer
                    // count. A null tracking info or null source type matches neither case, so
                    // those cards show the viewer count.
                    if (sourceType != SourceType.Sponsored && sourceType != SourceType.Promotion) {
                        // The raw count chooses the plural form, while the abbreviated number
                        // fills the placeholder. For example, a count of 1 picks the singular
                        // form.
                        val viewersText = activity.resources.getQuantityString(
                            R.plurals.num_viewers,
                            streamModel.viewerCount,
                            NumberFormatUtil.api24PlusLocalizedAbbreviation(streamModel.viewerCount.toLong())
                        )
                        viewDelegate.setLiveIndicatorText(viewersText)
                    } else {
                        viewDelegate.setSourceType(activity.getString(R.string.promoted_streams))
                    }
                    // Margins and width are applied on every state, after the text views are set.
                    viewDelegate.setLayoutParams(state.viewModel)
                }
            }
        }
    }

    fun updateForViewModel(viewModel: StreamRecyclerItemViewModel) {
        pushState(State.Loaded(viewModel))
    }
}
