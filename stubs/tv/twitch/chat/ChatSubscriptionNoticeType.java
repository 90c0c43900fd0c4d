// Stand-in for ChatSubscriptionNoticeType of the native streaming SDK's chat binding (tv.twitch.chat), outside code this
// build does not have: written from the app's calls; chat joins nothing (README, Stand-ins).
package tv.twitch.chat;

/*
 * Stand-in for the native streaming SDK's chat binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 */
public enum ChatSubscriptionNoticeType {
    Sub,
    Resub,
    SubGift,
    SubMassGift,
    Charity,
    ExtendSub,
    Unknown
}
