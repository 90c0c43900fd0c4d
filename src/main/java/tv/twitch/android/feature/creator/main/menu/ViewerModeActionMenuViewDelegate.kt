/*
 * Draws the labeled swap-to-creator-mode toolbar button either as a live badge or as a go-live
 * button. Building the delegate installs the button layout as the menu item's action view and
 * looks up its icon and title once. render then picks one of two enum presets from the state and
 * applies its background, tint, text and text color.
 */
package tv.twitch.android.feature.creator.main.menu

import android.content.Context
import android.content.res.ColorStateList
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import tv.twitch.android.core.mvp.viewdelegate.RxMenuDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.creator.main.R

class ViewerModeActionMenuViewDelegate(
    private val context: Context,
    menu: Menu
) : RxMenuDelegate<ViewerModeActionMenuPresenter.State, ViewDelegateEvent>(menu) {

    /**
     * The action view is set here at construction, so ViewerModeMenuHelperImpl's onPrepareMenu
     * finds it only after this delegate has been created in inflate.
     */
    private val labeledButtonMenuItem = menu.findItem(R.id.action_swap_to_creator_mode_labeled).also {
        it.setActionView(R.layout.swap_to_creator_mode_button_ui)
    }

    /**
     * Both lookups are made once against the action view installed above, so every render updates
     * these same views.
     */
    private val labeledButtonIcon = labeledButtonMenuItem.actionView?.findViewById<ImageView>(R.id.swap_to_creator_mode_icon)
    private val labeledButtonTitle = labeledButtonMenuItem.actionView?.findViewById<TextView>(R.id.swap_to_creator_mode_title)

    override fun render(state: ViewerModeActionMenuPresenter.State) {
        updateLabeledButtonUi(
            isLive = state.isLive,
            buttonContainer = labeledButtonMenuItem.actionView
        )
    }

    private fun updateLabeledButtonUi(
        isLive: Boolean,
        buttonContainer: View?
    ) {
        // For example, isLive = true selects LIVE: a red pill background, a white icon and title,
        // and the live badge text. false selects OFFLINE: the secondary pill, the secondary label
        // color and the go-live label.
        val viewState = if (isLive) {
            LabeledButtonViewState.LIVE
        } else {
            LabeledButtonViewState.OFFLINE
        }

        buttonContainer?.setBackgroundResource(viewState.backgroundResId)

        // One color resource drives both the icon tint and the title color, so the two always
        // match.
        labeledButtonIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, viewState.buttonIconAndTextColorResId))
        labeledButtonTitle?.setText(viewState.buttonTitleResId)
        labeledButtonTitle?.setTextColor(ContextCompat.getColor(context, viewState.buttonIconAndTextColorResId))
    }

    private enum class LabeledButtonViewState(
        @DrawableRes val backgroundResId: Int,
        @ColorRes val buttonIconAndTextColorResId: Int,
        @StringRes val buttonTitleResId: Int
    ) {
        LIVE(
            backgroundResId = CoreR.drawable.rounded_pill_background_red,
            buttonIconAndTextColorResId = CoreR.color.white,
            buttonTitleResId = StringsR.string.channel_badge_live
        ),

        OFFLINE(
            backgroundResId = CoreR.drawable.rounded_pill_background_secondary,
            buttonIconAndTextColorResId = CoreR.color.button_label_secondary,
            buttonTitleResId = StringsR.string.go_live_entry_create_button_label
        )
    }
}
