package tv.twitch.android.shared.login.components.pub.models

/**
 * The error codes the account service puts in a failed response's error_code, by meaning.
 * NOTE: the numbers below are placeholders in declaration order; the project holds no list of
 * the service's real codes, so they must be replaced with the service's numbers.
 * Any code not listed maps to Unknown.
 */
enum class PassportError(val code: Int) {
    MissingFields(1000),
    InvalidBirthday(1001),
    UserUnder13(1002),
    UsernameMissing(1003),
    InvalidUsername(1004),
    UsernameExists(1005),
    OffensiveUsername(1006),
    PasswordMissing(1007),
    InvalidPassword(1008),
    PasswordReuseDisallowed(1009),
    InvalidCurrentPassword(1010),
    EmailBlocked(1011),
    BlacklistedEmailDomain(1012),
    EmailThrottled(1013),
    TooManyUsersWithEmail(1014),
    BlacklistedIP(1015),
    IPThrottled(1016),
    IncorrectCaptcha(1017),
    MissingTwitchGuard(1018),
    InvalidTwitchGuard(1019),
    UserNeedsPasswordReset(1020),
    InvalidPhoneFormat(1021),
    PhoneNumberNotValid(1022),
    PhoneNumberInUse(1023),
    MissingPhoneNumberVerification(1024),
    InvalidVerification(1025),
    UnableToVerifyPhoneNumber(1026),
    SmsThrottled(1027),
    TwoFactorAuthInvalidPhoneNumber(1028),
    NoAccountLinkedToEmailOrPhone(1029),
    PrivilegedUserForPhoneNumberRecovery(1030),
    PrivilegedUserForPhoneNumberRecoveryNoEmail(1031),
    Unknown(-1);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): PassportError = values().firstOrNull { it.code == code } ?: Unknown
    }
}
