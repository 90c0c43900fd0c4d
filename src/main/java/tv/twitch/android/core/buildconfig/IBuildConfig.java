package tv.twitch.android.core.buildconfig;

/**
 * The build's identity: its version and whether debug options are on. A Java interface, so Kotlin
 * callers may read {@code versionName} or call {@code getVersionName()}.
 */
public interface IBuildConfig {
    String getVersionName();

    int getVersionCode();

    boolean isDebugConfigEnabled();
}
