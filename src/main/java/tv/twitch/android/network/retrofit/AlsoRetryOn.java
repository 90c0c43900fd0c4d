package tv.twitch.android.network.retrofit;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Can be applied to an api interface function using retrofit to also retry a
 * request if it fails with the specified response codes.
 *
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AlsoRetryOn {
    /**
     * Extra HTTP status codes that RetryCallAdapterFactory adds to the retry set. An empty array
     * adds nothing.
     */
    int[] value();
}
