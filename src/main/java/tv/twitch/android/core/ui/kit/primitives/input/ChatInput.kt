/*
 * Builds a chat entry row on top of Input. The shared edit text fills the remaining width and is
 * followed by a bits button and an emotes button, each a square icon with a start margin. The
 * keyboard action is set to send. Each button is shown or hidden by its enabled flag, which the
 * XML constructor reads from attributes that default to true. The focus and text hooks do nothing,
 * so apart from Input's background swap the row does not react to typing or focus.
 */
package tv.twitch.android.core.ui.kit.primitives.input

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.ui.kit.R
import tv.twitch.android.core.ui.kit.util.useAttributes

class ChatInput : Input {

    /**
     * Based on this property, the visibility of Bits button in this composite will be updated.
     */
    var isBitsPickerEnabled: Boolean = true
        set(value) {
            // The initial true is stored without running this setter, which matches the image
            // view's default visible state.
            bitsPickerImageView.visibilityForBoolean(value)

            field = value
        }

    /**
     * Based on this property, the visibility of Emotes button in this composite will be updated.
     */
    var isEmotesPickerEnabled: Boolean = true
        set(value) {
            emotesPickerImageView.visibilityForBoolean(value)

            field = value
        }

    /**
     * Created in property initializers after Input's constructor has run, so both views exist
     * before this class's constructor body adds them and applies the attributes.
     */
    private val bitsPickerImageView: AppCompatImageView = createBitsPickerView()
    private val emotesPickerImageView: AppCompatImageView = createEmotePickerView()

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

        // Children are added in row order: text field, bits, emotes. Input never adds its edit
        // text itself, so this call is what puts it in the row.
        addView(inputEditText, createDefaultInputLayoutParams())
        addView(
            bitsPickerImageView,
            LayoutParams(iconSize, iconSize).apply {
                marginStart = resources.getDimensionPixelSize(ResourcesR.dimen.default_margin)
            }
        )
        addView(
            emotesPickerImageView,
            LayoutParams(iconSize, iconSize).apply {
                marginStart = resources.getDimensionPixelSize(ResourcesR.dimen.default_margin)
            }
        )

        // Gives the keyboard a send action for the single-line field.
        inputEditText.imeOptions = EditorInfo.IME_ACTION_SEND

        useAttributes(attrs, R.styleable.ChatInput) {
            // A missing hint attribute reads as -1 and leaves the edit text's hint untouched.
            val hintRes = getResourceId(R.styleable.ChatInput_chatInputHint, -1)
            if (hintRes != -1) {
                hint = resources.getString(hintRes)
            }
            isBitsPickerEnabled = getBoolean(R.styleable.ChatInput_chatInputBitsEnabled, true)
            isEmotesPickerEnabled = getBoolean(R.styleable.ChatInput_chatInputEmotesEnabled, true)
        }
    }

    private fun createBitsPickerView(): AppCompatImageView = AppCompatImageView(context).apply {
        contentDescription = resources.getString(StringsR.string.content_description_bits_chat_input)
        setImageResource(ResourcesR.drawable.ic_bits)
        // Both buttons get the active icon tint once, at creation. Nothing later changes it,
        // because the focus and text hooks here are empty.
        imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.search_input_active_icon_tint
                )
            )
    }

    private fun createEmotePickerView(): AppCompatImageView = AppCompatImageView(context).apply {
        contentDescription = resources.getString(StringsR.string.content_description_emotes_chat_input)
        setImageResource(ResourcesR.drawable.ic_emotes)
        imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.search_input_active_icon_tint
                )
            )
    }

    /**
     * There is no need for any updates on focus change in the [ChatInput].
     */
    override fun onFocusChange(focused: Boolean) {
        // not implement
    }

    /**
     * There is no need for any updates on text change in the [ChatInput].
     */
    override fun onTextChange(newText: CharSequence?) {
        // not implement
    }
}
