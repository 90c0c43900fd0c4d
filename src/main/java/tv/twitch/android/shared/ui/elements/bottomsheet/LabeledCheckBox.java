/*
 * A text label with a check icon that shows only while selected. The constructors read XML
 * attributes but hold them in fields, because the children do not exist yet. onFinishInflate
 * inflates default content if the XML gave none, applies the held text and size once, and sets the
 * icon visibility from the selection flag.
 */
package tv.twitch.android.shared.ui.elements.bottomsheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import tv.twitch.android.shared.ui.elements.R;

/**
 * Composite-view class that will display an optional checkmark and a text-label.
 */
@Deprecated
public class LabeledCheckBox extends FrameLayout {
    private TextView mTextView;
    private ImageView mIcon;

    /**
     * Selection lives only here: setSelected does not pass it to View, and isSelected returns this
     * field.
     */
    private boolean mSelected = false;

    /**
     * Held from XML until onFinishInflate, where null text and a size of 0 mean "not given"; both
     * are cleared after being applied.
     */
    private CharSequence mRequestedText = null;
    private float mRequestedTextSizePx = 0;

    public LabeledCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LabeledCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LabeledCheckBox);

                TypedArray selectableArray = getContext().obtainStyledAttributes(attrs, R.styleable.selectable);
                mSelected = selectableArray.getBoolean(R.styleable.selectable_selected, false);
                selectableArray.recycle();
                mRequestedText = typedArray.getText(R.styleable.LabeledCheckBox_text);
                mRequestedTextSizePx = typedArray.getDimension(R.styleable.LabeledCheckBox_textSize, 0);
            }
            finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children written inside the tag in XML are kept, and the default content is inflated
        // only when there are none. Content without the checkbox_label or checkbox_icon ids leaves
        // the fields null, so the setters and updateState do nothing.
        if (getChildCount() == 0) {
            inflate(getContext(), R.layout.label_check_box_content, this);
        }

        mTextView = findViewById(R.id.checkbox_label);
        mIcon = findViewById(R.id.checkbox_icon);

        if (mTextView != null) {
            if (mRequestedText != null) {
                mTextView.setText(mRequestedText);
                mRequestedText = null;
            }
            if (mRequestedTextSizePx != 0) {
                // The dimension was already resolved to pixels by getDimension, so it is applied
                // in pixel units to avoid scaling it twice.
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRequestedTextSizePx);
                mRequestedTextSizePx = 0;
            }
        }

        updateState();
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
        updateState();
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    public void setText(@StringRes int resId) {
        setText(getContext().getResources().getText(resId));
    }

    /**
     * Has no effect before onFinishInflate, while mTextView is still null.
     */
    public void setText(CharSequence text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }

    public CharSequence getText() {
        CharSequence text = null;
        if (mTextView != null) {
            text = mTextView.getText();
        }

        return text;
    }

    private void updateState() {
        if (mIcon != null) {
            mIcon.setVisibility(mSelected ? View.VISIBLE : View.GONE);
        }
    }
}
