/*
 * Binds a NoContentConfig onto an inflated placeholder layout. The constructor applies the config
 * once, and updateNoContentConfig can later apply a new one to the same views. Each part is shown
 * only when its content is present, and colors change only for nonzero ids. The button needs both
 * text and a listener, and its click handler reads the current listener field, so setListener can
 * swap the callback without rebinding anything else.
 */
package tv.twitch.android.shared.ui.elements.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.ActivityUtil
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.ui.elements.R
import tv.twitch.android.util.StringUtils

class NoContentViewDelegate(context: Context, root: View, config: NoContentConfig)
    : BaseViewDelegate(context, root) {

    private val wrapper: LinearLayout = root.findViewById(R.id.container)
    private val noResultsImage: ImageView = root.findViewById(R.id.no_results_image)
    private val noResultsTitle: TextView = root.findViewById(R.id.no_results_title)
    private val noResultsBody: TextView = root.findViewById(R.id.no_results_text)
    private val noResultsButtonCallToAction: TextView = root.findViewById(R.id.no_results_button_cta)

    private var listener: (()->Unit)? = null

    init {
        updateNoContentConfig(config)
    }

    fun updateNoContentConfig(config: NoContentConfig) {
        // A null rect leaves the existing padding in place, so padding from an earlier config is
        // kept rather than reset.
        config.padding?.let { rect ->
            contentView.setPadding(rect.left, rect.top, rect.right, rect.bottom)
        }
        noResultsTitle.visibilityForBoolean(!StringUtils.isEmpty(config.title))
        config.title?.let { title ->
            noResultsTitle.text = title
            // A zero color keeps whatever text color the view already had, including one set by a
            // previous config.
            if (config.titleColor != 0) {
                noResultsTitle.setTextColor(ContextCompat.getColor(context, config.titleColor))
            }
        }

        noResultsBody.visibilityForBoolean(!StringUtils.isEmpty(config.body))
        config.body?.let { body ->
            noResultsBody.text = body
            if (config.bodyColor != 0) {
                noResultsBody.setTextColor(ContextCompat.getColor(context, config.bodyColor))
            }
        }

        listener = config.listener
        // For example, buttonText "Refresh" with a null listener leaves the button hidden.
        val shouldShowButton = !StringUtils.isEmpty(config.buttonText) && listener != null
        noResultsButtonCallToAction.visibilityForBoolean(shouldShowButton)
        config.buttonText?.let { buttonText ->
            noResultsButtonCallToAction.text = buttonText
        }
        if (shouldShowButton && config.buttonTextColor != 0) {
            noResultsButtonCallToAction.setTextColor(ContextCompat.getColor(context, config.buttonTextColor))
        }

        // The image is visible for any nonzero id, but a resource is loaded only for a positive id
        // and only while ActivityUtil reports the context as valid.
        noResultsImage.visibilityForBoolean(config.drawableRes != 0)
        if (config.drawableRes > 0 && !ActivityUtil.isContextInvalid(context)) {
            noResultsImage.setImageResource(config.drawableRes)
        }

        // The lambda reads the field when clicked, so a later setListener call takes effect
        // without reattaching it.
        noResultsButtonCallToAction.setOnClickListener {
            listener?.invoke()
        }

        (wrapper.layoutParams as FrameLayout.LayoutParams).apply {
            // The cast requires the wrapper's parent to be a FrameLayout. Assigning the params
            // back makes the view lay out again with the new gravity.
            gravity = config.gravity
            wrapper.layoutParams = this
        }
    }

    fun setListener(listener: (()->Unit)?) {
        this.listener = listener
        // Uses the text already on the button, which is set only when a config had non-null
        // buttonText.
        noResultsButtonCallToAction.visibilityForBoolean(listener != null && noResultsButtonCallToAction.text.isNotEmpty())
    }

    companion object {
        /**
         * Inflates without attaching, so the caller is responsible for adding the view to a
         * parent.
         */
        fun create(inflater: LayoutInflater, container: ViewGroup?, config: NoContentConfig) : NoContentViewDelegate {
            return NoContentViewDelegate(inflater.context,
                    inflater.inflate(R.layout.no_content_view_delegate, container, false),
                    config)
        }
    }
}
