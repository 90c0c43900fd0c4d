/*
 * Inflates or binds the compact follow button layout and hands out typed references to its root,
 * its icon and its label. Both inflate overloads end in bind, which looks up each required child
 * by ID and throws if one is absent. The root LinearLayout is stored twice: as the private root
 * returned by getRoot and as the public followButtonCompact field, so both refer to the same view.
 */
package tv.twitch.android.shared.ui.elements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.shared.ui.elements.R;

/**
 * Holds the views of the compact follow button: its icon and its label.
 */
public final class FollowButtonCompactBinding implements ViewBinding {
    public final LinearLayout followButtonCompact;
    public final ImageView followIcon;
    public final TextView followText;
    private final LinearLayout rootView;

    private FollowButtonCompactBinding(LinearLayout rootView, LinearLayout followButtonCompact, ImageView followIcon, TextView followText) {
        this.rootView = rootView;
        this.followButtonCompact = followButtonCompact;
        this.followIcon = followIcon;
        this.followText = followText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FollowButtonCompactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FollowButtonCompactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand afterwards means bind
        // always gets the layout's own root, not the parent that LayoutInflater returns when it
        // attaches.
        View root = inflater.inflate(R.layout.follow_button_compact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FollowButtonCompactBinding bind(View rootView) {
        int id = R.id.follow_icon;
        ImageView followIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (followIcon != null) {
            id = R.id.follow_text;
            TextView followText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (followText != null) {
                LinearLayout root = (LinearLayout) rootView;
                return new FollowButtonCompactBinding(root, root, followIcon, followText);
            }
        }
        // Reached when either lookup returns null; id still holds the last ID searched, so the
        // message names the missing child, e.g. follow_text when the icon was found but the label
        // was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
