// Stand-in for MessageLevel of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; modules start and stop locally (README, Stand-ins).
package tv.twitch;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 */
public enum MessageLevel {
    TTV_ML_DEBUG,
    TTV_ML_INFO,
    TTV_ML_WARNING,
    TTV_ML_ERROR,
    TTV_ML_NONE
}
