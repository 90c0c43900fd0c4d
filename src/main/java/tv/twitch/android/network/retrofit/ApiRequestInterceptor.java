/*
 * Rewrites every outgoing OkHttp request to carry app-wide headers before passing it down the
 * chain. It adds a client id, a default Accept value, the user's OAuth token when one exists, the
 * locale's language code, a device id and the app version. It also adds failure-injection and
 * tracing headers when the chaos helper asks for them. The original request is left unchanged; a
 * rebuilt copy is sent on through chain.proceed.
 */
package tv.twitch.android.network.retrofit;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tv.twitch.android.app.core.ApplicationContext;
import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.core.device.locale.LocaleUtil;
import tv.twitch.android.core.user.UserAccountProvider;
import tv.twitch.android.network.NetworkUtil;
import tv.twitch.android.util.Logger;
import tv.twitch.android.util.StringUtils;
import tv.twitch.android.util.ThrowableUtil;
import tv.twitch.android.util.UniqueDeviceIdentifier;

public class ApiRequestInterceptor implements Interceptor {

    /**
     * These URL fragments are matched with contains, so "resumewatching/user" matches anywhere in
     * the URL. A matching request still gets the OAuth header even when it looks like a signed
     * image upload.
     */
    private final Set<String> authRequests = new HashSet<>(
            Collections.singletonList("resumewatching/user"));
    private final UserAccountProvider mUserAccountProvider;
    private final IBuildConfig buildConfig;

    @Inject
    public ApiRequestInterceptor(UserAccountProvider userAccountProvider, IBuildConfig buildConfig) {
        this.mUserAccountProvider = userAccountProvider;
        this.buildConfig = buildConfig;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        // addHeader appends rather than replaces, so a header the caller already set would be sent
        // twice. Accept is the only header that is checked before it is added.
        builder.addHeader("Client-ID", "YOUR_TWITCH_CLIENT_ID");

        // Only add the accept header if the request hasn't already specified one
        if (original.header("Accept") == null) {
            builder.addHeader("Accept", "application/vnd.twitchtv.v3+json");
        }

        // The token is sent only when it is non-empty and the request is either not a signed
        // upload or is one listed in authRequests. Even then it is left off while the passport API
        // is mocked.
        if (!StringUtils.isEmpty(mUserAccountProvider.getAuthToken())
                && (!isS3ImageUpload(original) || requiresAuth(original))) {
            if (!NetworkUtil.INSTANCE.isMockingPassportApi()) {
                builder.addHeader("Authorization", String.format("OAuth %s", mUserAccountProvider.getAuthToken()));
            }
        }

        builder.addHeader("Accept-Language", LocaleUtil.create().getApiLanguageCodeFromLocale());

        // A failure to read the device id is caught and passed to ThrowableUtil.throwInDebug. If
        // that call returns, the request carries on without X-Device-ID.
        try {
            builder.addHeader("X-Device-ID", UniqueDeviceIdentifier.getInstance().getUniqueID(
                    ApplicationContext.getInstance().getContext()));
        } catch (Exception ex) {
            ThrowableUtil.throwInDebug(ex, "Trying to send invalid device ID as request header");
        }

        ChaosModeHelper chaosHelper = ChaosModeHelper.INSTANCE;
        // A null value means no failure injection. Otherwise the service name is logged and sent
        // in the Fail header.
        String failForService = chaosHelper.getServiceToFail();
        if (failForService != null) {
            Logger.d("Resilience test | Simulating failure for " + failForService);
            builder.addHeader("Fail", failForService);
        }

        if (chaosHelper.getTracingEnabled()) {
            builder.addHeader("Twitch-Trace", "extensions");
        }

        // For example, a version code of 1234 produces "mobile; Android/1234".
        builder.addHeader("Api-Consumer-Type", "mobile; Android/" + buildConfig.getVersionCode());
        builder.addHeader("X-App-Version", BuildConfigUtil.INSTANCE.getVersionNumber());

        Request request = builder.build();
        return chain.proceed(request);
    }

    private boolean isS3ImageUpload(Request request) {
        // All three conditions must hold: the method is PUT, there is a body, and the URL contains
        // the AWS4-HMAC-SHA256 signature marker. A GET to such a URL does not count.
        return request.method().equals("PUT") && request.body() != null
                && request.url().toString().contains("AWS4-HMAC-SHA256");
    }

    private boolean requiresAuth(Request request) {
        // This is a linear scan over a one-element set. Any match short-circuits to true.
        for (String authRequest : authRequests) {
            if (request.url().toString().contains(authRequest)) {
                return true;
            }
        }
        return false;
    }
}
