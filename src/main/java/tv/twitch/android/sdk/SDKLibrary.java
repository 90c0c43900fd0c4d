/*
 * Singleton that loads native libraries through ReLinker using the application context, and passes
 * the SDK's JNI thread checker to the base Library.
 */
package tv.twitch.android.sdk;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

import tv.twitch.CoreErrorCode;
import tv.twitch.ErrorCode;
import tv.twitch.Library;
import tv.twitch.android.app.core.ApplicationContext;

public class SDKLibrary extends Library {
    private final Context mContext;

    public static SDKLibrary getInstance() {
        return SingletonHolder.Instance;
    }
    private SDKLibrary(Context context) {
        super(SDKJniThreadChecker.getSdkJniThreadChecker());
        mContext = context;
    }

    @Override
    public ErrorCode loadLibrary(String name) {
        // recursively() also loads the library's native dependencies; the third argument is a
        // version string given to ReLinker.
        ReLinker.recursively().loadLibrary(mContext, name, "51.0.4fd7902f5");
        // Success is returned unconditionally; the load result is not inspected here.
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    private static class SingletonHolder {
        /**
         * Built on the first getInstance call, so ApplicationContext must already hold a context
         * by then.
         */
        private static final SDKLibrary Instance = new SDKLibrary(ApplicationContext.getInstance().getContext());
    }

    public String getVersion() { return GetVersionString(); }
}
