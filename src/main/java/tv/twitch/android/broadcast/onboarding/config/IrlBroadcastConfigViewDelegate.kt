/*
 * Drives the IRL broadcast setup screen. It looks up the title field, channel header, category row
 * and action buttons from the root view, and turns taps and title edits into Event values sent
 * through pushEvent. render takes presenter state and refreshes the user header. Once a category
 * is present, render also shows the category, enables the start button and wires the share and
 * start buttons. Those button events carry the title as read at tap time, falling back to a
 * name-based default when the field is empty.
 */
package tv.twitch.android.broadcast.onboarding.config

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import tv.twitch.android.app.broadcast.BroadcastCategory
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.UserModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.util.KeyboardManager
import tv.twitch.android.util.toHtmlSpanned

class IrlBroadcastConfigViewDelegate(context: Context, root: View): RxViewDelegate<IrlBroadcastConfigViewPresenter.State, IrlBroadcastConfigViewDelegate.Event>(context, root){

    companion object {
        /**
         * The delegate's root is the broadcast_setup_view child found inside parent, not parent
         * itself.
         */
        fun create(parent: View): IrlBroadcastConfigViewDelegate {
            return IrlBroadcastConfigViewDelegate(parent.context, parent.findViewById(R.id.broadcast_setup_view))
        }
    }

    private val broadcastTitleEdit: EditText = root.findViewById(R.id.broadcast_title_edit)
    private val profileThumbnail: NetworkImageWidget = root.findViewById(R.id.profile_thumbnail)
    private val channelNameText: TextView = root.findViewById(R.id.name)
    private val helperText: TextView = root.findViewById(R.id.helper_text)
    private val categoryNameText: TextView = root.findViewById(R.id.category)
    private val categoryContainer: LinearLayout = root.findViewById(R.id.category_container)
    private val startBroadcast: TextView = root.findViewById(R.id.start_broadcast)
    private val shareTo: LinearLayout = root.findViewById(R.id.share_to)

    sealed class Event : ViewDelegateEvent {
        data class StreamTitleUpdated(val title: String) : Event()
        object CategoryPickerClicked : Event()
        object EditTitleClicked : Event()
        data class StartBroadcastClicked(val broadcastTitle: String, val selectedCategory: BroadcastCategory) : Event()
        data class ShareToClicked(val broadcastTitle: String, val selectedCategory: BroadcastCategory) : Event()
    }

    init{
        KeyboardManager.hideKeyboard(contentView)
        categoryContainer.setOnClickListener { pushEvent(Event.CategoryPickerClicked) }
        broadcastTitleEdit.setOnClickListener { pushEvent(Event.EditTitleClicked) }
        // onTextChanged runs for every change, including the setText in setStreamTitle. So
        // rendering a saved configuration also pushes StreamTitleUpdated with the restored title.
        broadcastTitleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                pushEvent(Event.StreamTitleUpdated(charSequence.toString()))
            }
            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    override fun render(state: IrlBroadcastConfigViewPresenter.State) {

        // only a saved configuration refills the title field
        if (state is IrlBroadcastConfigViewPresenter.State.SavedConfigurationShown) {
            setStreamTitle(state.viewModel.streamTitle)
        } else if (state is IrlBroadcastConfigViewPresenter.State.EditedConfigurationShown) {
            // the title field keeps what the user has typed
        }

        setUserModel(state.viewModel.user)

        // With a null category nothing below runs: the category text, helper text and button
        // listeners keep whatever an earlier render set.
        state.viewModel.category?.let { category ->
            setCategory(category)
            // Listeners are replaced on each render that has a category, so a tap sends the latest
            // category. The title is captured only when the click happens.
            shareTo.setOnClickListener { pushEvent(Event.ShareToClicked(getBroadcastTitle(state.viewModel.user.displayName), category)) }
            startBroadcast.setOnClickListener { pushEvent(Event.StartBroadcastClicked(getBroadcastTitle(state.viewModel.user.displayName), category)) }
        }
    }

    private fun setUserModel(model: UserModel) {
        channelNameText.text = model.internationalDisplayName(context)
        profileThumbnail.setImageURL(model.logoURL)
    }

    private fun setCategory(category: BroadcastCategory) {
        val gameTitle = category.categoryDisplayName
        categoryNameText.text = category.categoryDisplayName
        // The string resource is HTML formatted with the category name, then converted to a
        // Spanned so its markup displays as styling.
        helperText.text = context.getString(StringsR.string.about_to_go_live_in_x_html, gameTitle).toHtmlSpanned()
        // This is the only place in this file that changes the start button's enabled flag.
        startBroadcast.isEnabled = true
    }

    private fun setStreamTitle(title: String) {
        broadcastTitleEdit.setText(title)
    }

    /**
     * TextUtils.isEmpty is true only for zero length, so whitespace-only text is returned as
     * typed. Only a truly empty field yields the broadcasters_mobile_stream string formatted with
     * displayName.
     */
    private fun getBroadcastTitle(displayName: String): String {
        var broadcastTitle: String = broadcastTitleEdit.text.toString()
        if (TextUtils.isEmpty(broadcastTitle)) {
            broadcastTitle = context.getString(StringsR.string.broadcasters_mobile_stream, displayName)
        }
        return broadcastTitle
    }
}
