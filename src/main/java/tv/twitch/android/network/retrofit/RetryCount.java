package tv.twitch.android.network.retrofit;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Can be applied to an api interface function using retrofit to
 * set how many times a request can be retried. (Defaults to 3 if
 * not specified)
 *
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RetryCount {
    /**
     * Maximum retries handed to RequestErrorHandler. Only enqueued calls retry; execute() never
     * does.
     */
    int value();
}
