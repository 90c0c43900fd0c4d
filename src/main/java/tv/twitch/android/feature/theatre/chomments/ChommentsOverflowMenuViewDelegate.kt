/*
 * Builds and runs an overflow menu for one chomment. It offers jump-to-time, share and report,
 * plus delete and ban when the channel can be moderated. `create` inflates the layout and the
 * constructor binds each row once. After that, `configureForChomment` must be called for each
 * chomment to fill in the titles and attach fresh click handlers. Delete and ban each ask for
 * confirmation in an `AlertDialog`, then share one `ProgressDialog`. Results go out as toasts and
 * through `ChommentOverflowListener`: delete completes through an async subscription, and ban
 * through a callback to `InnerBanUserFromChannelListener`.
 */
package tv.twitch.android.feature.theatre.chomments

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.shared.chomments.pub.BanUserFromChannelListener
import tv.twitch.android.shared.chomments.pub.ChannelCapabilitiesFetcher
import tv.twitch.android.shared.chomments.pub.ChommentsFetcher
import tv.twitch.android.shared.ui.elements.bottomsheet.InteractiveRowView
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

/**
 * The constructor is private, so instances come from `create`, which supplies the inflated menu
 * layout these lookups expect.
 */
class ChommentsOverflowMenuViewDelegate private constructor(context: Context,
                                                             view: View, private val channelCapabilitiesFetcher: ChannelCapabilitiesFetcher) : BaseViewDelegate(context, view) {
    private val deleteChommentView: View
    private val banUserView: View
    private val reportChommentView: View
    private val shareChommentView: View
    private val timestampView: InteractiveRowView
    private val titleTextView: TextView
    private val titleRightTextView: TextView
    private val titleBelowTextView: TextView

    /**
     * Holds the one progress dialog shared by the delete and ban flows. It is null while none is
     * showing, which is what lets `showProgressDialog` refuse to open a second one.
     */
    private var progressDialog: ProgressDialog? = null

    interface ChommentOverflowListener {
        /**
         * Called when the chomment has been deleted
         *
         * @param chomment The deleted chomment
         */
        fun chommentDeleted(chomment: ChommentModel)

        /**
         * called when the jump to timestamp button is selected on the chomment.
         *
         * @param chomment The chomment to handle the timestamp jump
         */
        fun timestampButtonClicked(chomment: ChommentModel)

        /**
         * Called when the share button is selected on the chomment
         *
         * @param chomment The chomment to share
         */
        fun shareButtonClicked(chomment: ChommentModel)

        /**
         * called when the report button is selected on the chomment
         *
         * @param chomment The chomment to report
         */
        fun reportButtonClicked(chomment: ChommentModel)

        /**
         * called when a ban request for the commenter of the chomment has succeeded
         *
         * @param chomment         The chomment whose commenter was banned
         * @param chommentsFetcher The chommentsFetcher to refresh chomments
         */
        fun banRequestSucceeded(username: String, chomment: ChommentModel, chommentsFetcher: ChommentsFetcher)
    }

    /**
     * Looks up every row once at construction. The inflated layout must contain all of these ids
     * for the non-null fields to be bound.
     */
    init {

        shareChommentView = view.findViewById(R.id.share_chomment_view)
        reportChommentView = view.findViewById(R.id.report_chomment_view)
        deleteChommentView = view.findViewById(R.id.delete_chomment_view)
        timestampView = view.findViewById(R.id.timestamp_chomment_view)
        banUserView = view.findViewById(R.id.ban_user_view)
        titleTextView = view.findViewById(R.id.title_chomment_text_view)
        titleRightTextView = view.findViewById(R.id.title_chomment_right_text_view)
        titleBelowTextView = view.findViewById(R.id.title_chomment_below_text_view)
    }

    /**
     * Configures this view delegate for displaying a chomment
     * Will configure all click listeners and visibility for the overflow options
     *
     * @param chomment         The chomment to display and configure for
     * @param chommentsFetcher   Used to perform operations upon this chomment, such as delete
     * @param chommentOverflowListener An event listener for click events for the buttons in the menu
     */
    fun configureForChomment(chomment: ChommentModel, chommentsFetcher: ChommentsFetcher,
                             chommentOverflowListener: ChommentOverflowListener, vodStartOffsetSeconds: Int) {
        // Adds the VOD start offset to the chomment's content offset. For example, 90 seconds into
        // the content with a 30-second start offset gives 120, which is widened to `Long` for the
        // HMS formatter.
        val timestamp = chomment.contentOffsetSeconds + vodStartOffsetSeconds
        timestampView.setTitle(context.getString(tv.twitch.android.core.strings.R.string.chomment_jump_to, DateUtil.convertSecondsToHMS(timestamp.toLong())))
        // Only the chomment is passed on; the listener decides how to seek with it.
        timestampView.setOnClickListener { chommentOverflowListener.timestampButtonClicked(chomment) }

        titleTextView.text = context.getString(tv.twitch.android.core.strings.R.string.chomment_overflow_title, getDisplayName(chomment))
        // The same relative date goes into two views, and `refreshTextViewVisibility` decides
        // which one is shown.
        val date = DateUtil.formatRelativeDateString(context, chomment.createdAt)
        titleRightTextView.text = date
        titleBelowTextView.text = date
        refreshTextViewVisibility()
        // Each call replaces the earlier click listeners, so reconfiguring the delegate for
        // another chomment rebinds every row to that chomment.
        shareChommentView.setOnClickListener { chommentOverflowListener.shareButtonClicked(chomment) }
        reportChommentView.setOnClickListener { chommentOverflowListener.reportButtonClicked(chomment) }

        // Moderation rows depend on the fetcher's channel, not on the chomment's author.
        if (channelCapabilitiesFetcher.canModerateChannel(chommentsFetcher.channelModel)) {
            showAndConfigureClickListenersForModerationOptions(chommentsFetcher, chomment, chommentOverflowListener)
        } else {
            // Hiding them explicitly matters because an earlier configure call on this same view
            // may have made them visible.
            hideModerationOptions()
        }
    }

    /**
     * Rotation changes which date view fits, so the visibility is worked out again after the base
     * handling.
     */
    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        refreshTextViewVisibility()
    }

    private fun refreshTextViewVisibility() {
        // Any orientation other than portrait, landscape included, puts the date below the title
        // instead of to its right.
        val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        titleRightTextView.visibility = if (isPortrait) View.VISIBLE else View.GONE
        titleBelowTextView.visibility = if (isPortrait) View.GONE else View.VISIBLE
    }

    private fun hideModerationOptions() {
        deleteChommentView.visibility = View.GONE
        banUserView.visibility = View.GONE
    }

    private fun showAndConfigureClickListenersForModerationOptions(chommentsFetcher: ChommentsFetcher,
                                                                   chomment: ChommentModel,
                                                                   chommentOverflowListener: ChommentOverflowListener) {
        deleteChommentView.visibility = View.VISIBLE
        // Deletion runs only after the user confirms. Cancel simply closes the dialog.
        deleteChommentView.setOnClickListener {
            AlertDialog.Builder(context)
                    .setMessage(tv.twitch.android.core.strings.R.string.confirm_delete_message)
                    .setNegativeButton(tv.twitch.android.core.strings.R.string.cancel, null)
                    .setPositiveButton(tv.twitch.android.core.strings.R.string.delete) { _, _ ->
                        showProgressDialog(tv.twitch.android.core.strings.R.string.deleting_message)

                        // On success, the progress dialog is dismissed, a success toast is shown,
                        // and only then is the listener told the chomment was deleted. On error,
                        // it dismisses and shows a failure toast without notifying the listener.
                        chommentsFetcher.deleteChomment(chomment).async().safeSubscribe(
                                {
                                    hideProgressDialog()
                                    showToastMessage(context.getString(tv.twitch.android.core.strings.R.string.delete_message_success))
                                    chommentOverflowListener.chommentDeleted(chomment)
                                },
                                {
                                    hideProgressDialog()
                                    showToastMessage(context.getString(tv.twitch.android.core.strings.R.string.delete_message_failed))
                                }
                        )
                    }
                    .create()
                    .show()
        }

        banUserView.visibility = View.VISIBLE
        // One ban callback object is built per configure call and reused for every ban click until
        // the next configure.
        val banUserFromChannelListener = InnerBanUserFromChannelListener(chommentsFetcher, chomment, chommentOverflowListener)
        banUserView.setOnClickListener {
            // The localized confirmation string is formatted with the commenter's display name.
            val confirmBan = String.format(context.getString(tv.twitch.android.core.strings.R.string.confirm_ban), getDisplayName(chomment))
            AlertDialog.Builder(context)
                    .setMessage(confirmBan)
                    .setNegativeButton(tv.twitch.android.core.strings.R.string.cancel, null)
                    .setPositiveButton(tv.twitch.android.core.strings.R.string.ban) { _, _ ->
                        showProgressDialog(tv.twitch.android.core.strings.R.string.banning_user)

                        val commenter = chomment.commenter
                        // The ban request goes out only when the commenter has a non-empty id. It
                        // uses the chomment's channel id as an `Int` and the commenter's username.
                        if (commenter.id.isNotEmpty()) {
                            channelCapabilitiesFetcher.banUserFromChannel(chomment.channelId.toInt(), commenter.username, banUserFromChannelListener)
                        }
                    }
                    .create()
                    .show()
        }
    }

    /**
     * If a dialog is already showing, the new message is ignored rather than opening a second
     * dialog.
     */
    private fun showProgressDialog(messageId: Int) {
        if (progressDialog != null) {
            return
        }

        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage(context.getString(messageId))
        progressDialog!!.show()
    }

    /**
     * Can be called when nothing is showing. Clearing the field afterwards lets the next
     * `showProgressDialog` create a new dialog.
     */
    internal fun hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        progressDialog = null
    }

    /**
     * Empty messages, and null ones, since `TextUtils.isEmpty` accepts null, produce no toast.
     */
    internal fun showToastMessage(message: String) {
        if (TextUtils.isEmpty(message)) {
            return
        }

        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The formatter receives both the display name and the username, and picks the text shown in
     * titles, confirmations and ban toasts.
     */
    private fun getDisplayName(chomment: ChommentModel): String {
        return DisplayNameFormatter.internationalizedDisplayName(context, chomment.commenter.displayName, chomment.commenter.username)
    }

    companion object {

        /**
         * Inflates with no parent, so the caller decides where the menu view is attached.
         */
        fun create(context: Context, channelCapabilitiesFetcher: ChannelCapabilitiesFetcher): ChommentsOverflowMenuViewDelegate {
            val view = LayoutInflater.from(context).inflate(R.layout.chomments_overflow_menu, null)
            return ChommentsOverflowMenuViewDelegate(context, view, channelCapabilitiesFetcher)
        }
    }

    /**
     * An inner class, so it can reach the outer delegate's context, progress dialog and toast
     * helpers when the ban result arrives.
     */
    private inner class InnerBanUserFromChannelListener(private val chommentsFetcher: ChommentsFetcher,
                                                        private val chomment: ChommentModel,
                                                        private val chommentOverflowListener: ChommentOverflowListener) : BanUserFromChannelListener {
        /**
         * The progress dialog is dismissed for either outcome. On success, the listener gets the
         * username, the chomment and the fetcher (for refreshing) before the success toast. On
         * failure, only a failure toast naming the user is shown.
         */
        override fun banRequestCompleted(success: Boolean) {
            hideProgressDialog()
            if (success) {
                chommentOverflowListener.banRequestSucceeded(chomment.commenter.username, chomment, chommentsFetcher)
                showToastMessage(String.format(context.getString(tv.twitch.android.core.strings.R.string.ban_user_success), getDisplayName(chomment)))
            } else {
                showToastMessage(String.format(context.getString(tv.twitch.android.core.strings.R.string.ban_user_failure), getDisplayName(chomment)))
            }
        }
    }
}
