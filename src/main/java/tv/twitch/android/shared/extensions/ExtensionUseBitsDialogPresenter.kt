/*
 * Shows a confirmation dialog before an extension spends a viewer's Bits, or an insufficient-funds
 * dialog with a buy action when the balance is too low. A request picks up the cached cheermote
 * helper for the channel, resolves a cheer image for the current balance, waits for that image to
 * load, and then builds the dialog. Both dialog kinds share a spannable title holding the balance
 * and optional image, a highlighted amount in the body, the bound product view, and a cancel
 * button that reports a declined result through the caller's callback. The product view delegate
 * and the buy-Bits listener must be set before a request for them to appear in the dialog.
 */
package tv.twitch.android.shared.extensions

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.dialog.IDismissableView
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.models.extensions.UseBitsConfirmationModel
import tv.twitch.android.models.extensions.UseBitsModalOptions
import tv.twitch.android.models.extensions.UseBitsModalRequestModel
import tv.twitch.android.models.webview.WebViewSource
import tv.twitch.android.shared.bits.cheermote.CheermotesHelper
import tv.twitch.android.shared.bits.cheermote.CheermotesProvider
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class ExtensionUseBitsDialogPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val cheermotesProvider: CheermotesProvider,
    private val spanHelper: ISpanHelper,
) : BasePresenter() {

    /**
     * Holds only the most recently shown dialog, so `onViewDetached` can dismiss it.
     */
    private var dialog: TwitchAlertDialog? = null
    /**
     * Replaced on every request with the helper cached for that payload's channel, and may be
     * null, in which case no cheer images are used.
     */
    private var cheermotesHelper: CheermotesHelper? = null
    private var onBuyBitsClicked: ((StringResource) -> Unit)? = null
    private var bitsProductViewDelegate: ExtensionBitsProductViewDelegate? = null

    fun attachViewDelegate(viewDelegate: ExtensionBitsProductViewDelegate) {
        bitsProductViewDelegate = viewDelegate
    }

    fun handleShowUserBitsDialogRequest(
        model: UseBitsModalRequestModel,
        callback: (UseBitsConfirmationModel) -> Unit
    ) {
        // Requests without options or a payload are ignored: no dialog is shown and the callback
        // is never invoked.
        val payload = model.options?.payload ?: return
        cheermotesHelper = cheermotesProvider.getCachedCheermotesHelper(payload.channelId.toInt())
        loadBitsImageAndShowDialog(payload, callback)
    }

    fun setOnBuyBitsClickListener(onBuyBitsClicked: (StringResource) -> Unit) {
        this.onBuyBitsClicked = onBuyBitsClicked
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Dismisses the open dialog so it does not outlive the detached view.
        dialog?.dismiss()
    }

    private fun loadBitsImageAndShowDialog(
        payload: UseBitsModalOptions.Payload,
        callback: (UseBitsConfirmationModel) -> Unit
    ) {
        // A negative result means the balance cannot cover the cost. For example, a balance of 100
        // and a cost of 300 gives -200, which selects the insufficient-funds dialog.
        val bitsRemaining = payload.bitsBalance - payload.bitsRequired
        // The title image is chosen for the balance, not for the required amount, and the last URL
        // in the returned list is used.
        val bitsImageUrl = cheermotesHelper?.getCheerImageUrlsForAmount(
            "cheer",
            payload.bitsBalance,
            activity
        )?.lastOrNull()

        val completion: () -> Unit = {
            showDialog(bitsRemaining >= 0, payload, callback, bitsImageUrl)
        }
        // When no image URL resolves, the dialog is shown at once without the title image.
        bitsImageUrl?.let {
            loadBitsImage(it, completion)
        } ?: run {
            showDialog(bitsRemaining >= 0, payload, callback)
        }
    }

    private fun showDialog(
        validTransaction: Boolean,
        payload: UseBitsModalOptions.Payload,
        callback: (UseBitsConfirmationModel) -> Unit,
        bitsImageUrl: String? = null
    ) {
        dialog = if (validTransaction) {
            createSpendBitsConfirmationDialog(bitsImageUrl, payload, callback)
        } else {
            createInsufficientFundsDialog(bitsImageUrl, payload, callback)
        }
        dialog?.show()
    }

    private fun createSpendBitsConfirmationDialog(
        bitsImageUrl: String?,
        payload: UseBitsModalOptions.Payload,
        callback: (UseBitsConfirmationModel) -> Unit
    ): TwitchAlertDialog {
        val title = SpannableStringBuilder(activity.getString(R.string.extension_bits_balance))
        appendBitsImageSpannable(title, payload.bitsBalance, bitsImageUrl)

        // With a balance of 500 and a cost of 300, the body shows 200, which is the balance left
        // after spending.
        val bitsRemaining = payload.bitsBalance - payload.bitsRequired
        val body = SpannableStringBuilder(
            activity.getString(R.string.extension_bits_confirm_body, bitsRemaining.toString())
        )
        applyBitsColorSpannable(body, bitsRemaining)
        bindProductViewDelegate(payload)

        val confirmButton = activity.getString(R.string.confirm)

        // Only this button reports a confirmed spend (true, false). Cancelling goes through the
        // passive cancel listener in `buildTwitchDialog`.
        return buildTwitchDialog(title, body, callback, confirmButton) { dialog ->
            callback(UseBitsConfirmationModel(true, false))
            dialog.dismiss()
        }
    }

    private fun createInsufficientFundsDialog(
        bitsImageUrl: String?,
        payload: UseBitsModalOptions.Payload,
        callback: (UseBitsConfirmationModel) -> Unit
    ): TwitchAlertDialog {
        val title = SpannableStringBuilder(activity.getString(R.string.extension_bits_balance))
        appendBitsImageSpannable(title, payload.bitsBalance, bitsImageUrl)

        // This is the shortfall, which is always positive here. A balance of 100 and a cost of 300
        // gives 200, which also picks the plural form of the body text.
        val bitsNeeded = payload.bitsRequired - payload.bitsBalance
        val body = SpannableStringBuilder(
            activity.resources.getQuantityString(
                R.plurals.extension_bits_buy_body,
                bitsNeeded,
                bitsNeeded.toString()
            )
        )
        applyBitsColorSpannable(body, bitsNeeded)

        body.append("\n\n")
        // Adds a tappable "learn more" line two line breaks below the shortfall message.
        appendClickableSpannable(
            body,
            activity.getString(R.string.extension_bits_learn_more),
            "https://blog.twitch.tv/the-next-big-update-for-extensions-is-here-a036151cc309"
        )
        bindProductViewDelegate(payload)

        val buyButton = StringResource.fromStringId(R.string.extension_bits_buy_action)

        // The buy button hands its label resource to the buy-Bits listener and does not invoke the
        // confirmation callback.
        return buildTwitchDialog(title, body, callback, buyButton.getString(activity)) { dialog ->
            onBuyBitsClicked?.invoke(buyButton)
            dialog.dismiss()
        }
    }

    private fun buildTwitchDialog(
        title: CharSequence,
        body: CharSequence,
        callback: (UseBitsConfirmationModel) -> Unit,
        buttonText: String,
        buttonClickAction: (IDismissableView) -> Unit
    ): TwitchAlertDialog {
        val button = TwitchAlertDialogButtonModel.Default(buttonText, clickAction = buttonClickAction)
        val cancelButton = TwitchAlertDialogButtonModel.Default(activity.getString(android.R.string.cancel))
        // The title is passed as text, so `titleRes` is 0. The product view delegate's view, when
        // present, is embedded as custom content.
        return TwitchAlertDialog.create(
            activity = activity,
            title = title,
            titleRes = 0,
            message = body,
            button = button,
            cancelButton = cancelButton,
            passiveCancelClickListener = { callback(UseBitsConfirmationModel(false, false)) },
            customContentViewV2 = bitsProductViewDelegate?.contentView
        )
    }

    private fun bindProductViewDelegate(payload: UseBitsModalOptions.Payload) {
        bitsProductViewDelegate?.let {
            // Unlike the title image, the product view's image is resolved for the required
            // amount.
            val immutableImageUrl = cheermotesHelper?.getCheerImageUrlsForAmount(
                "cheer",
                payload.bitsRequired,
                activity
            )?.lastOrNull()
            it.bind(payload, immutableImageUrl)
        }
    }

    private fun appendBitsImageSpannable(body: SpannableStringBuilder, bitsCount: Int, bitsImageUrl: String?) {
        if (bitsImageUrl != null) {
            // The trailing "." is a one-character placeholder that the image span below covers, so
            // the image renders in its place.
            body.append(" .") // Add . to be replaced by the image
            body.setSpan(
                spanHelper.imageUrlToSpan(activity, bitsImageUrl),
                body.length - 1,
                body.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            body.append(" ")
        }
        body.append(bitsCount.toString())
    }

    private fun applyBitsColorSpannable(body: SpannableStringBuilder, bitsCount: Int) {
        // Finds the first occurrence of the amount's digits. If the digits are not found, indexOf
        // returns -1 and no styling is applied.
        val bitsIndexStart = body.indexOf(bitsCount.toString())
        if (bitsIndexStart in 0 until body.length) {
            body.setSpan(
                StyleSpan(Typeface.BOLD),
                bitsIndexStart,
                bitsIndexStart + bitsCount.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            body.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        activity,
                        ResourcesR.color.text_link
                    )
                ),
                bitsIndexStart,
                bitsIndexStart + bitsCount.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun appendClickableSpannable(
        body: SpannableStringBuilder,
        text: String,
        clickableUrl: String
    ) {
        body.append(text)
        // The URL span covers exactly the text just appended, from its start offset up to the end
        // of the builder.
        body.setSpan(
            spanHelper.createUrlSpan(clickableUrl, activity, WebViewSource.Other, null),
            body.length - text.length,
            body.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    private fun loadBitsImage(bitsImageUrl: String, completion: () -> Unit) {
        // The loaded drawable itself is discarded. The load only delays showing the dialog until
        // the image request finishes, and a failed load still shows it.
        Glide.with(activity)
            .asDrawable()
            .load(bitsImageUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    completion()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    completion()
                }
            })
    }

    companion object
}
