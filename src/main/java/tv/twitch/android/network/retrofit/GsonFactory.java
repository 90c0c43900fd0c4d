/*
 * Builds a Gson that maps Java field names to lower-case underscore JSON keys, so errorCode
 * becomes error_code.
 */
package tv.twitch.android.network.retrofit;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonFactory {
    public static Gson create() {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    }
}
