/*
 * Builds the screen for reviewing a finished broadcast: create inflates the layout, the
 * constructor finds its views and embeds a player in the player pane, and clicks on save, delete,
 * share and the title field are forwarded to one listener. Callers fill the fields from a VodModel
 * with setVodUI, read the edited title back through vodTitle, and show result toasts through the
 * show methods. A text watcher keeps the save button enabled only while the title field holds
 * text.
 */
package tv.twitch.android.broadcast.reviewbroadcast

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.app.core.resizeForVideo
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.StringUtils
import tv.twitch.android.util.ToastUtil

class ReviewBroadcastViewDelegate private constructor(activity: FragmentActivity, view: View) :
    BaseViewDelegate(activity, view) {

    /**
     * Declared before playerViewDelegate because property initializers run in order, and that
     * initializer passes this pane as the player's container.
     */
    val playerPane: ViewGroup = view.findViewById(R.id.player_pane)

    interface ReviewBroadcastListener {
        fun onDeleteBroadcastClicked()
        fun onEditTitleClicked()
        fun onSaveBroadcastClicked()
        fun onShareToClicked()
    }

    private val toolbar: Toolbar = view.findViewById(R.id.broadcast_review_toolbar)
    private val editText: EditText = view.findViewById(R.id.broadcast_title_edit)
    private val saveButton: TextView = view.findViewById(R.id.broadcast_review_save_btn)
    private val deleteButton: TextView = view.findViewById(R.id.broadcast_review_delete_btn)
    private val shareButton: LinearLayout = view.findViewById(R.id.share_to)
    private val profileImage: NetworkImageWidget = view.findViewById(R.id.profile_thumbnail)
    private val helperText: TextView = view.findViewById(R.id.helper_text)
    private val username: TextView = view.findViewById(R.id.name)

    /**
     * Stays null until setReviewBroadcastListener is called; the safe calls in bindClickListeners
     * drop any click made before then.
     */
    private var reviewBroadcastListener: ReviewBroadcastListener? = null
    private val toastUtil: ToastUtil = ToastUtil.create(context)

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Runs on every change, including the setText in setVodUI, so loading a VOD with an
            // empty title leaves save disabled.
            saveButton.isEnabled = !StringUtils.isEmpty(editText.text)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    val playerViewDelegate: PlayerViewDelegate =
        DefaultPlayerViewDelegate.createAndAddToContainer(context, playerPane)

    /**
     * Runs after every property initializer above, so all views and the player already exist when
     * listeners are bound.
     */
    init {
        bindClickListeners()
        toolbar.title = context.getString(StringsR.string.broadcast_review_title)
        editText.addTextChangedListener(mTextWatcher)
        playerPane.resizeForVideo()
    }

    fun setReviewBroadcastListener(broadcastListener: ReviewBroadcastListener) {
        reviewBroadcastListener = broadcastListener
    }

    /**
     * Read from the field at call time, so it returns the user's current edit rather than the
     * title passed to setVodUI.
     */
    val vodTitle: String get() {
        return editText.text.toString()
    }

    fun setVodUI(vodModel: VodModel) {
        // The formatted string is parsed as HTML, so markup in the resource is rendered as styling
        // and the game name is inserted through the format argument.
        helperText.text = Html.fromHtml(
            context.getString(
                StringsR.string.was_live_in_x_html,
                vodModel.gameDisplayName
            )
        )
        editText.setText(vodModel.title)
        username.text = vodModel.displayName
        // A VOD without a channel passes a null logo URL.
        profileImage.setImageURL(vodModel.channel?.logo)
    }

    fun showVodDeletedSuccess() {
        toastUtil.showToast(StringsR.string.deleted)
    }

    fun showEditTitleErrorToast() {
        toastUtil.showToast(StringsR.string.vod_title_error)
    }

    fun showVodDeleteErrorToast() {
        toastUtil.showToast(StringsR.string.vod_delete_error)
    }

    private fun bindClickListeners() {
        saveButton.setOnClickListener { reviewBroadcastListener?.onSaveBroadcastClicked() }
        deleteButton.setOnClickListener { reviewBroadcastListener?.onDeleteBroadcastClicked() }
        shareButton.setOnClickListener { reviewBroadcastListener?.onShareToClicked() }
        // This reports only a tap on the field; typing is handled by the EditText itself and
        // reaches the save button through the text watcher.
        editText.setOnClickListener { reviewBroadcastListener?.onEditTitleClicked() }
    }

    companion object {
        fun create(
            activity: FragmentActivity,
            inflater: LayoutInflater,
            container: ViewGroup?
        ): ReviewBroadcastViewDelegate {
            // With attachToRoot false the container only supplies layout params, so the caller
            // must add the returned view.
            val root = inflater.inflate(R.layout.broadcast_review_screen, container, false)
            return ReviewBroadcastViewDelegate(activity, root)
        }
    }
}
