/*
 * Gathers String constants, named as keys for Intent extras and Bundles, so that the code writing
 * an entry and the code reading it refer to one field instead of repeating a literal. Each field
 * is initialized with a literal, so Java treats it as a compile-time constant and copies it into
 * every class that reads it. A changed value therefore takes effect only in classes recompiled
 * against it. Keys match by exact string: two fields with one value name one entry, and values
 * that differ only in case or an underscore name different entries.
 */
package tv.twitch.android.util;

/**
 * This class contains the key strings for intent extras.
 */
public class IntentExtras {


    /**
     * Holds the same string as ParcelableChannelModel. If both are put into one Bundle they
     * address one entry, and the later put replaces the earlier. StringChannelName is a separate
     * key, "channelName".
     */
    public static final String ChromecastChannelName = "channel";
    /**
     * Differs from StringQuality, which is "quality_name", so a value stored under one is not
     * found under the other.
     */
    public static final String ChromecastQuality = "quality";
    public static final String ChromecastViews = "views";
    /**
     * Snake case "channel_id" is a different key from IntegerChannelId's "channelId", so reading
     * with the wrong constant finds nothing.
     */
    public static final String ChromecastChannelId = "channel_id";
    /**
     * Likewise distinct from StringClipId, "clipId".
     */
    public static final String ChromecastClipId = "clip_id";
    /**
     * Likewise distinct from StringVodId, "vodId".
     */
    public static final String ChromecastVodId = "vod_id";
    /**
     * Uses an underscore, like the Chromecast id keys above, unlike the camel case keys that
     * follow.
     */
    public static final String BundleChromecastMediaInfo = "media_info";
    public static final String BooleanFromBackgroundAudio = "fromBackgroundAudio";
    public static final String BooleanFromDeepLink = "fromDeepLink";
    public static final String BooleanFromBranchLink = "fromBranchLink";
    public static final String BooleanFromPip = "fromPip";
    public static final String BooleanFromPushNotification = "fromPushNotification";
    public static final String BooleanSafetyReport = "safetyReport";
    /**
     * The value keeps the type word, "booleanFromTwitchGuard", while neighbours such as
     * BooleanFromPip drop it ("fromPip"). A key therefore cannot be derived from its field name by
     * one rule.
     */
    public static final String BooleanFromTwitchGuard = "booleanFromTwitchGuard";
    public static final String BooleanShrinkPlayerOnOpen = "shrinkPlayerOnOpen";
    public static final String ArrayClipIds = "arrayClipIds";
    public static final String BooleanFromProfileHome = "fromProfileHome";
    public static final String BooleanCollapseActionBar = "collapseActionBar";
    public static final String CommerceProductType = "commerceProductType";
    /**
     * Same string as SerializableContentType further down, so both names address one Bundle entry
     * whatever value type each caller stores there.
     */
    public static final String ContentType = "contentType";
    /**
     * Capitalized like the field name. Keys are case sensitive, so "entryPoint" would be a
     * different entry.
     */
    public static final String EntryPoint = "EntryPoint";
    public static final String IntegerChannelId = "channelId";
    public static final String StringReferrer = "referrer";
    public static final String StringChannelName = "channelName";
    public static final String LastCommercialIdString = "lastCommercialId";
    public static final String RecommendationInfo = "recommendationInfo";
    public static final String RecommendationRequestIdString = "recommendationRequestIdString";
    public static final String StringUrl = "url";
    public static final String IntClipPositionMs = "clipPosition";
    /**
     * Of the four VodFragmentContentType strings, "pastBroadcasts", "highlights" and "premieres"
     * are plural and "upload" is singular, so a comparison against them needs the exact form.
     */
    public static final String VodFragmentContentTypePastBroadcast = "pastBroadcasts";
    public static final String VodFragmentContentTypeHighlight = "highlights";
    public static final String VodFragmentContentTypeUpload = "upload";
    public static final String VodFragmentContentTypePastPremieres = "premieres";
    public static final String StringClipId = "clipId";
    public static final String StringGameName = "game";
    public static final String StringCategoryId = "categoryId";
    /**
     * Stored as "selectedCategory", not "category"; StringCategoryId uses "categoryId".
     */
    public static final String ParcelableCategory = "selectedCategory";
    public static final String BooleanAnimateUp = "animateUp";
    public static final String StringVideoRequestPlayerType = "videoRequestPlayerType";
    public static final String StringProfileScope = "profileScope";
    public static final String StringDisplayName = "displayName";
    public static final String StringScreenName = "screenName";
    public static final String StringSubscreenName = "subscreenName";
    public static final String BooleanLaunchPlayerChatOnly = "launchPlayerChatOnly";
    public static final String BooleanForceLiveTheatre = "forceLiveTheatre";
    public static final String ParcelableSelectedTags = "selectedTags";
    public static final String ParcelableDisplayedTags = "displayedTags";
    public static final String ParcelableVodModel = "vodModel";
    public static final String VodSectionHeader = "sectionHeader";
    public static final String ParcelableProfileQuery = "profileQuery";
    /**
     * Uses the bare "stream", while SerializableStreamType uses "streamType".
     */
    public static final String ParcelableStreamModel = "stream";
    public static final String ParcelableClipModel = "clipModel";
    /**
     * Shares "channel" with ChromecastChannelName, so the two cannot hold separate values in one
     * Bundle.
     */
    public static final String ParcelableChannelModel = "channel";
    /**
     * The value has a lowercase v after "parcelable", unlike the field name, so code should use
     * this constant rather than retype the key.
     */
    public static final String ParcelableVideoPlayArgsBundle = "parcelablevideoPlayArgsBundle";
    public static final String ParcelableChannelInfo = "channelInfo";
    public static final String BooleanForceLaunchPlayer = "forceLaunchPlayer";
    public static final String BooleanShouldShowAds = "shouldShowAds";
    public static final String IntVodPositionMs = "vodPosition";
    public static final String IntegerArrayListSubscriberEmotes = "subscriberEmotes";
    public static final String IntItemPosition = "itemPosition";
    public static final String IntRowPosition = "rowPosition";
    /**
     * This value and StringVerticalItemPage's both keep the "string" prefix of their field names,
     * unlike most keys here.
     */
    public static final String StringVerticalId = "stringVerticalId";
    public static final String StringVerticalItemPage = "stringVerticalItemPage";
    public static final String IntDestinationOrdinal = "destinationOrdinal";
    public static final String BooleanDelayLoadingHomeFragment = "delayLoadingHomeFragment";
    public static final String ParcelableAudioAdsContext = "parcelableAudioAdsContext";
    public static final String ParcelableCategoryLauncherModel = "parcelableCategoryLauncherModel";
    public static final String ParcelableContentList = "parcelableContentList";
    public static final String BooleanIsSigningUp = "isSigningUp";
    public static final String ParcelableClipRawStatusModel = "clipRawStatusModel";
    public static final String StringRequestId = "stringRequestId";
    /**
     * Same value as ContentType, so the two address one Bundle entry.
     */
    public static final String SerializableContentType = "contentType";
    public static final String StringContent = "content";
    public static final String StringMedium = "medium";
    public static final String StringProfileImageUrl = "profileImageUrl";
    public static final String StringEventId = "eventId";
    public static final String ParcelableNavTag = "parcelableNavTag";
    public static final String StringUser = "user";
    public static final String ParcelableUserReportInfo = "userReportInfo";
    public static final String StringReportContentId = "reportContentId";
    public static final String ReportContentType = "reportContentType";
    /**
     * The value is the plain "reportReason", paired with "reportDescription" below. Neither value
     * contains the rest of its field name.
     */
    public static final String StringNetzDGReason = "reportReason";
    public static final String StringNetzDGDescription = "reportDescription";
    public static final String StringThreadId = "threadId";
    public static final String StringChommentId = "chommentId";
    public static final String StringReportTargetId = "reportTargetId";
    public static final String StringVodId = "vodId";

