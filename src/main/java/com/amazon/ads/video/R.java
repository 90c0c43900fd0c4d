package com.amazon.ads.video;

public final class R {
    private R() { }

    public static final class raw {
        public static final int awsconfiguration = 2131886098;
        private raw() {
        }
    }

    public static final class string {
        public static final int ads_manager_ad_click = 2131951760;
        public static final int ads_manager_mute = 2131951761;
        public static final int ads_manager_open_and_report_clickthrough = 2131951762;
        public static final int ads_manager_pause_content = 2131951763;
        public static final int ads_manager_report_clickthrough = 2131951764;
        public static final int ads_manager_resume_content = 2131951765;
        public static final int error_activating_om_id = 2131952856;
        public static final int failed_to_download_omsdk_js = 2131952942;
        public static final int failed_to_initialize_ad_session = 2131952949;
        public static final int failed_to_instantiate_ad_session = 2131952952;
        public static final int failed_to_instantiate_ad_session_configuration = 2131952953;
        public static final int failed_to_instantiate_ad_session_context = 2131952954;
        public static final int invalid_media_file_dimens = 2131953408;
        public static final int no_error_controller_exception = 2131953804;
        public static final int no_preload_player_exception = 2131953807;
        public static final int om_js_file_empty = 2131953879;
        public static final int om_state_change_error = 2131953880;
        public static final int resource_load_error = 2131954337;
        public static final int using_deprecated_ad_viewability_with_surestream = 2131955143;
        public static final int verification_not_supported = 2131955153;
        public static final int viewability_measurement_exception = 2131955204;
        private string() { }
    }
}
