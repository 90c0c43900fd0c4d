package tv.twitch.android.core.crashreporter;

/**
 * An error from a GraphQL request that carries what QA needs to see: the query, its errors and the
 * response. A Java interface, so Kotlin callers may read these as properties.
 */
public interface QaGqlErrorHolder {
    String getQuery();

    String getErrors();

    String getResponseString();
}
