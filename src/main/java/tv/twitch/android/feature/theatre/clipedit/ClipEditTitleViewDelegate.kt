/*
 * Runs the clip-editing screen, where a user edits a clip's title, previews the clip in an
 * embedded player and can open trimming. Only create is shown calling the private constructor; it
 * inflates the layout and passes the shared Experience. The init block then sets the title field's
 * input filters and builds the player inside playerLayout. updateLayout also runs on each
 * configuration change, moving the title field and resizing the player and trim areas for
 * landscape or portrait. Other methods show short error snackbars, toggle loading and input, and
 * pass trim-button taps to an optional listener.
 */
package tv.twitch.android.feature.theatre.clipedit

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.legacy.widget.Space
import com.google.android.material.snackbar.Snackbar
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.setLargestScreenEdgePercentage
import tv.twitch.android.app.core.setupForError
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.util.KeyboardManager

class ClipEditTitleViewDelegate private constructor(
    activity: FragmentActivity,
    view: View,
    private val experience: Experience,
    isUgcEnabled: Boolean
) :
    BaseViewDelegate(activity, view) {
    /**
     * Callback for trim-button taps; it only fires once showTrimButton has attached the click
     * handler.
     */
    interface ClipEditViewListener {
        fun onTrimClipButtonClicked()
    }

    private val playerWidgetContainer: LinearLayout = view.findViewById(R.id.player_widget_container)
    val playerLayout: FrameLayout = view.findViewById(R.id.player_container)
    private val clipTitle: EditText = view.findViewById(R.id.clip_title)
    private val trimClipButton: TextView = view.findViewById(R.id.trim_clip_button)
    private val thumbnail: NetworkImageWidget = view.findViewById(R.id.player_thumbnail)
    private val horizontalTitleContainer: FrameLayout = view.findViewById(R.id.horizontal_title_container)
    private val verticalTitleContainer: FrameLayout = view.findViewById(R.id.vertical_title_container)
    private val playerTrimBarSpace: Space = view.findViewById(R.id.player_trim_bar_space)
    private val playerTrimBarSpaceTop: Space = view.findViewById(R.id.player_trim_bar_space_top)
    private val playerTrimContainer: LinearLayout = view.findViewById(R.id.player_trim_container)
    private val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)

    private val TITLE_WIDTH_LANDSCAPE_PERCENT = 50
    private val MAX_TITLE_LENGTH = 100

    /**
     * Stays null until setListener is called; taps made while it is null do nothing.
     */
    private var listener: ClipEditViewListener? = null
    internal val playerViewDelegate: PlayerViewDelegate

    init {
        // When UGC is disabled, the button keeps whatever visibility the inflated layout gave it.
        if (isUgcEnabled) {
            trimClipButton.visibility = View.VISIBLE
        }
        // Assigning this array replaces any filters declared in XML; the second one caps the title
        // at MAX_TITLE_LENGTH, so a 120-character paste is cut to 100.
        val filters = arrayOfNulls<InputFilter>(2)
        filters[0] = NoNewLinesFilter
        filters[1] = InputFilter.LengthFilter(MAX_TITLE_LENGTH)
        clipTitle.filters = filters
        // Runs after playerLayout is found, so playerViewDelegate is set by the end of
        // construction.
        playerViewDelegate = DefaultPlayerViewDelegate.createAndAddToContainer(context, playerLayout)
    }

    fun setListener(listener: ClipEditViewListener?) {
        this.listener = listener
    }

    /**
     * Only styles the button and wires the click; it does not change visibility, so a hidden
     * button stays hidden.
     */
    fun showTrimButton() {
        trimClipButton.setBackgroundResource(ResourcesR.drawable.purple_button_border_1dp)
        trimClipButton.setText(StringsR.string.edit_clip_trim_clip)
        // The listener is read at tap time, so calling setListener after this still takes effect.
        trimClipButton.setOnClickListener(View.OnClickListener { v ->
            listener?.onTrimClipButtonClicked()
        })
    }

    fun hideTrimButton() {
        trimClipButton.visibility = View.GONE
    }

    override fun onConfigurationChanged() {
        updateLayout()
    }

    fun updateLayout() {
        // Moves the same EditText instance, so its text and filters carry over between
        // orientations.
        if (experience.isLandscapeMode(context)) {
            // In landscape both spacers get weight 1 and split the leftover height equally around
            // the trim bar, for example 200px spare gives 100px each.
            removeFromParentAndAddTo(clipTitle, horizontalTitleContainer)
            (playerTrimBarSpace.layoutParams as LinearLayout.LayoutParams).weight = 1f
            (playerTrimBarSpaceTop.layoutParams as LinearLayout.LayoutParams).weight = 1f
            playerTrimContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            playerWidgetContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Sizes the player column from the screen's largest edge using the 50 percent
            // constant.
            playerWidgetContainer.setLargestScreenEdgePercentage(TITLE_WIDTH_LANDSCAPE_PERCENT)
        } else {
            // In portrait both spacers get weight 0, so they take no spare room and the trim bar
            // sits right under the player.
            removeFromParentAndAddTo(clipTitle, verticalTitleContainer)
            (playerTrimBarSpace.layoutParams as LinearLayout.LayoutParams).weight = 0f
            (playerTrimBarSpaceTop.layoutParams as LinearLayout.LayoutParams).weight = 0f
            playerWidgetContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            playerTrimContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            playerWidgetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun hideKeyboard() {
        KeyboardManager.hideKeyboard(contentView)
    }

    fun showInvalidTitleError() {
        // This and the other error methods show a short snackbar on contentView; each call makes a
        // new snackbar.
        Snackbar.make(contentView, StringsR.string.bad_title, Snackbar.LENGTH_SHORT).setupForError().show()
    }

    fun showGenericError() {
        Snackbar.make(contentView, StringsR.string.edit_clip_generic_error, Snackbar.LENGTH_SHORT).setupForError().show()
    }

    fun showLoadFailedError() {
        Snackbar.make(contentView, StringsR.string.edit_clip_load_failed_error, Snackbar.LENGTH_SHORT).setupForError().show()
    }

    fun showPublishFailedError() {
        Snackbar.make(contentView, StringsR.string.edit_clip_publish_failed_error, Snackbar.LENGTH_SHORT).setupForError().show()
    }

    fun showNoTitleError() {
        Snackbar.make(contentView, StringsR.string.no_title, Snackbar.LENGTH_SHORT).setupForError().show()
    }

    fun showThumbnail(url: String?) {
        thumbnail.setImageURL(url)
    }

    /**
     * Only the title field is affected; the trim button stays clickable.
     */
    fun enableInput(enable: Boolean) {
        clipTitle.isEnabled = enable
    }

    fun setTitle(currentTitle: String?) {
        clipTitle.setText(currentTitle)
    }

    /**
     * Read fresh from the field on each access and never null; it is empty when the field is
     * empty.
     */
    val title: String
        get() = clipTitle.text.toString()

    fun showLoadingIndicator() {
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoadingIndicator() {
        progressBar.visibility = View.GONE
    }

    companion object {
        fun create(activity: FragmentActivity, isUgcEnabled: Boolean): ClipEditTitleViewDelegate {
            // Inflated with no parent, so it must be attached elsewhere before it is shown.
            val view: View = LayoutInflater.from(activity).inflate(R.layout.clip_edit_title, null)
            return ClipEditTitleViewDelegate(activity, view, Experience.instance, isUgcEnabled)
        }
    }
}
