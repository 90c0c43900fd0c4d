/*
 * Defines each experiment and feature flag as one enum entry holding an experiment name, an id
 * string, the variant group names it recognizes and a description. Entries that pass a single
 * group string go through the secondary constructor, which wraps that string in a one-element
 * list, so every entry ends up with a List<String>. All entries share one companion-held character
 * array of tracking flags. Each entry addresses its own slot in that array by its ordinal, so the
 * order in which entries are declared is part of the tracking layout. The tracking key and display
 * name are also computed from the enum rather than passed in.
 */
package tv.twitch.android.provider.experiments

import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperimentVariants
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperimentVariants
import tv.twitch.android.provider.experiments.helpers.CreatorModeGoLiveEntryExperimentVariants
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastExperimentVariants
import tv.twitch.android.provider.experiments.helpers.PreloadExperimentVariants
import tv.twitch.android.provider.experiments.helpers.SignUpVerificationExperimentVariants
import tv.twitch.android.provider.experiments.helpers.SubModalLandscapeExperimentVariants
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperimentVariants
import tv.twitch.android.provider.experiments.helpers.SubscriberBadgeExperimentVariant
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperimentVariants

/**
 * The four constructor values back the matching IExperiment properties directly, while
 * trackingKey, trackingFlagIndex, displayName and trackingFlags are computed at the bottom of the
 * enum. Nothing in the enum checks that experimentName or id values are distinct, so duplicates
 * would compile without complaint.
 */
