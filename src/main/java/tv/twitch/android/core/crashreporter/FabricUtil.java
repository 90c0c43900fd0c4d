/*
 * Records app state in the CrashReporter singleton: string keys for the video backend, navtag,
 * fragment tag, player state and EGL version, plus a user id and name, breadcrumb log lines and
 * non-fatal exceptions. Instance methods read the current user from a TwitchAccountManager, which
 * Dagger or create() supplies. The static helpers go straight to CrashReporter. Each non-fatal
 * helper writes an error line through Logger, records the message key as a breadcrumb, and then
 * reports the throwable, in that order.
 */
package tv.twitch.android.core.crashreporter;

import android.util.Size;

import javax.inject.Inject;

import tv.twitch.android.core.crash.reporter.R;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.NavTag;
import tv.twitch.android.routing.routers.NavTagManager;
import tv.twitch.android.util.LogArg;
import tv.twitch.android.util.LogTag;
import tv.twitch.android.util.Logger;

public class FabricUtil {
    private TwitchAccountManager mAccountManager;

    /**
     * Builds its own TwitchAccountManager for callers that do not go through dependency injection.
     */
    public static FabricUtil create() {
        return new FabricUtil(new TwitchAccountManager());
    }

    @Inject
    FabricUtil(TwitchAccountManager accountManager) {
        this.mAccountManager = accountManager;
    }

    public void tagVideoBackend(String backend) {
        CrashReporter.INSTANCE.setString("active_video_backend", backend);
    }

    /**
     * Both branches write the id and name keys, so after a logout the previous user's values are
     * replaced by "0" and "Anonymous User" rather than left in place.
     */
    public void tagFabricUserInfo() {
        if (this.mAccountManager.isLoggedIn()) {
            CrashReporter.INSTANCE.setUserIdentifierForDebugBuilds(String.valueOf(this.mAccountManager.getUserId()));
            CrashReporter.INSTANCE.setUserNameForDebugBuilds(this.mAccountManager.getUsername());
            return;
        }
        CrashReporter.INSTANCE.setUserIdentifierForDebugBuilds("0");
        CrashReporter.INSTANCE.setUserNameForDebugBuilds("Anonymous User");
    }

    public void tagFabricFragmentInfo(String tag, boolean leaving) {
        NavTag currentPath = NavTagManager.INSTANCE.getCurrentPath();
        // The navtag key is skipped when there is no current path, so it keeps whatever value was
        // last written.
        if (currentPath != null) {
            CrashReporter.INSTANCE.setString("active_navtag", currentPath.medium() + " :: " + currentPath.content());
        }
        // The key receives the tag exactly as passed, null included; the "null" text below only
        // replaces it in the breadcrumb argument.
        CrashReporter.INSTANCE.setString("active_fragment_tag", tag);
        if (tag == null) {
            tag = "null";
        }
        if (leaving) {
            CrashReporter.INSTANCE.log(R.string.leaving_fragment_x, new LogArg.Safe(tag));
        } else {
            CrashReporter.INSTANCE.log(R.string.entering_fragment_x, new LogArg.Safe(tag));
        }
    }

    public void tagPlayerVisibility(String playerStatus) {
        CrashReporter.INSTANCE.setString("player_state", playerStatus);
    }

    public void logNo720pPreviewLargerThanViewportException(Size largerThan, Size usingSize) {
        CrashReporter.INSTANCE.logException(new No720pPreviewLargerThanViewportException(largerThan, usingSize));
    }

    public void logAuthError(String tokenHash) {
        CrashReporter.INSTANCE.logException(new Throwable("Got 401 error for User : " + this.mAccountManager.getUserId()));
    }

    /**
     * The Logger line uses the safe message for the key, followed by the throwable's toString.
     */
    public static void logNonFatalException(Throwable throwable, int key) {
        CrashReporter crashReporter = CrashReporter.INSTANCE;
        Logger.e(crashReporter.getSafeLogMessage(key) + ": " + throwable);
        crashReporter.log(key);
        crashReporter.logException(throwable);
    }

    /**
     * The local Logger line is built with getUnsafeLogMessage and the arguments, but the crash
     * breadcrumb records only the key, with no arguments.
     */
    public static void logNonFatalExceptionArgs(Throwable throwable, int key, LogArg... args) {
        CrashReporter crashReporter = CrashReporter.INSTANCE;
        Logger.e(crashReporter.getUnsafeLogMessage(key, args) + ": " + throwable);
        crashReporter.log(key);
        crashReporter.logException(throwable);
    }

    /**
     * The RuntimeException's message comes from getSafeLogMessage with the arguments. It is then
     * passed to logNonFatalExceptionArgs, so the same call logs it locally, adds the breadcrumb
     * and reports it.
     */
    public static void logNonFatalRuntimeExceptionArgs(int key, LogArg... args) {
        CrashReporter crashReporter = CrashReporter.INSTANCE;
        logNonFatalExceptionArgs(new RuntimeException(crashReporter.getSafeLogMessage(key, args)), key, args);
    }

    public void logNoEglDisplay() {
        CrashReporter.INSTANCE.log(R.string.make_current_without_display);
    }

    public static void tagEglVersion(int majorVersion) {
        CrashReporter.INSTANCE.setString("egl_version", String.valueOf(majorVersion));
    }

    /**
     * The constructor writes its message to Logger under the FABRIC_UTIL tag every time it is
     * built. For Size values 1280x720 and 960x540 the message reads "No 16:9 preview larger than
     * or equal to 1280x720, using 960x540".
     */
    private static class No720pPreviewLargerThanViewportException extends Exception {
        No720pPreviewLargerThanViewportException(Size largerThan, Size usingSize) {
            super("No 16:9 preview larger than or equal to " + largerThan + ", using " + usingSize);
            Logger.e(LogTag.FABRIC_UTIL, getMessage());
        }
    }
}
