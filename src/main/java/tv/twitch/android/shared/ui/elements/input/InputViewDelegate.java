package tv.twitch.android.shared.ui.elements.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate;
import tv.twitch.android.shared.ui.elements.R;

/**
 * A labelled text field with an explanation line below it that turns into the error message when
 * the field is in error, plus error and loading icons.
 */
public class InputViewDelegate extends BaseViewDelegate {

    protected final EditText input;
    protected final TextView inputLabel;
    protected final TextView explanationText;
    protected final ImageView errorIcon;
    protected final View loadingIcon;

    /** The explanation shown while the field has focus and no error. */
    protected String explanationTextString;
    /** The message shown while the field is in error. */
    protected String errorExplanation;

    private boolean hasError;
    private int labelResId;
    private View.OnFocusChangeListener externalFocusChangeListener;

    public InputViewDelegate(Context context, View root) {
        super(context, root);
        input = root.findViewById(R.id.input);
        inputLabel = root.findViewById(R.id.input_label);
        explanationText = root.findViewById(R.id.explanation_text);
        errorIcon = root.findViewById(R.id.error_icon);
        loadingIcon = root.findViewById(R.id.loading_icon);
        input.setOnFocusChangeListener((view, hasFocus) -> {
            updateBorderAndExplanationState(hasFocus);
            if (externalFocusChangeListener != null) {
                externalFocusChangeListener.onFocusChange(view, hasFocus);
            }
        });
        explanationText.setVisibility(View.GONE);
    }

    public String getText() {
        return input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);
    }

    public int getLabel() {
        return labelResId;
    }

    public void setLabel(int labelResId) {
        this.labelResId = labelResId;
        setLabel(getContext().getString(labelResId));
    }

    public void setLabel(String label) {
        inputLabel.setText(label);
        inputLabel.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setLabelStyle(int styleResId) {
        TextViewCompat.setTextAppearance(inputLabel, styleResId);
    }

    public int getInputType() {
        return input.getInputType();
    }

    public void setInputType(int inputType) {
        input.setInputType(inputType);
    }

    public void setExplanationText(String text) {
        explanationTextString = text;
        updateBorderAndExplanationState(input.hasFocus());
    }

    public boolean getHasError() {
        return hasError;
    }

    public void setError(boolean hasError) {
        setError(hasError, null);
    }

    /**
     * Puts the field in or out of error; [message] is shown below it while in error.
     */
    public void setError(boolean hasError, String message) {
        this.hasError = hasError;
        errorExplanation = hasError ? message : null;
        loadingIcon.setVisibility(View.GONE);
        errorIcon.setVisibility(hasError ? View.VISIBLE : View.GONE);
        updateBorderAndExplanationState(input.hasFocus());
    }

    /**
     * Shows the loading icon in place of the error icon, for example while the input is checked.
     */
    public void showLoading() {
        errorIcon.setVisibility(View.GONE);
        loadingIcon.setVisibility(View.VISIBLE);
    }

    public void setEnabled(boolean enabled) {
        input.setEnabled(enabled);
    }

    public void requestFocus() {
        input.requestFocus();
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        externalFocusChangeListener = listener;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    /**
     * Calls [listener] with the new text after every change.
     */
    public void addTextChangedListener(Function1<? super CharSequence, Unit> listener) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.invoke(s);
            }
        });
    }

    /**
     * Makes the field a button: typing is off and a tap runs [listener] (for example to open a
     * picker that fills the field).
     */
    public void overrideTextInputClickListener(View.OnClickListener listener) {
        input.setFocusable(false);
        input.setFocusableInTouchMode(false);
        input.setCursorVisible(false);
        input.setOnClickListener(listener);
    }

    /**
     * Runs [action] when the keyboard's done key is pressed in the field.
     */
    public void setKeyboardDoneAction(Function0<Unit> action) {
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener((view, actionId, event) -> {
            boolean enterPressed = event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_DONE || enterPressed) {
                action.invoke();
                return true;
            }
            return false;
        });
    }

    /**
     * Shows the error message while in error, the explanation while focused, and nothing
     * otherwise.
     */
    protected void updateBorderAndExplanationState(boolean hasFocus) {
        if (hasError) {
            if (errorExplanation != null) {
                explanationText.setText(errorExplanation);
                explanationText.setTextColor(ContextCompat.getColor(getContext(), R.color.input_view_error_text));
            }
            explanationText.setVisibility(errorExplanation == null ? View.GONE : View.VISIBLE);
            input.setActivated(true);
        } else if (hasFocus) {
            if (explanationTextString != null) {
                explanationText.setText(explanationTextString);
                explanationText.setTextColor(ContextCompat.getColor(getContext(), R.color.input_view_explanation_text));
            }
            explanationText.setVisibility(explanationTextString == null ? View.GONE : View.VISIBLE);
            input.setActivated(false);
        } else {
            explanationText.setVisibility(View.GONE);
            input.setActivated(false);
        }
    }
}
