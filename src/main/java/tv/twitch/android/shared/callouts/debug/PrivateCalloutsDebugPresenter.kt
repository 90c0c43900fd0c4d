/*
 * Registers a Private Callouts entry in the chat debug container. Opening that entry builds the
 * debug menu in a bottom sheet and turns its button events into fake callouts, pushed through the
 * debug pubsub client, or into a reset of the animated-emotes callout preference.
 * attachViewFactory must be called for the entry to exist, and each opening attaches a new view
 * delegate with its own subscription. Outside code learns of a successful preference reset through
 * getPresenterUpdateEventsObserver.
 */
package tv.twitch.android.shared.callouts.debug

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.chat.ChatDebugFeature
import tv.twitch.android.provider.chat.IChatDebugContainer
import tv.twitch.android.provider.chat.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.callouts.PrivateCalloutsActionType
import tv.twitch.android.shared.callouts.data.DebugPrivateCalloutsPubSubClient
import tv.twitch.android.shared.callouts.model.PrivateCalloutsActionModel
import tv.twitch.android.shared.callouts.model.PrivateCalloutsModel
import tv.twitch.android.shared.callouts.model.PrivateCalloutsPubSubEventModel
import tv.twitch.android.shared.chat.settings.data.UserPreferencesServiceManager
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.util.ToastUtil

class PrivateCalloutsDebugPresenter @Inject constructor(private val activity: FragmentActivity,
                                                        private val privateCalloutsPubSubClient: DebugPrivateCalloutsPubSubClient,
                                                        private val chatDebugContainer: IChatDebugContainer,
                                                        private val userPreferencesServiceManager: UserPreferencesServiceManager,
                                                        private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
                                                        private val toastUtil: Lazy<ToastUtil>
) : RxPresenter<PrivateCalloutsDebugPresenter.State, PrivateCalloutsDebugViewDelegate>() {
    /**
     * Its single case asks listeners to show the animated emotes callout, and it is sent after the
     * dismissed-flag reset succeeds.
     */
    sealed class PresenterUpdateEvent {
        object AnimatedEmotesSettingsDebugCalloutRequested : PresenterUpdateEvent()
    }

    /**
     * The state is empty because render in the view delegate does nothing, so the presenter has
     * nothing to hold.
     */
    class State : PresenterState, ViewDelegateState
    private val presenterUpdateEventDispatcher = EventDispatcher<PresenterUpdateEvent>()
    /**
     * The stream is stored once, so every caller gets the same Flowable from the dispatcher.
     */
    private val presenterUpdateEventsObserver: Flowable<PresenterUpdateEvent> = presenterUpdateEventDispatcher.eventObserver()
    fun getPresenterUpdateEventsObserver(): Flowable<PresenterUpdateEvent> {
        return presenterUpdateEventsObserver
    }

    fun attachViewFactory() {
        chatDebugContainer.addFeature(ChatDebugFeature("Private Callouts", R.id.private_callouts_debug_view, {
            // The delegate's secondary constructor inflates the menu and adds it into the bottom
            // sheet's content view.
            val viewDelegate = PrivateCalloutsDebugViewDelegate(bottomSheetViewDelegate.contentView as ViewGroup, activity)
            attach(viewDelegate)
            bottomSheetViewDelegate.show(viewDelegate)
            // Each opening creates a new delegate, and this line subscribes to that delegate's
            // click events.
            directSubscribe(viewDelegate.eventObserver()) {
                if (it is PrivateCalloutsDebugViewDelegate.Event.AddCallout) {
                    // The default arguments give a callout with the sample image and the
                    // placeholder action type.
                    privateCalloutsPubSubClient.pushDARTEvent(createFakeDARTEvent())
                } else if (it is PrivateCalloutsDebugViewDelegate.Event.ShareCallout) {
                    // This is the same fake callout, except that its single action uses the MODAL
                    // action type value.
                    privateCalloutsPubSubClient.pushDARTEvent(createFakeDARTEvent(actionType = PrivateCalloutsActionType.MODAL.value))
                } else if (it is PrivateCalloutsDebugViewDelegate.Event.AddAnimatedEmotesAvailableCallout) {
                    // Writes false to the animated emotes callout dismissed setting; the two
                    // callbacks that follow handle success and failure.
                    asyncSubscribe(userPreferencesServiceManager.updateAnimatedEmotesSettingCalloutDismissed(
                        false
                    ), {
                        presenterUpdateEventDispatcher.pushEvent(PresenterUpdateEvent.AnimatedEmotesSettingsDebugCalloutRequested)
                    }, {
                        // On failure the user sees a network error toast and no update event is
                        // pushed.
                        toastUtil.get().showToast(StringsR.string.network_error)
                    })
                }
            }
        }))
    }

    /**
     * Builds a PrivateCalloutsPubSubEventModel with fixed placeholder ids and a single action.
     * Only the callout type, body text, thumbnail and action type can vary. A null image URL
     * becomes an empty thumbnail through orEmpty.
     */
    private fun createFakeDARTEvent(
        calloutType: String = "type",
        text: String = "Congratulations, This is your very own private callout!",
        calloutImageUrl: String? = imageUrl,
        actionType: String = "fakeActionType",
    ): PrivateCalloutsPubSubEventModel = PrivateCalloutsPubSubEventModel(
        type = "fake",
        data = PrivateCalloutsPubSubEventModel.PrivateCallouts(
            privateCallouts = PrivateCalloutsModel(
                id = "fakeId",
                thumbnail = calloutImageUrl.orEmpty(),
                body = text,
                renderStyle = "render",
                actions = listOf(
                    PrivateCalloutsActionModel(
                        id = "fakeActionId",
                        type = actionType,
                        modalId = "fakeModalId",
                        body = "actionBody",
                        postActionContent = "postActionContent",
                        chatInputTrayTitle = "Chat Tray Title",
                        chatInputTrayBody = "This is a Chat Tray Body",
                        url = "fakeUrl"
                    )
                ),
                type = calloutType,
            )
        )
    )

    companion object {
        // Default thumbnail URL used for fake callouts.
        private const val imageUrl = "https://static-cdn.jtvnw.net/emoticons/v1/300787777_SG/3.0"
    }
}
