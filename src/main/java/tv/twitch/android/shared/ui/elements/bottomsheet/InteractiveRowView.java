/*
 * A selectable row with a title, description, icon, selection mark, loading spinner and separator,
 * inflated into itself from a layout that XML can choose. The constructors read XML attributes
 * into a map. inflateAndInitChildren then inflates the layout, looks up the children and applies
 * that map. Every later state change goes through updateState, which recomputes visibility,
 * typeface and icon choice from mSelected and mIsAlternateIcon. A chosen layout may lack any
 * child, so each access to a child checks for null first.
 */
package tv.twitch.android.shared.ui.elements.bottomsheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import tv.twitch.android.shared.ui.elements.R;

public class InteractiveRowView extends FrameLayout {
    /**
     * Layout used when no attribute map exists; init also records this same layout when the
     * layoutResourceId attribute is unset.
     */
    private static final int DefaultXmlResourceId = R.layout.interactive_row;

    protected TextView mTitleTextView, mDescriptionTextView;
    protected ImageView mIcon;
    protected ImageView mSelectedIcon;
    protected View mSeparator;
    protected ProgressBar mLoadingIndicator;

    private boolean mIsAlternateIcon = false;
    /**
     * Own copy of the selection, read from the selectable styleable in init; isSelected and
     * updateState use it rather than the View flag.
     */
    private boolean mSelected;
    /**
     * Resource ids from the icon and alternateIcon attributes, -1 meaning none; updateState swaps
     * the image only when both are set.
     */
    private int mDefaultIconResId = -1;
    private int mAlternateIconResId = -1;
    /**
     * Tint for the icon while enabled; setEnabled returns to it after showing the disabled colour.
     */
    private @ColorRes
    int colorResource = tv.twitch.android.core.resources.R.color.icon_clickable;

