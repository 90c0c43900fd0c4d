/*
 * Renders the Guest Star metadata bar from a State that pairs the bar's content type with a
 * request button state. render switches the content views between a guest-count pill and a banner
 * with a title, an optional subtitle and an illustration, and leaves them untouched while loading.
 * The request button is then set on every render, whatever the content type. Taps on the
 * guest-count text are emitted as GuestsPillClicked events through the RxViewDelegate event
 * stream.
 */
package tv.twitch.android.shared.gueststar

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.ui.kit.primitives.Button
import tv.twitch.android.shared.gueststar.GuestStarMetadataBarPresenter.RequestButtonState
import tv.twitch.android.shared.gueststar.network.GuestStarUserModel
import tv.twitch.android.core.strings.R as CoreStringsR

/**
 * The layout is inflated with no parent, so the root view is not attached to any container at
 * construction.
 */
class GuestStarMetadataBarViewDelegate(context: Context) :
    RxViewDelegate<GuestStarMetadataBarViewDelegate.State, GuestStarMetadataBarViewDelegate.Event>(
        context,
        LayoutInflater.from(context).inflate(R.layout.guest_star_metadata_bar_layout, null)
    ) {

    data class State(
        val requestButtonState: RequestButtonState,
        val stateType: StateType
    ) : ViewDelegateState

    /**
     * Exactly one branch of render runs per StateType, and that branch decides which content views
     * are visible.
     */
    sealed class StateType {
        data class GuestsPill(val guests: List<GuestStarUserModel>) : StateType()
        data class Banner(
            val bannerTitle: StringResource,
            val bannerSubTitle: StringResource?
        ) : StateType()

        object Loading : StateType()
    }

    sealed class Event : ViewDelegateEvent {
        object GuestsPillClicked : Event()
    }

    /**
     * Views are looked up once at construction and reused on every render.
     */
    private val numGuestsText: TextView = findView(R.id.num_guests_text)
    private val requestButton: Button = findView(R.id.guest_star_metadata_bar_request_button)
    private val title: TextView = findView(R.id.title)
    private val subTitle: TextView = findView(R.id.subtitle)
    private val bannerIllustration: ImageView = findView(R.id.banner_illustration)

    init {
        // Only the guest-count text gets a click listener here. No listener is set on the request
        // button in this class.
        numGuestsText.setOnClickListener {
            pushEvent(Event.GuestsPillClicked)
        }
    }

    override fun render(state: State) {
        when (val stateType = state.stateType) {
            is StateType.Loading -> {
                // Loading leaves the current views unchanged.
            }
            is StateType.GuestsPill -> {
                // The guest count is passed twice. The first use picks the plural form and the
                // second fills the format argument, so 1 guest and 3 guests can select different
                // plural entries.
                numGuestsText.text = context.resources.getQuantityString(
                    CoreStringsR.plurals.num_guests,
                    stateType.guests.size,
                    stateType.guests.size
                )

                // Both the pill branch and the banner branch set the visibility of all four
                // content views, so switching between them leaves no view visible from the
                // previous state.
                numGuestsText.visibilityForBoolean(true)
                title.visibilityForBoolean(false)
                subTitle.visibilityForBoolean(false)
                bannerIllustration.visibilityForBoolean(false)
            }
            is StateType.Banner -> {
                numGuestsText.visibilityForBoolean(false)
                title.visibilityForBoolean(true)
                title.text = stateType.bannerTitle.getString(context)
                bannerIllustration.visibilityForBoolean(true)

                // A non-null subtitle is shown with its text. A null subtitle falls through to run
                // and hides the subtitle view.
                stateType.bannerSubTitle?.let {
                    subTitle.text = it.getString(context)
                    subTitle.visibilityForBoolean(true)
                } ?: run {
                    subTitle.visibilityForBoolean(false)
                }
            }
        }

        // This runs after the content branch for every state, including Loading, so the button
        // still follows the request state while the content is frozen.
        setRequestButton(requestButton, state.requestButtonState)
    }

    /**
     * HIDDEN changes only visibility and keeps the last variant and label. The other branches set
     * all three.
     */
    private fun setRequestButton(button: Button, state: RequestButtonState) = when (state) {
        RequestButtonState.REQUEST -> {
            button.visibilityForBoolean(true)
            button.variant = Button.Variant.PRIMARY
            button.text = button.context.getString(CoreStringsR.string.guest_star_request_button)
        }
        RequestButtonState.REQUESTED -> {
            button.visibilityForBoolean(true)
            button.variant = Button.Variant.SUCCESS
            button.text = button.context.getString(CoreStringsR.string.guest_star_requested_button)
        }
        RequestButtonState.HIDDEN -> {
            button.visibilityForBoolean(false)
        }
        else -> {}
    }
}