    public static final String ParcelableViewInfo = "viewInfo";
    public static final String BooleanShow2fa = "show2fa";
    public static final String TwoFactorAuthPhoneNumber = "2faPhoneNumber";
    /**
     * PhoneNumberVerified, SettingsDestination, UsernameResetToken and UsernameResetName keep a
     * capital first letter in their values, matching their field names. StringPasswordResetToken
     * is lowercase "passwordResetToken".
     */
    public static final String PhoneNumberVerified = "PhoneNumberVerified";

    public static final String SerializableLoginSource = "loginSource";

    public static final String StringLoginUsername = "loginUsername";
    public static final String StringLoginPassword = "loginPassword";
    public static final String ParcelableLoginRequestInfoModel = "loginRequestInfoModel";
    public static final String BooleanShouldAuthWithCurrentUser = "shouldAuthWithCurrentUser";
    public static final String StringEmailAddress = "emailAddress";
    public static final String BooleanIsPrivileged = "isPrivileged";
    public static final String BooleanSettingsLaunchedDirectly = "settingsLaunchedDirectly";
    public static final String SettingsDestination = "SettingsDestination";
    public static final String PasswordResetAccount = "passwordResetAccount";
    public static final String StringPasswordResetToken = "passwordResetToken";
    public static final String BooleanFromPasswordReset = "fromPasswordReset";
    public static final String VerifyAccountDestination = "verifyAccountDestination";
    public static final String ForgotPasswordDestination = "forgotPasswordDestination";
    public static final String UsernameResetToken = "UsernameResetToken";
    public static final String UsernameResetName = "UsernameResetName";

