/*
 * Builds each child view delegate from a fixed view id in the root layout, so the layout must
 * contain every one of these ids when this class is constructed. Only the category name and box
 * art are drawn here, from the presenter's State.
 */
package tv.twitch.android.broadcast.onboarding.config

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.language.picker.selection.SelectedLanguageViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.menus.textinput.TextInputViewDelegate

/**
 * The stream metadata rows of the game broadcast config screen: title, go-live notification,
 * the chosen category, tags, language and the save-broadcasts toggle. The child view delegates
 * are exposed for their presenters; this one only draws the category.
 */
class StreamMetadataViewDelegate(context: Context, root: View) :
    RxViewDelegate<StreamMetadataPresenter.State, ViewDelegateEvent>(context, root) {

    /**
     * The title field gets a label, a hint and an error text for empty titles.
     */
    val titleInputViewDelegate = TextInputViewDelegate(
        context,
        findView(R.id.broadcast_title_input),
        StringsR.string.title,
        StringsR.string.title_your_stream,
        errorMessage = StringsR.string.empty_titles_not_allowed
    )

    /**
     * No hint string is given here; the notification hint arrives later through the presenter's
     * updateText call.
     */
    val notificationInputViewDelegate = TextInputViewDelegate(
        context,
        findView(R.id.broadcast_notification_input),
        StringsR.string.go_live_title,
        errorMessage = StringsR.string.one_noty_limit
    )

    /**
     * Tags have no view delegate of their own; a presenter renders them into this container.
     */
    val tagsContainer: ViewDelegateContainer = findView<ViewGroup>(R.id.broadcast_tag_list).toContainer()

    val languageViewDelegate = SelectedLanguageViewDelegate(findView<View>(R.id.selected_language_view))

    val saveVodsToggleViewDelegate = SaveVodsToggleViewDelegate(findView<View>(R.id.broadcast_save_vods_toggle_view))

    private val categoryName = findView<TextView>(R.id.game_broadcast_category_name)
    private val categoryBoxArt = findView<NetworkImageWidget>(R.id.game_broadcast_category_box_art)

    override fun render(state: StreamMetadataPresenter.State) {
        // A null category sets null text on the name and passes a null URL to the box art.
        categoryName.text = state.category?.category
        categoryBoxArt.setImageURL(state.category?.boxArtUrl)
    }
}
