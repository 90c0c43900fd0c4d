/*
 * Binds the bottom overlay controls layout to typed fields. bind() takes an already inflated root
 * and looks up each of the eleven required children by id in a fixed order. Only when all of them
 * are found does it build the binding through the private constructor, passing the root view as
 * both rootView and bottomOverlayControls. If any lookup returns null, bind() stops and throws,
 * naming the id that was not found. There is no inflate method, so the view comes from elsewhere,
 * such as PlayerControlOverlayBinding.bind().
 */
package tv.twitch.android.shared.player.overlay.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.shared.player.overlay.R;

public final class BottomPlayerOverlayControlsBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind() passes the root layout for both.
     */
    public final ConstraintLayout bottomOverlayControls;
    public final ImageView fullscreenButton;
    public final TextView playerModeLabel;
    public final TextView progressText;
    public final ImageView rotateButton;
    public final ImageView showChatOverlayButton;
    public final TextView streamStatsText;
    public final ImageView streamTypeIndicator;
    public final TextView streamTypeLabel;
    public final Chronometer streamUptimeLabel;
    public final SwitchCompat togglePlayerMode;
    public final ImageView videoDebugInfoButton;
    /**
     * Returned by getRoot(). Because it is private, outside code reaches the root through
     * getRoot() or bottomOverlayControls.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind(), after every argument has passed its null check.
     */
    private BottomPlayerOverlayControlsBinding(ConstraintLayout rootView, ConstraintLayout bottomOverlayControls, ImageView fullscreenButton, TextView playerModeLabel, TextView progressText, ImageView rotateButton, ImageView showChatOverlayButton, TextView streamStatsText, ImageView streamTypeIndicator, TextView streamTypeLabel, Chronometer streamUptimeLabel, SwitchCompat togglePlayerMode, ImageView videoDebugInfoButton) {
        this.rootView = rootView;
        this.bottomOverlayControls = bottomOverlayControls;
        this.fullscreenButton = fullscreenButton;
        this.playerModeLabel = playerModeLabel;
        this.progressText = progressText;
        this.rotateButton = rotateButton;
        this.showChatOverlayButton = showChatOverlayButton;
        this.streamStatsText = streamStatsText;
        this.streamTypeIndicator = streamTypeIndicator;
        this.streamTypeLabel = streamTypeLabel;
        this.streamUptimeLabel = streamUptimeLabel;
        this.togglePlayerMode = togglePlayerMode;
        this.videoDebugInfoButton = videoDebugInfoButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BottomPlayerOverlayControlsBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException instead of the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId is updated before each lookup. When a lookup fails, it still holds the id just
        // tried, so the throw at the end can report it.
        int missingId = R.id.fullscreen_button;
        // findChildViewById returns null when no matching view is found. If a view with this id
        // has a different type, the cast throws ClassCastException instead.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (imageView != null) {
            missingId = R.id.player_mode_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textView != null) {
                missingId = R.id.progress_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (textView2 != null) {
                    missingId = R.id.rotate_button;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, missingId);
                    if (imageView2 != null) {
                        missingId = R.id.show_chat_overlay_button;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, missingId);
                        if (imageView3 != null) {
                            missingId = R.id.stream_stats_text;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (textView3 != null) {
                                missingId = R.id.stream_type_indicator;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                if (imageView4 != null) {
                                    missingId = R.id.stream_type_label;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (textView4 != null) {
                                        missingId = R.id.stream_uptime_label;
                                        Chronometer chronometer = (Chronometer) ViewBindings.findChildViewById(view, missingId);
                                        if (chronometer != null) {
                                            missingId = R.id.toggle_player_mode;
                                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, missingId);
                                            if (switchCompat != null) {
                                                missingId = R.id.video_debug_info_button;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                                if (imageView5 != null) {
                                                    // Argument order must match the constructor's
                                                    // parameter order. The root layout appears twice, as
                                                    // rootView and as bottomOverlayControls.
                                                    return new BottomPlayerOverlayControlsBinding(constraintLayout, constraintLayout, imageView, textView, textView2, imageView2, imageView3, textView3, imageView4, textView4, chronometer, switchCompat, imageView5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here. For example, if rotate_button is absent,
        // missingId still holds R.id.rotate_button, and getResourceName turns it into that entry's
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
