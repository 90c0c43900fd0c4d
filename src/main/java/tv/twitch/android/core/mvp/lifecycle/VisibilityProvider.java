package tv.twitch.android.core.mvp.lifecycle;

/**
 * Tells whether the host (fragment or activity) is currently visible to the user.
 */
public interface VisibilityProvider {
    boolean isVisible();
}
