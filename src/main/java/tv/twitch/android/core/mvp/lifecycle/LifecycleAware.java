package tv.twitch.android.core.mvp.lifecycle;

/**
 * An object that follows a screen's lifecycle: active while the screen is shown, told when its view
 * goes away, when the configuration changes and when it is destroyed for good.
 * A Java interface, so Kotlin callers may read {@code isActive()} as the property {@code isActive}.
 */
public interface LifecycleAware {
    boolean isActive();

    void onActive();

    void onInactive();

    void onViewDetached();

    void onDestroy();

    void onConfigurationChanged();
}