    /**
     * These four values use snake case ending in "_content", unlike the camel case keys around
     * them, and none equals ContentType's "contentType".
     */
    public static final String ContentTypeClips = "clips_content";
    public static final String ContentTypeGames = "games_content";
    public static final String ContentTypeChannels = "channels_content";
    public static final String ContentTypeActivity = "activity_content";

    public static final String StringNotificationId = "notificationId";
    public static final String StringNotificationText = "notificationText";
    public static final String StringNotificationType = "notificationType";

    public static final String CookieConsentDetailPageKey = "cookieConsentDetailPageKey";

    public static final String OBSelectedGames = "OBSelectedGames";
    public static final String StringPlaybackSessionId = "playbackSessionId";

    public static final String SubscriptionScreen = "subscriptionScreen";
    public static final String BooleanIsSubscribed = "isSubscribed";
    public static final String BooleanToSubscribe = "toSubscribe";

    public static final String ParcelableGameCampaigns = "parcelableGameCampaigns";
    public static final String StringDropCampaignId = "stringDropCampaignId";
    public static final String ParcelableDropDetailsModel = "parcelableDropDetailsModel";
    /**
     * ParcelableCollectionModel is "collection" and ParcelableCollectionVodModel is
     * "collectionItem"; neither value mentions a model.
     */
    public static final String ParcelableCollectionModel = "collection";
    public static final String ParcelableCollectionVodModel = "collectionItem";
    public static final String StringTitle = "title";
    public static final String BooleanShowReportFragment = "showReportFragment";
    public static final String ScheduleSegmentItem = "scheduleSegmentItem";
    public static final String StringScheduleId = "scheduleId";
    public static final String ParcelableFilterTag = "filterTag";
    public static final String SerializableStreamType = "streamType";
    /**
     * The value is "tagModel", distinct from StringTagId's "tagId" and ParcelableFilterTag's
     * "filterTag".
     */
    public static final String ParcelableTag = "tagModel";
    public static final String SerializableTagScope = "tagScope";
    public static final String ParcelableEmoteCardTrackingMetadata = "parcelableEmoteCardTrackingMetadata";
    public static final String ParcelableParentNavTag = "parcelableParentNavTag";
    public static final String ParcelableUserEducationDialogConfig = "parcelableUserEducationDialogConfig";
    public static final String ParcelableCommunityPointsEarnings = "parcelableCommunityPointsEarnings";
    public static final String StringCollectionId = "collectionId";
    public static final String StringTrackingId = "trackingId";
    public static final String StringCommunityPointsName = "stringCommunityPointsName";
    public static final String StringPredictionEventId = "stringPredictionEventId";
    public static final String StringSearchSrpItemTrackingId = "stringSearchSrpItemTrackingId";
    public static final String StringCollectionSessionId = "collectionSessionId";
    public static final String StringStreamCategory = "streamCategory";
    public static final String StringStreamName = "streamName";
    public static final String ParcelableProfileResponseModel = "parcelableProfileResponseModel";
    public static final String ShouldVerifyEmailAfterLogin = "shouldVerifyEmailAfterLogin";
    /**
     * The value, "shouldGoBackToEmailVerifyScreen", is worded differently from the field name, so
     * a search for the field name will not find the key string.
     */
    public static final String ShouldBackToEmailVerifyScreenWhenBackPressed = "shouldGoBackToEmailVerifyScreen";
    public static final String StringSenderDisplayName = "senderDisplayName";
    public static final String StringEmoteId = "emoteId";
    public static final String StringTagId = "tagId";
    public static final String BooleanTrackDeeplinkLatency = "trackDeeplinkLatency";
    public static final String StringExtensionMode = "extensionMode";
    public static final String BooleanForceProfile = "forceProfile";
    public static final String StringGameId = "gameId";
    /**
     * Its snake case "quality_name" sets it apart from ChromecastQuality's "quality". A lookup
     * under either string finds only what was stored under that exact string.
     */
    public static final String StringQuality = "quality_name";
}
