/*
 * Builds a search row on top of Input: a search icon, the shared edit text with a wider start
 * margin, and a clear button, with the keyboard action set to search. The clear button shows only
 * while there is text. Clicking it empties the field and then calls onClearClicked. Both icons
 * share one tint, which is recomputed on every text or focus change from whether the field is
 * focused or holds text.
 */
package tv.twitch.android.core.ui.kit.primitives.input

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.visibilityForBooleanInvisible
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.ui.kit.R
import tv.twitch.android.core.ui.kit.util.useAttributes

class SearchInput : Input {

    private val searchImageView: AppCompatImageView = createSearchIcon()
    private val clearImageView: AppCompatImageView = createCancelButton()

    /**
     * The click listeners that will be invoked when the cancel button is clicked.
     */
    var onClearClicked: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val iconSize = resources.getDimensionPixelSize(ResourcesR.dimen.icon_square_side_default)

        addView(searchImageView, LayoutParams(iconSize, iconSize))
        addView(
            inputEditText,
            createDefaultInputLayoutParams().apply {
                // Replaces the default start margin with default_margin_double to space the field
                // from the search icon. The end margin stays default_margin.
                marginStart = resources.getDimensionPixelSize(ResourcesR.dimen.default_margin_double)
            })
        addView(clearImageView, LayoutParams(iconSize, iconSize))

        inputEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH

        clearImageView.setOnClickListener {
            // Clearing the text first runs onTextChange, which hides this button, so the callback
            // sees an empty field. With no callback set, only the text is cleared.
            inputText = ""
            onClearClicked?.invoke()
        }

        useAttributes(attrs, R.styleable.SearchInput) {
            val hintRes = getResourceId(R.styleable.SearchInput_searchInputHint, -1)
            if (hintRes != -1) {
                hint = resources.getString(hintRes)
            }
        }
    }

    override fun onTextChange(newText: CharSequence?) {
        // Shown only for non-empty text. For example, typing one character shows it, and deleting
        // that character hides it again.
        clearImageView.visibilityForBooleanInvisible(!newText.isNullOrEmpty())
        // Focus is read from the edit text because text can change while the field is unfocused,
        // such as when inputText is set in code.
        updateIconTint(inputEditText.hasFocus())
    }

    override fun onFocusChange(focused: Boolean) {
        updateIconTint(focused)
    }

    private fun createSearchIcon() = AppCompatImageView(context).apply {
        // The search icon cannot take focus, which leaves focus to the edit text.
        isFocusable = false
        isFocusableInTouchMode = false
        setImageResource(ResourcesR.drawable.ic_search)
        imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.search_input_inactive_tint)
        )
    }

    private fun createCancelButton() = AppCompatImageView(context).apply {
        contentDescription = resources.getString(StringsR.string.content_description_clear_text_input)
        setImageResource(R.drawable.input_clear_icon)
        imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.search_input_inactive_tint)
        )
        // Starts as INVISIBLE, which still takes up its space in the row, until text appears.
        this.visibility = View.INVISIBLE
    }

    /**
     * Updates the icon tint for [searchImageView] and [clearImageView].
     *
     * @param focused `true` if the input field currently has the input focus, `false` otherwise.
     */
    private fun updateIconTint(focused: Boolean) {
        // Focus always gives the active tint. When unfocused, empty text gives the inactive tint
        // and any text keeps the active one, so a filled search stays highlighted after focus
        // leaves.
        val iconTint = when {
            focused -> {
                ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.search_input_active_icon_tint)
                )
            }
            inputText.isNullOrEmpty() -> {
                ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.search_input_inactive_tint)
                )
            }
            else -> {
                ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.search_input_active_icon_tint)
                )
            }
        }

        searchImageView.imageTintList = iconTint
        clearImageView.imageTintList = iconTint
    }
}
