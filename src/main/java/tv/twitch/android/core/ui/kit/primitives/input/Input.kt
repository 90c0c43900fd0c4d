/*
 * Lays out a horizontal row, which is LinearLayout's default orientation, around one borderless
 * single-line edit text whose text and hint it exposes. The constructor pads the row, sets its
 * default background, makes it focusable and wires the listeners. Clicking the row focuses the
 * edit text. A focus change swaps the row between its default and active backgrounds and then
 * calls onFocusChange. Every text change calls onTextChange. Subclasses must add inputEditText to
 * the row themselves, using createDefaultInputLayoutParams so that it takes the free width.
 */
package tv.twitch.android.core.ui.kit.primitives.input

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.ui.kit.R

abstract class Input : LinearLayout {

    protected val inputEditText: AppCompatEditText = createInputEditText()

    /**
     * The text that drawing in this view.
     */
    var inputText: CharSequence?
        get() = inputEditText.text
        set(value) {
            // Setting text here runs the TextWatcher, so subclasses also receive onTextChange for
            // text set in code.
            inputEditText.setText(value)
        }

    /**
     * The hint that drawing in this view.
     */
    var hint: CharSequence
        get() = inputEditText.hint
        set(value) {
            inputEditText.hint = value
        }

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
        // Listeners are attached here, before any subclass fields are initialized. The hooks may
        // use those fields, so this constructor must not change the text or focus.
        initDefaultLayoutParams()
    }

    /**
     * Intercept the [requestFocus] to focus the [inputEditText].
     * If the layout doesn't request a focus, the input field will not display a cursor and a keyboard.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?) =
        inputEditText.requestFocus(direction, previouslyFocusedRect)

    /**
     * This method is being called when the focus has changed.
     */
    protected abstract fun onFocusChange(focused: Boolean)

    /**
     * This method is being called when the new text is replaced in the [inputEditText].
     */
    protected abstract fun onTextChange(newText: CharSequence?)

    private fun initListeners() {
        setOnClickListener { inputEditText.requestFocus() }
        // The background is swapped before the subclass hook runs, so the hook sees the row
        // already showing its focus state.
        inputEditText.setOnFocusChangeListener { _, focused ->
            updateBackgroundFocus(focused)

            onFocusChange(focused)
        }
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // not implement
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not implement
            }

            // Only onTextChanged is forwarded, and s is the whole new text, not just the changed
            // range.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChange(s)
            }
        })
    }

    /**
     * Creates a default layout params for an input.
     */
    protected fun createDefaultInputLayoutParams(): LayoutParams {
        val margin = resources.getDimensionPixelSize(ResourcesR.dimen.default_margin)
        // Width 0 with weight 1 lets the edit text take whatever width remains after the
        // fixed-size icons.
        return LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            marginStart = margin
            marginEnd = margin
            gravity = Gravity.CENTER_VERTICAL
            weight = 1f
        }
    }

    private fun createInputEditText() = AppCompatEditText(context).apply {
        typeface = ResourcesCompat.getFont(context, ResourcesR.font.roobert_regular)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(ResourcesR.dimen.font_title))
        // ID_NULL removes the edit text's own background, and zero padding removes its insets, so
        // the row's background and padding alone frame the field.
        setBackgroundResource(ResourcesCompat.ID_NULL)
        setPadding(0, 0, 0, 0)
        inputType = InputType.TYPE_CLASS_TEXT
        maxLines = 1
        setTextColor(ContextCompat.getColor(context, ResourcesR.color.text_base))
        setHintTextColor(ContextCompat.getColor(context, R.color.search_input_inactive_tint))
        // setAutofillHints exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setAutofillHints(
                View.AUTOFILL_HINT_NAME,
                View.AUTOFILL_HINT_USERNAME
            )
        }
    }

    private fun initDefaultLayoutParams() {
        val margin = resources.getDimensionPixelSize(ResourcesR.dimen.default_margin)
        setPadding(margin, margin, margin, margin)
        background = ContextCompat.getDrawable(context, R.drawable.input_default_background)
        isFocusable = true
        // The row itself can take focus, and its requestFocus override still forwards focus to the
        // edit text.
        isFocusableInTouchMode = true

        initListeners()
    }

    /**
     * Update view background depends on the focus.
     */
    private fun updateBackgroundFocus(focus: Boolean) {
        val backgroundRes = if (focus) {
            R.drawable.input_active_background
        } else {
            R.drawable.input_default_background
        }
        setBackgroundResource(backgroundRes)
    }
}