    public InteractiveRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public InteractiveRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Reads the selectable flag, then the row attributes into a map keyed by styleable index, then
     * inflates. Whenever the typed array is obtained, every key is put: an unset attribute is
     * recorded as -1, false, or the default layout or colour. If attrs is null the map stays null.
     * If reading throws, the map is null or only partly filled. Inflation still proceeds with the
     * default layout.
     */
    private void init(@Nullable AttributeSet attrs) {
        HashMap<Integer, Object> xmlAttributes = null;

        try {
            if (attrs != null) {
                TypedArray selectableTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.selectable);
                if (selectableTypedArray != null) {
                    mSelected = selectableTypedArray.getBoolean(R.styleable.selectable_selected, false);
                    selectableTypedArray.recycle();
                }

                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InteractiveRowView);
                if (typedArray != null) {
                    xmlAttributes = new HashMap<>();
                    xmlAttributes.put(R.styleable.InteractiveRowView_android_title, typedArray.getText(R.styleable.InteractiveRowView_android_title));
                    xmlAttributes.put(R.styleable.InteractiveRowView_description, typedArray.getText(R.styleable.InteractiveRowView_description));
                    xmlAttributes.put(R.styleable.InteractiveRowView_android_icon, typedArray.getResourceId(R.styleable.InteractiveRowView_android_icon, -1));
                    xmlAttributes.put(R.styleable.InteractiveRowView_selectedIcon, typedArray.getResourceId(R.styleable.InteractiveRowView_selectedIcon, -1));
                    xmlAttributes.put(R.styleable.InteractiveRowView_alternateIcon, typedArray.getResourceId(R.styleable.InteractiveRowView_alternateIcon, -1));
                    xmlAttributes.put(R.styleable.InteractiveRowView_layoutResourceId, typedArray.getResourceId(R.styleable.InteractiveRowView_layoutResourceId, R.layout.interactive_row));
                    xmlAttributes.put(R.styleable.InteractiveRowView_hideSeparator, typedArray.getBoolean(R.styleable.InteractiveRowView_hideSeparator, false));
                    xmlAttributes.put(R.styleable.InteractiveRowView_iconColor, typedArray.getResourceId(R.styleable.InteractiveRowView_iconColor, tv.twitch.android.core.resources.R.color.icon_clickable));

                    typedArray.recycle();
                }
            }
        } catch (Exception e) {
            // The error is only printed, so a bad attribute leaves the row with defaults instead
            // of failing inflation.
            e.printStackTrace();
        }

        inflateAndInitChildren(xmlAttributes);
    }

    /**
     * Inflates the chosen layout under this view, caches its children, then applies the attribute
     * values. Title and description go through their setters, so updateState already runs during
     * this method before the final call.
     */
    private void inflateAndInitChildren(@Nullable HashMap<Integer, Object> xmlAttributes) {
        int xmlResourceId = DefaultXmlResourceId;
        if (xmlAttributes != null && xmlAttributes.containsKey(R.styleable.InteractiveRowView_layoutResourceId)) {
            xmlResourceId = (int) xmlAttributes.get(R.styleable.InteractiveRowView_layoutResourceId);
        }
        // Because this row is passed as parent and attached, the call returns the row itself, so
        // the lookups below search the newly inflated children.
        View rootView = FrameLayout.inflate(getContext(), xmlResourceId, this);

        mTitleTextView = rootView.findViewById(R.id.title_text_view);
        mDescriptionTextView = rootView.findViewById(R.id.description_text_view);
        mIcon = rootView.findViewById(R.id.icon);
        mSelectedIcon = rootView.findViewById(R.id.selected_icon);
        mLoadingIndicator = rootView.findViewById(R.id.progress_indicator);
        mSeparator = rootView.findViewById(R.id.separator);

        if (xmlAttributes != null) {
            if (xmlAttributes.containsKey(R.styleable.InteractiveRowView_android_title)) {
                CharSequence title = (CharSequence) xmlAttributes.get(R.styleable.InteractiveRowView_android_title);
                setTitle(title);
            }
            if (xmlAttributes.containsKey(R.styleable.InteractiveRowView_description)) {
                CharSequence description = (CharSequence) xmlAttributes.get(R.styleable.InteractiveRowView_description);
                setDescription(description);
            }

            // Icon
            if (mIcon != null) {
                if (xmlAttributes.containsKey(R.styleable.InteractiveRowView_android_icon)) {
                    mDefaultIconResId = (int) xmlAttributes.get(R.styleable.InteractiveRowView_android_icon);
                    // An unset icon attribute arrives as -1, so whatever image the layout XML gave
                    // the icon is kept.
                    if (mDefaultIconResId != -1) {
                        mIcon.setImageResource(mDefaultIconResId);
                    }
                } else {
                    mIcon.setVisibility(View.GONE);
                }
                if (xmlAttributes.containsKey(R.styleable.InteractiveRowView_alternateIcon)) {
                    mAlternateIconResId = (int) xmlAttributes.get(R.styleable.InteractiveRowView_alternateIcon);
                }
                if (xmlAttributes.containsKey(R.styleable.InteractiveRowView_iconColor)) {
                    colorResource = (int) xmlAttributes.get(R.styleable.InteractiveRowView_iconColor);
                }
                // colorResource is only replaced here when the layout has an icon view; setEnabled
                // later overrides this tint.
                mIcon.setColorFilter(ContextCompat.getColor(getContext(), colorResource));
            }
            // Selected icon
            if (mSelectedIcon != null) {
                if (xmlAttributes.containsKey(R.styleable.InteractiveRowView_selectedIcon)) {
                    int iconRes = (int) xmlAttributes.get(R.styleable.InteractiveRowView_selectedIcon);
                    if (iconRes != -1) {
                        mSelectedIcon.setImageResource(iconRes);
                    }
                }
            }
            // Separator
            if (mSeparator != null) {
                if (xmlAttributes.containsKey(R.styleable.InteractiveRowView_hideSeparator)) {
                    boolean shouldHideSeparator = (boolean) xmlAttributes.get(R.styleable.InteractiveRowView_hideSeparator);
                    mSeparator.setVisibility(shouldHideSeparator ? View.GONE : View.VISIBLE);
                }
            }
        }

        // Final pass so visibility and typeface reflect the mSelected value read in init, even
        // when no title or description was set.
        updateState();
    }

    @Override
    public void setSelected(boolean selected) {
        // The View flag is updated too, but isSelected and updateState read mSelected.
        super.setSelected(selected);
        mSelected = selected;
        updateState();
    }

    /**
     * Has a visible effect only when both the default and alternate ids came from XML, since those
     * are the only places they are set.
     */
    public void setIsShowingAlternateIcon(boolean showAlternateIcon) {
        mIsAlternateIcon = showAlternateIcon;
        updateState();
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    public CharSequence getTitle() {
        CharSequence title = null;
        if (mTitleTextView != null) {
            title = mTitleTextView.getText();
        }

        return title;
    }

    /**
     * Re-running updateState makes the title follow its text, e.g. setTitle("") turns the title
     * view GONE and setTitle("Chat") makes it VISIBLE.
     */
    public void setTitle(CharSequence title) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
            updateState();
        }
    }

    public CharSequence getDescription() {
        CharSequence description = null;
        if (mDescriptionTextView != null) {
            description = mDescriptionTextView.getText();
        }

        return description;
    }

    public void setDescription(CharSequence description) {
        if (mDescriptionTextView != null) {
            mDescriptionTextView.setText(description);
            updateState();
        }
    }

    /**
     * Toggles only the spinner; the icon and text keep their visibility.
     */
    public void setLoadingIndicatorVisible(boolean visible) {
        if (mLoadingIndicator == null) {
            return;
        }

        mLoadingIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Derives child state purely from the current fields, so repeated calls are harmless.
     * Selected: icon GONE, selection mark VISIBLE, bold title. Unselected: icon VISIBLE, mark
     * INVISIBLE so it still reserves its space in the layout, normal title.
     */
    private void updateState() {
        // Selected Icon
        if (mSelectedIcon != null) {
            mSelectedIcon.setVisibility(mSelected ? View.VISIBLE : View.INVISIBLE);
        }
        // Icon
        if (mIcon != null) {
            mIcon.setVisibility(mSelected ? View.GONE : View.VISIBLE);
            if (hasValidDefaultAndAlternateIcons()) {
                // Example: default id 10 and alternate id 20 with mIsAlternateIcon true shows 20.
                // With the alternate left at -1, nothing is swapped and the image set during
                // inflation stays.
                mIcon.setImageResource(mIsAlternateIcon ? mAlternateIconResId : mDefaultIconResId);
            }
        }
        if (mTitleTextView != null) {
            // TextUtils.isEmpty treats both null and zero-length text as empty, so either hides
            // the view.
            mTitleTextView.setVisibility(TextUtils.isEmpty(mTitleTextView.getText()) ? View.GONE : View.VISIBLE);
            mTitleTextView.setTypeface(mSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (mDescriptionTextView != null) {
            mDescriptionTextView.setVisibility(TextUtils.isEmpty(mDescriptionTextView.getText()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling fades the whole row to 30% alpha and gives the icon the disabled colour;
        // enabling restores full alpha and colorResource.
        setAlpha(enabled ? 1.0f : 0.3f);
        if (mIcon != null) {
            if (enabled) {
                mIcon.setColorFilter(ContextCompat.getColor(getContext(), colorResource));
            } else {
                mIcon.setColorFilter(ContextCompat.getColor(getContext(), tv.twitch.android.core.resources.R.color.disabled_icon));
            }
        }
    }

    private boolean hasValidDefaultAndAlternateIcons() {
        return mDefaultIconResId != -1 && mAlternateIconResId != -1;
    }
}
