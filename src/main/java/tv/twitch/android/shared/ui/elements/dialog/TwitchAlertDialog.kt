/*
 * Builds a custom Twitch-styled alert dialog on top of an AndroidX AlertDialog and returns it
 * wrapped so callers can show and dismiss it. The public create overloads pass every argument
 * unchanged to createDialog, which merges the many alias parameters into one value per dialog
 * part. It then inflates the content layout, builds the AlertDialog with cancel and dismiss
 * callbacks, and hands both to TwitchAlertDialogViewDelegate. The delegate places the extra body
 * view, then binds the icon, texts, dismiss icon and buttons in that order. Button listeners
 * receive the delegate as an IDismissableView, so they can close the dialog themselves.
 */
package tv.twitch.android.shared.ui.elements.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.models.dialog.IDismissableView
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.models.dialog.TwitchAlertDialogInputModel
import tv.twitch.android.shared.ui.elements.R
import tv.twitch.android.util.ifNotNull

/**
 * The private constructor means instances come only from the companion's create overloads, which
 * pair a built AlertDialog with the delegate already bound to its content view.
 */
class TwitchAlertDialog private constructor(
    private val alertDialog: AlertDialog,
    private val viewDelegate: TwitchAlertDialogViewDelegate
) {

    /**
     * Shows the underlying AlertDialog; all views, texts and listeners were bound in createDialog
     * before this can be called.
     */
    fun show() = alertDialog.show()

    /**
     * Closing this way still runs the onDismiss callback given to create, because it is attached
     * to the AlertDialog through setOnDismissListener.
     */
    fun dismiss() = alertDialog.dismiss()

    /**
     * The three create overloads differ only in the type of their first parameter; Kotlin picks
     * the most specific matching type, and every overload forwards the same arguments to
     * createDialog in the same order.
     */
    companion object {

        /**
         * The parameters after onDismissButtonClick are the other names callers give the same parts
         * of the dialog (see createDialog).
         */
        fun create(
            activity: Activity,
            iconResId: Int? = null,
            iconColorResId: Int? = null,
            title: CharSequence? = null,
            titleGravity: Int = Gravity.CENTER,
            message: CharSequence? = null,
            messageGravity: Int = Gravity.CENTER,
            subtitle: CharSequence? = null,
            subtitleGravity: Int = Gravity.CENTER,
            primaryButtonModel: TwitchAlertDialogButtonModel? = null,
            secondaryButtonModel: TwitchAlertDialogButtonModel.Default? = null,
            expandedText: CharSequence? = null,
            cancelable: Boolean = true,
            onDismiss: (() -> Unit)? = null,
            extraBodyView: View? = null,
            extraBodyViewPosition: ExtraBodyViewPosition = ExtraBodyViewPosition.TOP_OF_DIALOG,
            showDismissButton: Boolean = false,
            onDismissButtonClick: ((IDismissableView) -> Unit)? = null,
            titleRes: Int = 0,
            body: CharSequence? = null,
            description: CharSequence? = null,
            bodyText: CharSequence? = null,
            subtext: CharSequence? = null,
            button: TwitchAlertDialogButtonModel? = null,
            positiveButton: TwitchAlertDialogButtonModel? = null,
            positiveButtonModel: TwitchAlertDialogButtonModel? = null,
            primaryButton: TwitchAlertDialogButtonModel? = null,
            firstButtonModel: TwitchAlertDialogButtonModel? = null,
            inputButtonModel: TwitchAlertDialogButtonModel? = null,
            okayModel: TwitchAlertDialogButtonModel.Default? = null,
            onOkayClicked: (() -> Unit)? = null,
            positiveButtonListener: ((IDismissableView) -> Unit)? = null,
            cancelButton: TwitchAlertDialogButtonModel.Default? = null,
            negativeButton: TwitchAlertDialogButtonModel.Default? = null,
            negativeButtonModel: TwitchAlertDialogButtonModel.Default? = null,
            secondaryButton: TwitchAlertDialogButtonModel.Default? = null,
            secondButtonModel: TwitchAlertDialogButtonModel.Default? = null,
            defaultButtonModel: TwitchAlertDialogButtonModel.Default? = null,
            passiveCancelClickListener: (() -> Unit)? = null,
            contentView: View? = null,
            customContentViewV2: View? = null,
            showCloseButton: Boolean = false,
            onCloseClicked: ((IDismissableView) -> Unit)? = null
        ): TwitchAlertDialog = createDialog(
            activity,
            iconResId,
            iconColorResId,
            title,
            titleGravity,
            message,
            messageGravity,
            subtitle,
            subtitleGravity,
            primaryButtonModel,
            secondaryButtonModel,
            expandedText,
            cancelable,
            onDismiss,
            extraBodyView,
            extraBodyViewPosition,
            showDismissButton,
            onDismissButtonClick,
            titleRes,
            body,
            description,
            bodyText,
            subtext,
            button,
            positiveButton,
            positiveButtonModel,
            primaryButton,
            firstButtonModel,
            inputButtonModel,
            okayModel,
            onOkayClicked,
            positiveButtonListener,
            cancelButton,
            negativeButton,
            negativeButtonModel,
            secondaryButton,
            secondButtonModel,
            defaultButtonModel,
            passiveCancelClickListener,
            contentView,
            customContentViewV2,
            showCloseButton,
            onCloseClicked
        )

        /**
         * The same dialog, for callers that name the context "context".
         */
        fun create(
            context: Context,
            iconResId: Int? = null,
            iconColorResId: Int? = null,
            title: CharSequence? = null,
            titleGravity: Int = Gravity.CENTER,
            message: CharSequence? = null,
            messageGravity: Int = Gravity.CENTER,
            subtitle: CharSequence? = null,
            subtitleGravity: Int = Gravity.CENTER,
            primaryButtonModel: TwitchAlertDialogButtonModel? = null,
            secondaryButtonModel: TwitchAlertDialogButtonModel.Default? = null,
            expandedText: CharSequence? = null,
            cancelable: Boolean = true,
            onDismiss: (() -> Unit)? = null,
            extraBodyView: View? = null,
            extraBodyViewPosition: ExtraBodyViewPosition = ExtraBodyViewPosition.TOP_OF_DIALOG,
            showDismissButton: Boolean = false,
            onDismissButtonClick: ((IDismissableView) -> Unit)? = null,
            titleRes: Int = 0,
            body: CharSequence? = null,
            description: CharSequence? = null,
            bodyText: CharSequence? = null,
            subtext: CharSequence? = null,
            button: TwitchAlertDialogButtonModel? = null,
            positiveButton: TwitchAlertDialogButtonModel? = null,
            positiveButtonModel: TwitchAlertDialogButtonModel? = null,
            primaryButton: TwitchAlertDialogButtonModel? = null,
            firstButtonModel: TwitchAlertDialogButtonModel? = null,
            inputButtonModel: TwitchAlertDialogButtonModel? = null,
            okayModel: TwitchAlertDialogButtonModel.Default? = null,
            onOkayClicked: (() -> Unit)? = null,
            positiveButtonListener: ((IDismissableView) -> Unit)? = null,
            cancelButton: TwitchAlertDialogButtonModel.Default? = null,
            negativeButton: TwitchAlertDialogButtonModel.Default? = null,
            negativeButtonModel: TwitchAlertDialogButtonModel.Default? = null,
            secondaryButton: TwitchAlertDialogButtonModel.Default? = null,
            secondButtonModel: TwitchAlertDialogButtonModel.Default? = null,
            defaultButtonModel: TwitchAlertDialogButtonModel.Default? = null,
            passiveCancelClickListener: (() -> Unit)? = null,
            contentView: View? = null,
            customContentViewV2: View? = null,
            showCloseButton: Boolean = false,
            onCloseClicked: ((IDismissableView) -> Unit)? = null
        ): TwitchAlertDialog = createDialog(
            context,
            iconResId,
            iconColorResId,
            title,
            titleGravity,
            message,
            messageGravity,
            subtitle,
            subtitleGravity,
            primaryButtonModel,
            secondaryButtonModel,
            expandedText,
            cancelable,
            onDismiss,
            extraBodyView,
            extraBodyViewPosition,
            showDismissButton,
            onDismissButtonClick,
            titleRes,
            body,
            description,
            bodyText,
            subtext,
            button,
            positiveButton,
            positiveButtonModel,
            primaryButton,
            firstButtonModel,
            inputButtonModel,
            okayModel,
            onOkayClicked,
            positiveButtonListener,
            cancelButton,
            negativeButton,
            negativeButtonModel,
            secondaryButton,
            secondButtonModel,
            defaultButtonModel,
            passiveCancelClickListener,
            contentView,
            customContentViewV2,
            showCloseButton,
            onCloseClicked
        )

        /**
         * The same dialog, for callers that name the context "dialogContext".
         */
        fun create(
            dialogContext: ContextWrapper,
            iconResId: Int? = null,
            iconColorResId: Int? = null,
            title: CharSequence? = null,
            titleGravity: Int = Gravity.CENTER,
            message: CharSequence? = null,
            messageGravity: Int = Gravity.CENTER,
            subtitle: CharSequence? = null,
            subtitleGravity: Int = Gravity.CENTER,
            primaryButtonModel: TwitchAlertDialogButtonModel? = null,
            secondaryButtonModel: TwitchAlertDialogButtonModel.Default? = null,
            expandedText: CharSequence? = null,
            cancelable: Boolean = true,
            onDismiss: (() -> Unit)? = null,
            extraBodyView: View? = null,
            extraBodyViewPosition: ExtraBodyViewPosition = ExtraBodyViewPosition.TOP_OF_DIALOG,
            showDismissButton: Boolean = false,
            onDismissButtonClick: ((IDismissableView) -> Unit)? = null,
            titleRes: Int = 0,
            body: CharSequence? = null,
            description: CharSequence? = null,
            bodyText: CharSequence? = null,
            subtext: CharSequence? = null,
            button: TwitchAlertDialogButtonModel? = null,
            positiveButton: TwitchAlertDialogButtonModel? = null,
            positiveButtonModel: TwitchAlertDialogButtonModel? = null,
            primaryButton: TwitchAlertDialogButtonModel? = null,
            firstButtonModel: TwitchAlertDialogButtonModel? = null,
            inputButtonModel: TwitchAlertDialogButtonModel? = null,
            okayModel: TwitchAlertDialogButtonModel.Default? = null,
            onOkayClicked: (() -> Unit)? = null,
            positiveButtonListener: ((IDismissableView) -> Unit)? = null,
            cancelButton: TwitchAlertDialogButtonModel.Default? = null,
            negativeButton: TwitchAlertDialogButtonModel.Default? = null,
            negativeButtonModel: TwitchAlertDialogButtonModel.Default? = null,
            secondaryButton: TwitchAlertDialogButtonModel.Default? = null,
            secondButtonModel: TwitchAlertDialogButtonModel.Default? = null,
            defaultButtonModel: TwitchAlertDialogButtonModel.Default? = null,
            passiveCancelClickListener: (() -> Unit)? = null,
            contentView: View? = null,
            customContentViewV2: View? = null,
            showCloseButton: Boolean = false,
            onCloseClicked: ((IDismissableView) -> Unit)? = null
        ): TwitchAlertDialog = createDialog(
            dialogContext,
            iconResId,
            iconColorResId,
            title,
            titleGravity,
            message,
            messageGravity,
            subtitle,
            subtitleGravity,
            primaryButtonModel,
            secondaryButtonModel,
            expandedText,
            cancelable,
            onDismiss,
            extraBodyView,
            extraBodyViewPosition,
            showDismissButton,
            onDismissButtonClick,
            titleRes,
            body,
            description,
            bodyText,
            subtext,
            button,
            positiveButton,
            positiveButtonModel,
            primaryButton,
            firstButtonModel,
            inputButtonModel,
            okayModel,
            onOkayClicked,
            positiveButtonListener,
            cancelButton,
            negativeButton,
            negativeButtonModel,
            secondaryButton,
            secondButtonModel,
            defaultButtonModel,
            passiveCancelClickListener,
            contentView,
            customContentViewV2,
            showCloseButton,
            onCloseClicked
        )

        /**
         * Where a part goes by several names, the first one given in each group below is used.
         */
        private fun createDialog(
            activity: Context,
            iconResId: Int?,
            iconColorResId: Int?,
            title: CharSequence?,
            titleGravity: Int,
            message: CharSequence?,
            messageGravity: Int,
            subtitle: CharSequence?,
            subtitleGravity: Int,
            primaryButtonModel: TwitchAlertDialogButtonModel?,
            secondaryButtonModel: TwitchAlertDialogButtonModel.Default?,
            expandedText: CharSequence?,
            cancelable: Boolean,
            onDismiss: (() -> Unit)?,
            extraBodyView: View?,
            extraBodyViewPosition: ExtraBodyViewPosition,
            showDismissButton: Boolean,
            onDismissButtonClick: ((IDismissableView) -> Unit)?,
            titleRes: Int,
            body: CharSequence?,
            description: CharSequence?,
            bodyText: CharSequence?,
            subtext: CharSequence?,
            button: TwitchAlertDialogButtonModel?,
            positiveButton: TwitchAlertDialogButtonModel?,
            positiveButtonModel: TwitchAlertDialogButtonModel?,
            primaryButton: TwitchAlertDialogButtonModel?,
            firstButtonModel: TwitchAlertDialogButtonModel?,
            inputButtonModel: TwitchAlertDialogButtonModel?,
            okayModel: TwitchAlertDialogButtonModel.Default?,
            onOkayClicked: (() -> Unit)?,
            positiveButtonListener: ((IDismissableView) -> Unit)?,
            cancelButton: TwitchAlertDialogButtonModel.Default?,
            negativeButton: TwitchAlertDialogButtonModel.Default?,
            negativeButtonModel: TwitchAlertDialogButtonModel.Default?,
            secondaryButton: TwitchAlertDialogButtonModel.Default?,
            secondButtonModel: TwitchAlertDialogButtonModel.Default?,
            defaultButtonModel: TwitchAlertDialogButtonModel.Default?,
            passiveCancelClickListener: (() -> Unit)?,
            contentView: View?,
            customContentViewV2: View?,
            showCloseButton: Boolean,
            onCloseClicked: ((IDismissableView) -> Unit)?
        ): TwitchAlertDialog {
            // A titleRes of 0 means no resource and gives null; it is used only when title is
            // null. For example, title = null with titleRes set resolves the string from activity,
            // while title = "Hi" ignores titleRes.
            val title = title ?: titleRes.takeIf { it != 0 }?.let { activity.getString(it) }
            // The first non-null of four names wins. For example, message = null, body = null,
            // description = "Sure?" gives "Sure?" even if bodyText is also set.
            val message = message ?: body ?: description ?: bodyText
            val subtitle = subtitle ?: subtext
            // The okay button also runs onOkayClicked, before its own click listener.
            val okayButton = okayModel?.let { okay ->
                onOkayClicked?.let { onOkay ->
                    okay.copy(clickListener = { dialog ->
                        onOkay()
                        okay.clickListener?.invoke(dialog)
                    })
                } ?: okay
            }
            // A positive listener alone gives an "OK" button that runs it.
            val listenerButton = positiveButtonListener?.let {
                // The button text is the platform's own OK string, resolved through the given
                // context so it follows that context's locale.
                TwitchAlertDialogButtonModel.Default(activity.getString(android.R.string.ok), clickListener = it)
            }
            // The wrapped okay button and the OK listener button are last in this chain, so any
            // explicit button model given under an earlier name replaces them. For example, button
            // = A and okayModel = B gives A, and onOkayClicked is then never attached.
            val primaryButtonModel = primaryButtonModel ?: button ?: positiveButton ?: positiveButtonModel
                ?: primaryButton ?: firstButtonModel ?: inputButtonModel ?: okayButton ?: listenerButton
            // Only Default models can fill the secondary slot; an Input model is accepted only as
            // the primary button.
            val secondaryButtonModel = secondaryButtonModel ?: cancelButton ?: negativeButton
                ?: negativeButtonModel ?: secondaryButton ?: secondButtonModel ?: defaultButtonModel
            // Whichever view wins here is the only one moved into the dialog; the other two are
            // left untouched.
            val extraBodyView = extraBodyView ?: contentView ?: customContentViewV2
            // Either flag is enough to show the dismiss icon. For example, showDismissButton =
            // false with showCloseButton = true shows it.
            val showDismissButton = showDismissButton || showCloseButton
            val onDismissButtonClick = onDismissButtonClick ?: onCloseClicked
            // The layout is inflated before the builder so it can be passed to setView and later
            // to the delegate, which looks up its child views.
            val dialogContentLayout = createDialogContentLayout(activity)
            // Android runs the cancel listener and then the dismiss listener when the dialog is
            // cancelled, so a back press or outside touch runs both passiveCancelClickListener and
            // onDismiss, while a plain dismiss runs only onDismiss.
            val builder = AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setView(dialogContentLayout)
                .setOnDismissListener { onDismiss?.invoke() }
                // Only a cancel (back or a touch outside) runs the passive cancel listener.
                .setOnCancelListener { passiveCancelClickListener?.invoke() }

            // create() builds the dialog without showing it, so all the binding below happens
            // before the caller calls show.
            val alertDialog = builder.create()
            // Building the delegate moves the extra body view into its container right away, in
            // the delegate's init block.
            val delegate = TwitchAlertDialogViewDelegate(
                alertDialog,
                dialogContentLayout,
                extraBodyView,
                extraBodyViewPosition
            )
            // The icon and its tint are resolved through the same context that inflated the
            // layout, so theme and locale match.
            delegate.bindIcon(activity, iconResId, iconColorResId)
            // Each text is hidden when null or blank, so an unmatched alias leaves its view gone
            // rather than empty.
            delegate.bind(title, titleGravity, message, messageGravity, subtitle, subtitleGravity)
            // The dismiss icon does not close the dialog on its own; onDismissButtonClick gets the
            // delegate and must call dismiss itself.
            delegate.bindDismissButton(showDismissButton, onDismissButtonClick)

            // A null primary model leaves the positive button in the state the layout gives it,
            // with no click listener attached.
            primaryButtonModel?.let { delegate.setPrimaryButton(it) }
            // expandedText reaches the dialog only through the secondary button, so without a
            // secondary model it is never shown.
            secondaryButtonModel?.let { delegate.setSecondaryButton(it, expandedText) }

            return TwitchAlertDialog(alertDialog, delegate)
        }

        // The layout is inflated with a null root, so it is not attached anywhere until the
        // builder places it through setView.
        private fun createDialogContentLayout(activity: Context): View {
            return LayoutInflater.from(activity).inflate(
                R.layout.alert_dialog_content_view,
                null
            )
        }
    }

    /**
     * Chooses which of the two containers in the content layout receives the caller's extra body
     * view.
     */
    enum class ExtraBodyViewPosition {

        /**
         * The view goes into the container looked up as extra_dialog_view_container.
         */
        TOP_OF_DIALOG,
        /**
         * The view goes into the container looked up as secondary_extra_dialog_view_container.
         */
        BOTTOM_OF_DIALOG
    }

    /**
     * Holds direct references to every view in the inflated content layout and binds them; as the
     * IDismissableView passed to each click listener, it lets callers close the dialog without
     * holding the AlertDialog.
     */
    class TwitchAlertDialogViewDelegate(
        private val alertDialog: AlertDialog,
        contentView: View,
        view: View?,
        extraBodyViewPosition: ExtraBodyViewPosition
    ) : IDismissableView {

        /**
         * Each view is looked up once, when the delegate is built, from the layout inflated by
         * createDialogContentLayout.
         */
        private val icon: ImageView = contentView.findViewById(R.id.alert_dialog_icon)
        private val titleTextView: TextView = contentView.findViewById(R.id.alert_dialog_title_text)
        private val messageTextView: TextView = contentView.findViewById(R.id.alert_dialog_message_view)
        private val subtitleTextView: TextView = contentView.findViewById(R.id.alert_dialog_subtitle_view)
        private val primaryButton: TextView = contentView.findViewById(R.id.alert_dialog_positive_button)
        private val secondaryButton: TextView = contentView.findViewById(R.id.alert_dialog_expand_button)
        private val expandedTextView: TextView = contentView.findViewById(R.id.alert_dialog_expanded_text)
        /**
         * Internal rather than private because the Input button wrapper and setInputBox both read
         * or configure this field.
         */
        internal val inputTextView: EditText = contentView.findViewById(R.id.alert_dialog_input_text)
        private val progressView: ProgressBar = contentView.findViewById(R.id.alert_dialog_progress_bar)
        private val topOfDialogExtraViewContainer: ViewGroup = contentView.findViewById(R.id.extra_dialog_view_container)
        private val bottomOfDialogExtraViewContainer: ViewGroup = contentView.findViewById(R.id.secondary_extra_dialog_view_container)
        private val dismissButton: ImageView = contentView.findViewById(R.id.alert_dialog_dismiss_icon)

        /**
         * With no extra view, neither container's visibility is changed, so both keep whatever the
         * layout gives them.
         */
        init {
            if (view != null) {
                when (extraBodyViewPosition) {
                    ExtraBodyViewPosition.TOP_OF_DIALOG -> {
                        // The view is handed to removeFromParentAndAddTo along with the chosen
                        // container, and that container is then made visible.
                        view.removeFromParentAndAddTo(topOfDialogExtraViewContainer)
                        topOfDialogExtraViewContainer.visibility = View.VISIBLE
                    }
                    ExtraBodyViewPosition.BOTTOM_OF_DIALOG -> {
                        // Same as the top case, but with the bottom container.
                        view.removeFromParentAndAddTo(bottomOfDialogExtraViewContainer)
                        bottomOfDialogExtraViewContainer.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Without iconResId nothing changes, so the icon keeps the layout's visibility and any
         * iconColorResId is ignored.
         */
        fun bindIcon(context: Context, iconResId: Int?, iconColorResId: Int?) {
            if (iconResId != null) {
                icon.setImageDrawable(context.getDrawable(iconResId))
                // The tint is applied as a color filter on the image, and only when a color
                // resource is given along with the icon.
                iconColorResId.ifNotNull { icon.setColorFilter(ContextCompat.getColor(context, it)) }
                icon.visibility = View.VISIBLE
            }
        }

        /**
         * Each text view gets its visibility, text and gravity together, so the three parts can be
         * aligned independently, for example a centered title over a start-aligned message.
         */
        internal fun bind(
            title: CharSequence?,
            titleGravity: Int,
            message: CharSequence?,
            messageGravity: Int,
            subtitle: CharSequence?,
            subtitleGravity: Int
        ) {
            // A blank string such as "  " counts as absent here, so the title view is hidden even
            // though its text is still set.
            titleTextView.visibility = title.getVisibility()
            titleTextView.text = title
            titleTextView.gravity = titleGravity

            messageTextView.visibility = message.getVisibility()
            messageTextView.text = message
            // A LinkMovementMethod makes link spans in the message clickable; without it, links in
            // the message would not respond to taps.
            messageTextView.movementMethod = LinkMovementMethod()
            messageTextView.gravity = messageGravity

            // The subtitle follows the same null-or-blank rule as the title and message.
            subtitleTextView.visibility = subtitle.getVisibility()
            subtitleTextView.text = subtitle
            subtitleTextView.gravity = subtitleGravity
        }

        /**
         * The click listener is attached even when the icon is hidden, and a null callback makes a
         * click do nothing.
         */
        fun bindDismissButton(showDismissButton: Boolean, onDismissButtonClick: ((IDismissableView) -> Unit)?) {
            dismissButton.visibilityForBoolean(showDismissButton)
            // The delegate itself is passed, so the callback can call dismiss through
            // IDismissableView.
            dismissButton.setOnClickListener { onDismissButtonClick?.invoke(this) }
        }

        /**
         * Closing through the delegate also fires the onDismiss callback set on the builder.
         */
        override fun dismiss() = alertDialog.dismiss()

        /**
         * Hides both buttons and shows the progress bar; nothing in this class makes the buttons
         * visible again afterwards.
         */
        fun showProgress() {
            primaryButton.visibility = View.GONE
            secondaryButton.visibility = View.GONE
            progressView.visibility = View.VISIBLE
        }

        /**
         * Chooses the click behaviour by model type and then shares the styling path; the when has
         * no else branch, so these two cases cover every button model.
         */
        fun setPrimaryButton(buttonModel: TwitchAlertDialogButtonModel) {
            val buttonClickListener: ((IDismissableView) -> Unit)? = when (buttonModel) {
                is TwitchAlertDialogButtonModel.Default -> {
                    // A Default model's listener is used as given and receives the delegate when
                    // the button is clicked.
                    buttonModel.clickListener
                }
                is TwitchAlertDialogButtonModel.Input -> {
                    { dialogViewDelegate ->
                        buttonModel.clickListener?.invoke(dialogViewDelegate, inputTextView.text.toString())
                    }
                }
            }

            // The listener chosen above is passed along with the shared styling fields, so both
            // model types are styled the same way.
            setPrimaryButton(
                text = buttonModel.text,
                onClick = buttonClickListener,
                textColorResId = buttonModel.textColorResId,
                backgroundResId = buttonModel.backgroundResId,
                buttonBackgroundColorResId = buttonModel.buttonBackgroundColorResId
            )

            (buttonModel as? TwitchAlertDialogButtonModel.Input)?.let { inputButtonModel -> setInputBox(inputButtonModel.inputModel) }
        }

        /**
         * Each styling resource is applied only when non-null; otherwise the button keeps the look
         * from the layout.
         */
        private fun setPrimaryButton(
            text: CharSequence?,
            onClick: ((IDismissableView) -> Unit)?,
            @ColorRes textColorResId: Int?,
            @DrawableRes backgroundResId: Int?,
            @ColorRes buttonBackgroundColorResId: Int?
        ) {
            // With null text the button is neither shown nor wired, but an Input model still gets
            // its input box set up afterwards in the public overload.
            if (text == null) return

            primaryButton.visibility = View.VISIBLE
            primaryButton.text = text
            textColorResId?.let { resId ->
                primaryButton.setTextColor(ContextCompat.getColor(primaryButton.context, resId))
            }
            backgroundResId?.let { resId ->
                primaryButton.background = ContextCompat.getDrawable(primaryButton.context, resId)
            }
            // The tint is set after the background, so it colours whichever drawable the button
            // ends up with, from backgroundResId or from the layout.
            buttonBackgroundColorResId?.let {
                primaryButton.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        primaryButton.context,
                        it
                    )
                )
            }

            // The primary button never closes the dialog by itself; the listener must call dismiss
            // on the delegate it receives.
            primaryButton.setOnClickListener { onClick?.invoke(this) }
        }

        /**
         * Only Default models are accepted here, and expandedText is passed along because this
         * button is what reveals it.
         */
        fun setSecondaryButton(buttonModel: TwitchAlertDialogButtonModel.Default, expandedText: CharSequence?) {
            setSecondaryButton(
                text = buttonModel.text,
                onClick = buttonModel.clickListener,
                textColorResId = buttonModel.textColorResId,
                backgroundResId = buttonModel.backgroundResId,
                expandedText = expandedText
            )
        }

        /**
         * The secondary button, unlike the primary, takes no background tint, and its click both
         * runs the caller's listener and then either toggles the expanded text or closes the
         * dialog.
         */
        private fun setSecondaryButton(
            text: CharSequence?,
            onClick: ((IDismissableView) -> Unit)?,
            @ColorRes textColorResId: Int?,
            @DrawableRes backgroundResId: Int?,
            expandedText: CharSequence?
        ) {
            // Null text leaves the button hidden and unwired, so the expanded text can never be
            // revealed.
            if (text == null) return

            secondaryButton.visibility = View.VISIBLE
            // The expanded text is set even when null; its view's visibility changes only through
            // toggleExpandVisibility.
            expandedTextView.text = expandedText

            secondaryButton.text = text
            textColorResId?.let { resId ->
                secondaryButton.setTextColor(ContextCompat.getColor(secondaryButton.context, resId))
            }
            backgroundResId?.let { resId ->
                secondaryButton.background = ContextCompat.getDrawable(secondaryButton.context, resId)
            }

            // With expandedText "Details", the first click runs onClick and shows the text, and
            // the second runs onClick again and hides it; with null expandedText, one click runs
            // onClick and then closes the dialog.
            secondaryButton.setOnClickListener {
                // The caller's listener always runs first, before any toggle or dismissal.
                onClick?.invoke(this)

                // Toggles the expanded text when there is one, otherwise closes the dialog
                expandedText?.let { toggleExpandVisibility() }
                    ?: return@setOnClickListener alertDialog.dismiss()
            }
        }

        /**
         * Called only for Input models, after the primary button is styled; each setting comes
         * straight from the input model.
         */
        private fun setInputBox(model: TwitchAlertDialogInputModel) = with(inputTextView) {
            visibility = View.VISIBLE
            hint = model.hintText
            inputType = model.inputType
            imeOptions = model.imeOptions
            maxLines = model.maxLines
            // setLines fixes the box height at maxLines lines. For example, maxLines = 3 gives a
            // box three lines tall that does not grow past three.
            setLines(model.maxLines)
        }

        /**
         * Shared by the three text views in bind: null, empty or whitespace-only text gives GONE,
         * anything else VISIBLE.
         */
        private fun CharSequence?.getVisibility() = if (this.isNullOrBlank()) View.GONE else View.VISIBLE

        /**
         * Flips the expanded text between VISIBLE and GONE, then resizes the window to fit the new
         * content.
         */
        private fun toggleExpandVisibility() {
            val isExpandedViewVisible = expandedTextView.visibility == View.VISIBLE
            expandedTextView.visibility = if (isExpandedViewVisible) View.GONE else View.VISIBLE

            // Resetting the window to WRAP_CONTENT lets the dialog grow or shrink to fit once the
            // expanded text is shown or hidden; the safe call skips this when the dialog has no
            // window.
            alertDialog.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
