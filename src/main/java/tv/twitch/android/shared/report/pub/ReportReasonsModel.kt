/*
 * Bundles the reason list with optional disclosure text and an optional country code. countryCode
 * is private with no accessor, yet it takes part in equals, hashCode and toString. So two models
 * differing only in country are unequal.
 */
package tv.twitch.android.shared.report.pub

class ReportReasonsModel(
    val disclosureText: String?,
    private val countryCode: String?,
    val reasons: List<ReasonsModel>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportReasonsModel) return false
        if (disclosureText != other.disclosureText) return false
        if (countryCode != other.countryCode) return false
        if (reasons != other.reasons) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0 to the hash, so null and absent text hash alike.
        var result = disclosureText?.hashCode() ?: 0
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + reasons.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportReasonsModel(disclosureText=$disclosureText, countryCode=$countryCode, reasons=$reasons)"
    }
}