enum class Experiment(
    override val experimentName: String,
    override val id: String,
    override val variantGroups: List<String>,
    override val experimentDescription: String
) : IExperiment {
    /**
     * Ordinal 0, so this entry's flag is trackingFlags[0]. The plain "variant" argument is a
     * String, which selects the secondary constructor and yields variantGroups = ["variant"].
     */
    ANDROID_AA("android_aa", "906c9e2f-ac8a-43f3-9f7f-78668e292d4f", "variant", ""),
    /**
     * Ordinal 1. Passing listOf directly matches the primary constructor, so the list is stored
     * unwrapped with two groups, "variant1" at index 0 and "variant2" at index 1.
     */
    ANDROID_AAA("android_aaa", "", listOf("variant1", "variant2"), ""),
    /**
     * Ordinal 2, so its slot is trackingFlags[2]. Its experimentName is
     * "mobile_native_user_id_experiment", while displayName returns the constant name
     * "USER_ID_EXPERIMENT"; the two are independent strings.
     */
    USER_ID_EXPERIMENT(
        "mobile_native_user_id_experiment",
        "6a1cba54-d5d3-4117-ab42-06bd5514a134",
        "active",
        "User id experiment"
    ),
    /**
     * A lone "active" string is the most frequent group argument in this enum; like every
     * single-string entry it is wrapped by the secondary constructor, giving ["active"].
     */
    EXTENSIONS_USER_EDUCATION(
        "android_extensions_onboarding",
        "8ffa63be-083f-4379-8e97-fd58b7701fa9",
        "active",
        "Shows the first time onboarding dialog for Extensions"
    ),
    GRANDDADS_FINAL(
        "android_granddads_final",
        "af191167-5620-45cc-9db9-e601d3e93b6f",
        "active",
        "Turns on grandads and skipping client side logic"
    ),
    SQUAD_STREAMING(
        "android_squad_streaming",
        "076af520-5b70-4249-8f25-3d500fdb9c85",
        "active",
        "Flag for disabling entry to the SquadStreaming theatre mode"
    ),
    /**
     * The constant name uses mixed case, and displayName returns it exactly as written because it
     * reads name, not experimentName.
     */
    Nielsen_S2S(
        "android_nielsen_s2s",
        "5de3e4c7-c788-4b1b-b0d0-3f8c4d67078a",
        "active",
        "Nielsen server to server pings"
    ),
    /**
     * experimentName carries a numeric suffix that the constant name lacks, so a lookup by
     * experimentName and one by displayName use different strings for the same entry.
     */
    AGE_GATING(
        "android_age_gating3",
        "fcc79c1e-112a-4a51-9d72-b6b19bd9d48a",
        "active",
        "Whether or not Age Gating is active in the app"
    ),
    MGST_MOBILE_GAMES_IN_BROWSE(
        "android_mgst_mobile_games_browse",
        "81744e89-ce2b-448a-b205-6c41f18fb153",
        "active",
        "Experiment to add Mobile Games carousel in Browse"
    ),
    MGST_MOBILE_GAMES_ONBOARDING(
        "android_mgst_mobile_games_onboarding",
        "319de98b-995e-49cf-9ea2-d3458dec504a",
        "active",
        "Experiment to push FreeFire and PUBG Mobile to be first games in onboarding"
    ),
    /**
     * Here variantGroups is ["holdout"], not ["active"]. Group strings pass through unchanged, so
     * anything comparing against them has to use this exact value.
     */
    LIVERECS_HOLDOUT_V2(
        "liverecs_holdout_v2",
        "efaa5444-36e4-4775-8b6d-5ab64f921bbc",
        "holdout",
        "Holdout for prowse: if a logged in user is in control they are ineligible for prowse (short circuit)"
    ),
    /**
     * Shares the "holdout" group with the previous entry but has its own name, id and the next
     * ordinal, so the two entries have separate flag slots.
     */
    LIVERECS_HOLDOUT_DEVICE(
        "liverecs_holdout_device",
        "ad048640-8726-433a-b822-69e30b8faa77",
        "holdout",
        "Holdout for prowse: if a logged out user is in the control group they are ineligible for prowse (short circuit)"
    ),
    /**
     * experimentName ends in "_v2" while the constant name does not. Changing experimentName
     * alters the string reported for this entry, but it leaves displayName and the ordinal-based
     * flag index unchanged.
     */
    LOGGED_OUT(
        "android_mgst_logged_out_v2",
        "bae761c8-29d7-4c14-afee-936d04afe40b",
        "active",
        "Experiment to enable logged out experience."
    ),
    MGST_LOCALIZED_STREAMS(
        "android_mgst_localized_streams",
        "5d2cc9d7-7c05-4ee2-af8e-269d507c1e46",
        "active",
        "Experiment for redirect users to a localized stream of their locale"
    ),
    MGST_COLD_START_SEARCH(
        "android_mgst_cold_start_search_suggestions",
        "f174687c-b2ed-48d7-a9f2-04a77d978a2f",
        "active",
        "Experiment to show content under search history for new users with no previous history"
    ),
    UPDATE_PROMPT_ROLLOUT(
        "android_update_prompt_rollout",
        "630906bf-84b3-46ef-a0c4-c79807ecce37",
        "active",
        "Rollout flag for the android update prompt"
    ),
    /**
     * A value like "active_13.2" is one opaque group name. The suffix after the underscore is part
     * of the string, and nothing in this enum parses it, so variantGroups is ["active_13.2"].
     */
    MOBILE_GAME_BROADCASTING(
        "android_mobile_game_broadcasting",
        "c79b34aa-7805-4401-8f6b-fbc1d1cf29f2",
        "active_13.2",
        "Feature flag to gate mobile game broadcasting feature on android"
    ),
    ADS_PBYP(
        "android_ads_pbyp",
        "504dac66-92bb-4233-a35e-f174b4873bcb",
        "active",
        "Feature Flag for Ads Picture by Picture"
    ),
    WATCH_PARTY_VIEWER(
        "android_watch_party_viewer",
        "748d708b-7edf-4134-a91f-830423e37cd0",
        "active_10.6",
        "Activates ability to view Prime Video content while viewing a Watch Party"
    ),
    MGST_DISCOVER_VERTICAL_CARDS(
        "android_mgst_discover_vertical_cards",
        "cf0c67bd-c2bf-4fea-a124-6b25dab14b65",
        "active",
        "Experiment to change cards to a vertical edge to edge layout on discover tab"
    ),
    CELEBRATIONS_BETA(
        "android_celebrations_beta",
        "e64fec06-e82c-4456-a0d0-02b9ee7b0a9b",
        "active_8.9.1",
        "Enables the celebrations beta"
    ),
    /**
     * Two explicit groups, so the primary constructor is used. Neither group is named "control" or
     * "active"; the list order puts "custom" at index 0 and "native" at index 1.
     */
    CUSTOM_VS_NATIVE_PIP(
        "android_custom_vs_native_pip",
        "71a346f1-b307-46b5-afa0-167eef38e8d5",
        listOf("custom", "native"),
        "Experiment for Samsung devices to compare the performance of Native vs Custom Picture in Picture"
    ),
    POLL_VOTE_WITH_BITS_AND_CHANNEL_POINTS(
        "android_poll_vote_with_bits_and_copo",
        "d41b345c-67a6-49d4-b396-c56f62c2d38c",
        "active_9.5",
        "Experiment for voting in polls with bits and channel points"
    ),
    /**
     * getVariants() is evaluated once, when this entry is constructed during enum class
     * initialization. The returned list is then held by the val for the life of the entry.
     * CLIPFINITY_V2 further down takes the single-string path instead.
     */
    CLIPFINITY(
        "android_clipfinity_v1",
        "9440ea75-53aa-443a-8e3c-e8b1b09106f2",
        ClipfinityExperimentVariants.getVariants(),
        "Experiment for the first milestone for the Clipfinity feature"
    ),
    AMAZON_IDENTITY_INTEGRATION(
        "android_amazon_identity_integration",
        "6ec0cc4b-771d-4e43-8cf8-8dba9562f78a",
        "active_9.10",
        "Feature flag for amazon identity integration"
    ),
    VISAGE_TRACKING(
        "android_visage_tracking",
        "7e5e8a28-f599-4fee-9ad6-d1acc242cd29",
        "active",
        "Whether or not to track analytics events on SDK visage calls"
    ),
    MULTIPLAYER_ADS(
        "android_multiplayer_ads",
        "00a7a76a-0bea-4455-a186-0dae44285f75",
        "active_9.10",
        "A feature flag for the Multiplayer Ads feature on Android"
    ),
    PRIME_GAMING_ACTIVATION(
        "android_prime_gaming_activation",
        "863318d1-438c-4109-aff6-26cfa124e5d7",
        "active_10.7",
        "Experiment for showing eligible users the option to activate Prime Gaming as a subscription option on a stream."
    ),
    PRIME_GAMING_ACTIVATION_US(
        "android_prime_gaming_activation_us",
        "17113314-06e6-40e3-9786-71b1c18e65a2",
        "active_10.8",
        "Experiment for showing users in the US the option to activate Prime Gaming when seeing a channel's subscription options."
    ),
    PRIME_GAMING_ACTIVATION_BRAZIL(
        "android_prime_gaming_activation_brazil",
        "3c2f9b16-2024-4e1d-a6d6-c864e7c2e314",
        "active_11.4",
        "Experiment for showing users in Brazil the option to activate Prime Gaming when seeing a channel's subscription options."
    ),
    /**
     * Each of the prime gaming activation entries has its own name, id and group string. They
     * share nothing in code beyond the naming pattern and occupy consecutive flag slots.
     */
    PRIME_GAMING_ACTIVATION_TIER_1_REGIONS(
        "android_prime_gaming_activation_tier_1_regions",
        "91c2ab2e-8c1c-4b86-a49c-b30197a599b4",
        "active_12.0",
        "Experiment for showing users in tier 1 regions the option to activate Prime Gaming when seeing a channel's subscription options."
    ),
    LOWER_BITS_SKU_50(
        "android_lower_bits_sku_50",
        "cf88d09d-53c6-4054-992c-f77e7035685a",
        "active_10.9",
        "Experiment for showing Brazil and Mexico users 50-bits product."
    ),
    NETWORK_REQUEST_TRACKING(
        "android_mobile_network_request_tracking",
        "30d2906b-b826-4039-9d94-97f33bb49b45",
        "active",
        "Control the sampling rate of mobile_network_request spade events tracking"
    ),
    CLIPFINITY_V2(
        "android_clipfinity_v2",
        "d8aaea31-6349-415d-b3b8-2fe9ffa067a2",
        "active",
        "Feature flag for the second iteration of the Clipfinity feature."
    ),
    OFFLINE_SEARCH(
        "android_offline_search",
        "04ec5d3f-4c62-4e1e-b2de-4e2d39469f78",
        "active",
        "Experiment to add follow button and more information for offline channels in search"
    ),
    PRIVATE_CALLOUTS(
        "android_private_callouts",
        "5f4744a4-11ee-4044-95ac-f2b64da6e2c9",
        "active_11.5",
        "Feature flag for private callouts"
    ),
    /**
     * "active_development" is again a single opaque group, wrapped to ["active_development"] by
     * the secondary constructor.
     */
    PRIVATE_CALLOUTS_DART(
        "android_private_callouts_dart",
        "687a9736-e089-4be1-bec6-7b440b601a8d",
        "active_development",
        "Feature flag for private callouts dart pubsub"
    ),
    /**
     * This entry and two later IVS entries read three different list properties from the same
     * helper object. Each property is read when its entry is built, and no function is called for
     * it.
     */
    IVS_INGEST_TESTER(
        "android_mgst_ivs_ingest_tester",
        "01501b3e-11b1-4447-8753-0e30698f0790",
        IvsBroadcastExperimentVariants.INGEST_TEST_EXPERIMENT_VARIANTS,
        "Experiment for A/B testing Twitch SDK vs Amazon IVS ingest testers. Active only for android_mgst_ivs_game_broadcast active group."
    ),
    CHAT_SETTINGS(
        "android_chat_settings",
        "c5e2ec34-e1e8-4552-94fe-ede296cf3514",
        "active_11.1",
        "Feature flag for chat settings, AND-12662"
    ),
    AVAILABILITY_TRACKING(
        "android_availability_tracking",
        "5dc28d53-2506-4579-b054-a063df0449f5",
        "active",
        "Experiment to control the amount of availability tracking events sent from Android"
    ),
    DISABLE_AUDIO_ONLY(
        "android_disable_audio_only",
        "e511e2e6-b1a9-439f-bece-d0a3a062b32f",
        "active",
        "Flag to disable audio only mode in the US in case of pressing legal matters"
    ),
    ZOLTAR(
        "android_zoltar",
        "5e644699-aa41-48ef-9af4-a04578d2912c",
        "treatment",
        "Experiment to enable Zoltar hints in playercore"
    ),
    GQL_CLOUDFLARE_BOT_SCORE_TRACKING(
        "android_gql_cloudflare_bot_score_tracking",
        "a5273f61-a730-4711-9679-10d67168dd6e",
        "active",
        "The switch to enable or disable graphQL Cloudflare bot score tracking"
    ),
    STREAM_PRELOADER_FOR_DEEPLINK_TO_LIVE_THEATER(
        "android_stream_preloader_for_deeplink_to_live_theater",
        "be9f64b5-d56f-4ea2-8590-cc854d259c8c",
        "active_10.9",
        "Gates code paths designed to reduce the latency to watching a active stream"
    ),
    STREAM_PRELOADER_FOR_DEEPLINK_TO_LIVE_THEATER_GLOBAL(
        "android_preload_on_deeplink_global",
        "02575994-036f-4382-9088-bff8295afdbc",
        "active_12.7",
        "Global gate for preloading Stream requirements early when deeplinking to Live theater. "
    ),
    /**
     * This entry and the next carry the experimentName strings that
     * USE_UPDATED_DISCOVER_TAB_QUERY's description mentions. No code in the enum links the three
     * entries; the reference exists only in that text.
     */
    LOAD_AD_PROPERTIES_ON_HOME_TAB(
        "android_ad_properties_on_home_tab",
        "e9c4c43d-9d69-47ed-a1e5-0c25d29627d6",
        "active_12.7",
        "When enabled, load ad properties for streams displayed on home tab"
    ),
    LOAD_ACCESS_TOKEN_ON_HOME_TAB(
        "android_access_token_on_home_tab",
        "015cb381-cc2e-4eae-a3e6-19af4f93c381",
        "active_12.7",
        "When enabled, loadplayback access token for streams displayed on home tab"
    ),
    /**
     * The names its description refers to are experimentName values, not constant names, so
     * searching the code by constant name would not find them.
     */
    USE_UPDATED_DISCOVER_TAB_QUERY(
        "android_use_updated_discover_tab_query",
        "136f3e41-0722-449f-891e-389a20f2e705",
        "active",
        "Feature flag to toggle android_ad_properties_on_home_tab and android_access_token_on_home_tab experiments on Discover tab"
    ),
    /**
     * The description is built from two literals joined with +, which Kotlin folds into one
     * string. Splitting it across lines changes nothing at run time.
     */
    TTV_HOLDOUT(
        "android_mobile_growth_ttv_holdout",
        "ae6e2ea3-6f5a-49bc-8e4f-b64c9e23b8ea",
        "active_13.2",
        "Creates an overall holdout group to determine whether users get treatment to individual ttv experiments. " +
            "Users in the active bucket are in the holdout group and should receive the default treatment."
    ),
    /**
     * variantList is read as a property rather than called like the getVariants() helpers. Either
     * form hands the primary constructor a List<String>.
     */
    VERIFICATION_AT_SIGN_UP(
        "android_verification_at_sign_up",
        "fe15e4e9-20a0-49d3-a992-e7063098ff4e",
        SignUpVerificationExperimentVariants.variantList,
        "Experiment for testing sign up verification flows"
    ),
    ANIMATED_EMOTES(
        "android_animated_emotes",
        "ed11e902-ea56-44b2-9ae7-2a0ba3e4333a",
        AnimatedEmotesExperimentVariants.getVariants(),
        "Experiment to add animated emotes to Chat, Emote Picker, Emote Card, Sub Modal"
    ),
    CHAT_CLEAR_GLIDE_RESOURCES(
        "android_chat_clear_glide_resources",
        "7653a391-6490-4efe-9dcc-894e7115563b",
        "active_12.2",
        "Experiment to allow clearing glide resources from messages in chat when messages are recycled"
    ),
    /**
     * Three groups in declaration order: index 0 "not_disable", index 1 "disable_live", index 2
     * "disable_live_and_vod". None of them uses the "active" form.
     */
    AUTOMATIC_PREROLLS_DISABLED(
        "android_disable_preroll_ad",
        "720b92aa-fa9a-4683-af8b-362ce083f827",
        listOf("not_disable", "disable_live", "disable_live_and_vod"),
        "Experiment that disables the preroll ads when the player starts"
    ),
    STREAM_DISPLAY_ADS(
        "android_stream_display_ads",
        "78bd2248-16f8-493b-abbf-205d823fa46b",
        "active_12.0",
        "feature flag for the Stream Display Ads feature"
    ),
    AMAZON_SUBS_WEB(
        "android_amazon_subs_webview",
        "dca32c9d-6167-4ae1-93d8-695876f136e5",
        "active_11.0",
        "Feature rollout for enabling subscribing via a webview on Amazon devices"
    ),
    /**
     * The trailing comma after the last item is valid Kotlin syntax and does not add an empty
     * element, so this list holds exactly three groups.
     */
    MAF_AD_TRACKING(
        "android_maf_ad_tracking",
        "6a6bf186-27dc-490a-9597-83b8e5c9fe7e",
        listOf(
            "only_video_ad_tracker",
            "only_maf_tracker_11.6",
            "both_ad_and_maf_tracker_11.6",
        ),
        "Feature flag that controls which ad tracker we use"
    ),
    LEADERBOARDS_V3(
        "android_leaderboards_v3",
        "7de7ecda-d28c-44cc-bc13-6f5a0859b7f4",
        "active_11.3",
        "Third iteration of Android subs and cheer leaderboards for LATAM users"
    ),
    LEADERBOARDS_V4(
        "android_leaderboards_v4",
        "516a9c35-5eba-4e4a-930a-ed2112741780",
        "active_11.9",
        "Android leaderboard portrait redesign for global users."
    ),
    MGST_CAST_TO_NATIVE_RESOLUTION(
        "android_mgst_dynamic_resolution",
        "78fc88b3-5d5e-49e5-9b95-539cb65c31e7",
        "active_12.9",
        "Experiment to cast to native resolution for streaming mobile games"
    ),
    BILLING_UNAVAILABLE_DIALOG(
        "android_billing_unavailable_dialog",
        "d85c6a30-d1b4-4832-a92b-0fac8ddb9c22",
        "active_11.2",
        "Feature flag for displaying an error dialog if Google Play billing is unavailable."
    ),
    /**
     * The same trailing-comma form gives three groups, with "control" at index 0 followed by the
     * two suffixed variants.
     */
    COLLECT_POSTAL_CODE(
        "android_collect_postal_code",
        "c570cc47-352e-4709-b517-7a802aefc9ab",
        listOf(
            "control",
            "strict_variant_11.6",
            "lenient_variant_11.6",
        ),
        "Experiments for the Collect Postal Code feature"
    ),
    /**
     * This entry and the following staff entry both use the "treatment" group, but their names and
     * ids differ, so they are tracked as two separate experiments.
     */
    PLAYERCORE_WARP_PROD(
        "android_warp_prod",
        "e8ae73fe-8fac-43d6-9959-f1764b6ae6f5",
        "treatment",
        "Experiment to enable WARP in playercore for production releases."
    ),
    PLAYERCORE_WARP_STAFF(
        "android_warp_staff",
        "e8867f09-8847-416f-b5c6-e31b88d95ce5",
        "treatment",
        "Experiment to enable WARP in playercore only for staff accounts."
    ),
    PARSE_MAF_EVENT(
        "android_maf_11.6",
        "013308ea-43d8-4004-a115-e6754e4595c9",
        "active_11.6",
        "Experiment to control if we parse multi ad formats player events or client ad events"
    ),
    ENABLE_EVENT_LISTENER_FOR_NETWORK_TRACKING(
        "android_enable_event_listener_for_network_tracking",
        "f7676a18-9287-45d5-9a59-ea92a5242adf",
        "active",
        "Uses EventListener over Interceptor for network tracking"
    ),
    /**
     * Four groups through the primary constructor. listOf keeps them in order, with "control" at
     * index 0 and "variant3" at index 3.
     */
    SUBS_CTA(
        "android_subs_cta",
        "a1a5d8e2-a70c-41b4-95b4-2040902e898c",
        listOf("control", "variant1", "variant2", "variant3"),
        "Experiment to compare subscription cta visibility vs conversion click"
    ),
    IVS_BROADCAST_OLD_VERSIONS(
        "android_ivs_broadcast_old_versions",
        "37174052-304a-494e-acaf-ee296c46d9e3",
        "active_11.6",
        "Experiment enabling IVS broadcasting for Android versions 5 & 6"
    ),
    CREATOR_GOALS(
        "android_creator_goals",
        "1b4ff757-f8da-405d-9b47-18c6e8e1498f",
        "active_12.1",
        "Feature flag for enabling creator goals"
    ),
    MGST_THEATRE_REFACTOR(
        "android_mgst_live_theatre_refactor",
        "5b2415ba-02c6-4de4-9afa-2e18a1d4f904",
        "active_13.1",
        "Live channel refactoring"
    ),
    SCHEDULE_MANAGEMENT(
        "android_schedule_management",
        "6e603572-10b0-4023-9db2-4bc2b9926cb1",
        "active_12.3",
        "Feature flag for schedule management"
    ),
    WHISPERS_CHAT_PARSING(
        "android_whispers_chat_parsing",
        "690a83da-6bed-474f-a20c-d8baaf003208",
        "active",
        "Slow roll out flag for using chat library for whispers parsing"
    ),
    AUDIO_ADS(
        "android_audio_ads",
        "dc9b2702-249c-4f76-bd24-1e2d0fb11d87",
        "active_12.2",
        "Feature flag for the Audio Ads feature"
    ),
    ACTIVITY_FEED_CHAT_PARSING(
        "android_activity_feed_chat_parsing",
        "ae62e232-c4a3-4e68-8d30-5927496f29b9",
        "active",
        "Experiment for using new chat library for chat parsing"
    ),
    CHOMMENTS_CHAT_PARSING(
        "android_chomments_chat_parsing",
        "a93c264e-d28b-4cde-89df-3d47db663c39",
        "active_12.9",
        "Flag for using new chat library for chat parsing inside of chomments"
    ),
    VIDEO_ADS_LOUDNESS_NORMALIZATION(
        "android_ads_loudness_normalization",
        "6c2e748c-e5a2-42de-bd63-29c6db0555c8",
        "active_12.0",
        "Experiment that controls if the ads volume is normalized"
    ),
    SYSTEM_MESSAGE_CHAT_PARSING(
        "android_system_message_chat_parsing",
        "d2c2114e-50ad-4537-8159-9c8ba71b5107",
        "active_12.0",
        "Feature flag for using the new chat library for chat parsing for system messages"
    ),
    /**
     * The variant list comes from a property on the helper object and is stored without being
     * wrapped.
     */
    THEATRE_OVERLAY_SUBSCRIBE_BUTTON(
        "android_stream_subs_cta_landscape_mode",
        "e82cf894-8810-4990-ae9e-6a3011da6999",
        TheatreOverlaySubscribeButtonExperimentVariants.variants,
        "Experiment to compare conversion rates when showing subscribe button at different moments during the stream in landscape full screen mode"
    ),
    /**
     * The regional entry takes its groups from a helper list. Its global counterpart, declared
     * next, passes a single string that the secondary constructor wraps into one element.
     */
    CREATOR_MODE_GO_LIVE_ENTRY_LATAM_RELAUNCH(
        "android_go_live_entry_latam_relaunch",
        "b26585b8-21d9-45b3-8552-5973556afae9",
        CreatorModeGoLiveEntryExperimentVariants.getVariants(),
        "LATAM-only A/B test that surfaces the go live button on both creator and viewer modes in order to bring more users into the mobile broadcasting flow."
    ),
    /**
     * "label_only_active_13.4" becomes the only group, so variantGroups has size 1 here, unlike
     * the preceding regional entry.
     */
    CREATOR_MODE_GO_LIVE_ENTRY_GLOBAL(
        "android_go_live_entry_global",
        "76c8c22a-480d-4dfb-8cac-cc4bc10858db",
        "label_only_active_13.4",
        "Global A/B test that surfaces the go live button on both creator and viewer modes in order to bring more users into the mobile broadcasting flow."
    ),
    COMMUNITY_MOMENTS(
        "android_community_moments",
        "ce1c93c5-fa7f-4a4e-a306-f72e64849da7",
        "active_12.2",
        "controls whether community moments features are enabled in the android app"
    ),
    SEND_VIDEO_EVENTS(
        "android_ads_still_send_video_events",
        "e9ed0d14-5491-46f2-b70c-79331d47aaa0",
        "active_12.2",
        "Feature flag to send video_ad_ events before we know the ad format"
    ),
    MULTI_OPTION_PREDICTIONS(
        "android_multioption_predictions",
        "3d32f8cd-fc2d-4fa0-b629-d83a19c38c30",
        "active_12.8",
        "Feature flag for multi-option predictions"
    ),
    SEND_AD_REQUESTS_EVENTS_FROM_CLIENT(
        "android_ads_video_ad_request_from_client",
        "0945f560-aa94-40a7-83ac-a5618cd02c9f",
        "active_12.2",
        "Feature flag to control when we send video_ad_request and response"
    ),
    STREAMLINED_PIPELINE_OLD_VERSIONS(
        "android_use_streamlined_pipeline_on_android_5_or_6",
        "21cff3a1-c757-4790-a3df-2d8634818af9",
        "treatment",
        "Experiment that will turn on the streamlined picture pipeline on Android 5/6 devices."
    ),
    /**
     * Three explicit groups. The two enabled variants differ only in their text before the shared
     * suffix, and nothing here splits that suffix off.
     */
    MULTI_MONTH_SUBS(
        "android_multi_month_subs",
        "8b40a4f9-710b-47d0-928d-dee4b3b1dfda",
        listOf(
            "control",
            "enabled_sub_page_13.1",
            "enabled_bottom_sheet_13.1"
        ),
        "Feature flag for multi-month subscriptions"
    ),
    SUB_MODAL_LANDSCAPE(
        "android_sub_modal_landscape",
        "66e3abc3-40b3-419f-8ab1-94056d3c7460",
        SubModalLandscapeExperimentVariants.getVariants(),
        "Experiment to introduce landscape specific design for subscription modal to improve conversion rate"
    ),
    FREEFORM_TAGS(
        "android_freeform_tags",
        "50d42f78-6b93-4043-8d4a-f330ac1f6e9d",
        "active_13.4",
        "Feature flag to gate freeform tags"
    ),
    AUDIO_ADS_BACKGROUND(
        "android_ads_audio_ads_background",
        "f9e68b3d-de4b-47f3-b1a8-13a027edf7be",
        "active_12.6",
        "Feature flag to allow audio ads to play in background"
    ),
    EXTENSIONS_TO_GQL(
        "android_extensions_to_gql",
        "91c4a97d-9b5a-490c-b41c-b4cd7a51a475",
        "active_13.5",
        "Flag to use GQL instead of Visage for Extensions"
    ),
    ADS_VIDEO_ASYNC_LOADING(
        "android_ads_video_async_loading",
        "ed64f6ed-2c79-4025-a138-e2b5d3eaa415",
        "active_12.5",
        "A feature flag to enable the first client side ad of an ad pod to load in the background"
    ),
    CHEVRON_BITS(
        "android_chevron_bits",
        "92f2e58c-dc61-49ee-aae3-874fe51872bc",
        "active_12.8",
        "Feature flag for Chevron Bits flow"
    ),
    /**
     * This entry and the global one below pass the same CronetExperimentVariants.variants value.
     * They therefore recognize identical group names while staying distinct by experimentName, id
     * and ordinal.
     */
    HTTP3_WITH_CRONET_LATAM(
        "android_http3_with_cronet",
        "d7b752d0-fc92-4321-8c57-d563478ce160",
        CronetExperimentVariants.variants,
        "Experimenting with using Cronet in place of OkHttp and enabling HTTP/3 for GQL focused on LATAM"
    ),
    /**
     * The group list is identical to the previous entry's. Only the name, id, description and flag
     * slot differ.
     */
    HTTP3_WITH_CRONET_GLOBAL(
        "android_global_http3_with_cronet",
        "99585f75-3f82-441d-8d41-1b8fd9b186ec",
        CronetExperimentVariants.variants,
        "Experimenting with using Cronet in place of OkHttp and enabling HTTP/3 for GQL for global rollout"
    ),
    IRL_BROADCAST_MIGRATION(
        "android_mg_irl_broadcast_migration",
        "dde9c514-e367-4642-91f2-1e58a75b4a36",
        "active_13.2",
        "Experiment to migrate the IRL flow to the IVS SDK and off the Twitch broadcast SDK"
    ),
    IRL_REVAMP(
        "android_irl_revamp",
        "353bb4a0-566d-4a2a-a231-fc0e7e8040ad",
        "active_development",
        "Show users a redesigned flow and UI for IRL broadcasting."
    ),
    KMP_CHAT(
        "android_kmp_chat",
        "5c509ab4-d431-4e6b-b30c-8a03c03a0d52",
        "active_development",
        "Feature flag for connecting to chat through the new mobile-chat-library APIs"
    ),
    /**
     * This entry and the next form a pair with the same group string but separate names and ids,
     * so each has its own flag slot.
     */
    EXO2_ON_32BIT_DEVICE(
        "android_exo2_on_32bit_devices",
        "758294a2-3fc6-4168-8bc7-4519df2e6bf3",
        "active_12.7",
        "Feature flag to use Exo2 player for 32 bit devices to investigate libc.so crashes"
    ),
    EXO2_ON_64BIT_DEVICE(
        "android_exo2_on_64bit_devices",
        "538fd45f-6438-4e48-8356-5b92025ef94c",
        "active_12.7",
        "Feature flag to use Exo2 player for 64 bit devices to investigate libc.so crashes"
    ),
    /**
     * The ABR aggressiveness list is a different helper property from the ingest and RTMP stack
     * lists, even though all three come from the same object.
     */
    IVS_BROADCAST_ABR_AGGRESSIVENESS(
        "android_ivs_broadcast_abr_aggressiveness",
        "06d7f651-5b2e-4d89-8344-6067b3ae6d56",
        IvsBroadcastExperimentVariants.ABR_AGGRESSIVENESS_VARIANTS,
        "Tweak how aggressive ABR acts in the IVS Broadcast SDK"
    ),
    PLAYERCORE_ADAPTIVE_QUALITY_SWITCH(
        "android_player_adaptive_quality_switch",
        "9d6c1a2b-101d-4f09-97cc-3d7b0d64b653",
        "treatment",
        "Experiment for using adaptive quality switching"
    ),
    SUPER_WIZARD(
        "android_super_wizard",
        "41d8556b-356a-41a7-bde3-2764ba3f0e00",
        "active_13.0",
        "Feature flag to bring users into the updated web based report flow named Super Wizard"
    ),
    PRELOAD_ADS_PLAYER(
        "android_ads_preload_player_v2",
        "6c3dc103-5428-44a8-8955-cdfa7974a844",
        PreloadExperimentVariants.getVariants(),
        "Experiment to use an refactored ad player that can do preload."
    ),
    COOKIE_CONSENT_PROMPT_DISMISS(
        "android_cookie_consent_prompt_dismiss",
        "a5229f4b-9ba8-4652-b8b0-88edd7d6bfee",
        "active_13.3",
        "Experiment to control if we should show an X button in the cookie consent dialog."
    ),
    CHEVRON_PRIME_SUBSCRIPTIONS(
        "android_prime_subs_migration",
        "216af0b9-5b32-4d9b-abd8-de1d2a5eae7b",
        "active_13.3",
        "Experiment for rollout of Android Prime Subs Migration"
    ),
    LATAM_CRONET(
        "android_latam_cronet",
        "de376cee-5999-4070-a4db-dfa34db3c074",
        "active_12.9",
        "LATAM experiment to measure the affects of Cronet vs OkHttp"
    ),
    IVS_BROADCAST_RTMP_STACK(
        "android_ivs_broadcast_rtmp_stack",
        "6f8613de-6232-4232-af20-bf1b1a692775",
        IvsBroadcastExperimentVariants.RTMP_STACK_VARIANTS,
        "Which RTMP stack and which profile to use when broadcasting from the Twitch apps using the IVS Broadcast SDK"
    ),
    BANNER_UPLOAD(
        "android_banner_upload",
        "4b7b9d2c-9458-46bb-8a43-93e44c790a27",
        "active_13.1",
        "Experiment enabling option to upload a profile banner from the edit profile screen."
    ),
    SUBS_CTA_LEADERBOARD(
        "android_subs_cta_leaderboard",
        "41ee2c64-8921-4885-9619-b43957875696",
        SubsCtaLeaderboardExperimentVariants.getVariants(),
        "Experiment to combine Leaderboard experiment and Subs CTA experiment displaying both features in the same area."
    ),
    ADS_CLIENT_AD_ALLOCATOR(
        "android_ads_client_ad_allocator_v1",
        "ea6dc687-3f68-4791-b843-848bf687b6c5",
        "active_13.6",
        "Experiment to control the rollout of the android client ad allocator pattern"
    ),
    TCF_V2(
        "android_tcf_v2",
        "92dccece-b938-423e-97e8-56d0a88a4a6b",
        "active_13.5",
        "Experiment to use tcf v2 on Android"
    ),
    FREEFORM_TAGS_SEARCH(
        "android_freeform_tags_search",
        "f8e49972-4da4-4b5a-a456-5559d19a6f56",
        "active_13.4",
        "Feature flag to gate freeform tags section in search"
    ),
    SEAMLESS_BACKGROUND_AUDIO(
        "android_seamless_background_audio",
        "76a1127f-9634-449b-8c4f-a5113d85e962",
        "active_development",
        "Feature flag for the Seamless Background Audio experience"
    ),
    SOCIAL_LINKS_EDITOR(
        "android_social_links_editor",
        "7bb9d05e-9613-4473-b6c5-298a5248a230",
        "active_13.4",
        "Experiment enabling user to add, edit, and delete social media links"
    ),
    ADS_RX_CLIENT_VIDEO_AD_PRESENTER(
        "android_ads_rx_client_video_ad_presenter",
        "0bdb3658-2524-48d7-8165-36a11168c580",
        "active_13.6",
        "Feature flag to use the RxClientVideoAdPresenter for Android client side ads"
    ),
    DNR_MIGRATION(
        "android_dnr_migration",
        "8c18c603-6b5a-41d0-a2e1-5a4d6e3ec023",
        "active_13.3",
        "Experiment flag to use the DoNotRenewSubscription GQL mutation instead of the legacy CancelSubscription Visage API."
    ),
    REVOKE_UNACK_PURCHASES_GQL(
        "android_revoke_unack_purchases_gql_migration",
        "e0295388-18b8-43c8-b411-27026755b95a",
        "active_13.3",
        "Experiment flag to use the RevokeUnacknowledgedPurchases GQL mutation instead of the legacy RevokeUnacknowledgedPurchases Visage API."
    ),
    CREATOR_PINNED_CHAT_MSGS(
        "android_creator_pinned_chat",
        "8cde72ed-16f2-4561-ab1a-700541eb9988",
        "active_development",
        "Feature flag for gating messages pinned by creators/moderators."
    ),
    IMPROVED_BACKGROUND_AUDIO(
        "android_improved_background_audio",
        "94aaa3d6-03fb-4ffe-9d75-5ab3c8df37a7",
        "active_development",
        "Feature flag to control the rollout of the new Media Style notification and Background Audio playback"
    ),
    GOOGLE_PLAY_CRONET_CHECK(
        "android_cronet_play_services_query",
        "e208bfaf-c0cd-478d-98c3-1c73c1fa7aaf",
        "active_13.4",
        "Feature flag to check Google Play Services for a copy of Cronet"
    ),
    GOOGLE_BILLING_LIBRARY_V5_UPDATE(
        "android_google_billing_library_v5_update",
        "3b4d43fd-2be9-45d0-8d6e-edb8698901f1",
        "active_development",
        "Experiment flag for gating in the purchase flow what can be gated for the billing library to update to v5"
    ),
    /**
     * getVariants() on this helper runs during enum initialization, the same way it does for the
     * other helper-based entries.
     */
    SUBSCRIBER_BADGE(
        "android_subscriber_badge",
        "2e9849ad-346e-4b74-89be-569661d102e3",
        SubscriberBadgeExperimentVariant.getVariants(),
        "Experiment to add subscriber badges and badge progress to Sub Modal"
    ),
    LEADERBOARDS_IN_WEBVIEW(
        "android_leaderboards_webview",
        "a424f101-342c-42f0-a12f-a71e5baf0cad",
        "active_development",
        "Experiment gate that displays Leaderboards in a webview in the Android app"
    ),
    GAMES_BROADCAST_STREAM_SETTINGS(
        "android_games_broadcast_stream_settings",
        "abb40f77-0f3e-4840-b089-71be83adad02",
        "active_13.6",
        "Updated user experience for game broadcast stream settings"
    ),
    PIP_ENDLESS_SCROLL_FIX_V2(
        "android_pip_endless_scroll_fix_v2",
        "7bf99341-a442-4628-8541-1996cf3f5aa7",
        "active_13.5",
        "The v2 experiment to try fix the endless scroll issue of recycler view when entering the pip mode"
    ),
    /**
     * The group string is plain "active". Its description states what that value means for this
     * flag, and that meaning is not encoded anywhere else in this enum.
     */
    HOST_DEPRECATION(
        "android_host_deprecation",
        "c56e79bb-243c-4643-b7ed-e2ef21e67f8a",
        "active",
        "Feature flag to disable host-related functionality. Active = disabled"
    ),
    SEND_CHEER_GQL(
        "android_send_cheer_gql_migration",
        "19d32f0d-df06-474e-a9a3-ba0ee1e20df6",
        "active_13.5",
        "Experiment flag to use the SendCheer GQL mutation instead of the legacy Visage API."
    ),
    BILLING_UNAVAILABLE_ERROR_LOGGING_DISABLED(
        "android_billing_unavailable_error_logging_disabled",
        "7c60840f-cf28-4b3f-adb3-1f3d958628ed",
        "active_13.5",
        "Experiment to disable billing unavailable errors reporting to crashlytics"
    ),
    USER_LIST_V2(
        "android_userlist_v2",
        "5d404303-56fc-45f8-afc3-d07fe9a3a6d3",
        "active_development",
        "V2 implementation of the user list in chat. Epic: CEMM-960"
    ),
    LIVE_THEATRE_REFACTOR_GLOBAL(
        "android_live_theatre_refactor_global",
        "bc98580e-1007-4fed-85fe-b271d63a05f5",
        "active_13.5",
        "Global experiment for live channel refactoring"
    ),
    CREATOR_CLIPS(
        "android_creator_clips",
        "57a32eab-f8ed-4b96-af9e-0a8bd468ce81",
        "active_development",
        "Experiment for accessing clips from creator mode content screen"
    ),
    DISPOSE_MANIFEST_FETCH(
        "android_dispose_manifest_fetch",
        "31e58982-61f2-4481-8030-8687a19f5d8b",
        "active_13.6",
        "Safety gate for changes around fetching and disposing live stream manifest"
    ),
    GUEST_STAR_METADATA_BAR(
        "android_guest_star_bar",
        "f6b43f06-b0ea-4b2a-8c73-103747b58533",
        "active_development",
        "Feature flag for showing the guest star metadata bar when a guest star stream is active"
    ),
    /**
     * The semicolon after the final entry is required because the enum body goes on with a
     * constructor and members. An entry appended after this one takes the next ordinal and leaves
     * every existing flag index unchanged, while inserting one earlier shifts all later indexes by
     * one.
     */
    GUEST_STAR_PARTICIPATION(
        "android_guest_star_participation",
        "f2776f4d-4e72-410f-8d81-b8f5865e9c16",
        "active_development",
        "Feature flag for showing entry points to the Guest Star participation flow"
    );

    /**
     * Kotlin chooses this constructor when the third argument is a String and the primary one when
     * it is a List<String>. Example: ("android_zoltar", id, "treatment", desc) delegates as
     * listOf("treatment"), so variantGroups = ["treatment"].
     */
    constructor(
        experimentName: String,
        id: String,
        variant: String,
        experimentDescription: String
    ) : this(experimentName, id, listOf(variant), experimentDescription)

    /**
     * Holds state that belongs to the enum as a whole rather than to any single entry.
     */
    companion object {
        // The array length equals the entry count, so ordinals 0 through count-1 each map to one
        // char, all starting as '_'. values() already returns every entry at this point, because
        // enum constants are created before the companion initializer runs. Since the array is a
        // private var, only the companion could replace it, and no code in this enum does.
        private var trackingFlags = CharArray(Experiment.values().size) { _ -> '_' }
    }

    /**
     * Every entry returns the same "experiments" key. Entries are told apart by trackingFlagIndex,
     * not by this key.
     */
    override val trackingKey: String
        get() = "experiments"
    /**
     * The ordinal is the zero-based declaration position, so it always falls within 0 until
     * trackingFlags.size. For example, ANDROID_AA gives 0 and EXTENSIONS_USER_EDUCATION gives 3.
     */
    override val trackingFlagIndex: Int
        get() = this.ordinal
    /**
     * Returns the Kotlin constant name, not experimentName. For example, LOGGED_OUT gives
     * "LOGGED_OUT", while its experimentName is "android_mgst_logged_out_v2".
     */
    override val displayName: String
        get() = this.name

    /**
     * Every entry returns the same companion array instance rather than a copy. A char written
     * through one entry's trackingFlags is therefore visible through all entries: setting index 2
     * via USER_ID_EXPERIMENT changes what ANDROID_AA also sees at index 2.
     */
    override val trackingFlags: CharArray
        get() = Companion.trackingFlags
}
