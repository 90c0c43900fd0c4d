package tv.twitch.android.shared.ui.elements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.shared.ui.elements.R;

/**
 * Holds the views of the bottom sheet host layout: the dimming background and the sheet.
 */
public final class BottomSheetBehaviorCoordinatorLayoutBinding implements ViewBinding {
    public final FrameLayout background;
    public final FrameLayout bottomSheet;
    public final CoordinatorLayout bottomSheetBehaviorCoordinatorLayout;
    private final CoordinatorLayout rootView;

    private BottomSheetBehaviorCoordinatorLayoutBinding(CoordinatorLayout rootView, FrameLayout background, FrameLayout bottomSheet, CoordinatorLayout bottomSheetBehaviorCoordinatorLayout) {
        this.rootView = rootView;
        this.background = background;
        this.bottomSheet = bottomSheet;
        this.bottomSheetBehaviorCoordinatorLayout = bottomSheetBehaviorCoordinatorLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetBehaviorCoordinatorLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetBehaviorCoordinatorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_behavior_coordinator_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetBehaviorCoordinatorLayoutBinding bind(View rootView) {
        int id = R.id.background;
        FrameLayout background = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.bottom_sheet;
            FrameLayout bottomSheet = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet != null) {
                CoordinatorLayout root = (CoordinatorLayout) rootView;
                return new BottomSheetBehaviorCoordinatorLayoutBinding(root, background, bottomSheet, root);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
