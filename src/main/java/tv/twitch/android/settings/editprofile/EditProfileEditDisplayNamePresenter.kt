package tv.twitch.android.settings.editprofile

import tv.twitch.android.shared.api.pub.settings.LanguageTag
import tv.twitch.android.shared.api.pub.settings.LanguageTag.*

internal fun isCJK(tag: LanguageTag): Boolean {
    // The when has no else, so every new LanguageTag value must be sorted into one side before
    // this compiles.
    return when (tag) {
        JA,
        KO,
        ZH,
        ZH_CN,
        ZH_TW -> true

        // UNKNOWN__ counts as non-CJK.
        AR,
        BG,
        CS,
        DA,
        DE,
        EL,
        EN,
        EN_GB,
        ES,
        ES_MX,
        FI,
        FR,
        HI,
        HU,
        IT,
        NL,
        NO,
        PL,
        PT,
        PT_BR,
        RO,
        RU,
        SK,
        SV,
        TH,
        TR,
        VI,
        UNKNOWN__ -> false
    }
}
