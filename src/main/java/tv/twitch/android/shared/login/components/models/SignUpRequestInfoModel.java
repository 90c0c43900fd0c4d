/*
 * Gson maps the private fields through their SerializedName keys, so renaming a Java field leaves
 * the body unchanged, but changing a key changes it. The birthday and the client id are final and
 * created with the model: callers fill in the birthday through its setters instead of replacing
 * it, and the client id has no setter.
 */
package tv.twitch.android.shared.login.components.models;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a sign-up request. Mutable, with Java accessors: the sign-up screen fills it in field by
 * field (name, password, e-mail or phone number, birthday) and sets the captcha answer, captcha
 * proof or verification code before sending it again.
 */
@Keep
public class SignUpRequestInfoModel {
    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("email")
    private String email;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * Never null: a new model already holds a Birthday whose day, month and year are 0 until they
     * are set.
     */
    @SerializedName("birthday")
    private final Birthday birthday = new Birthday();

    /**
     * The same for every request; only a getter exposes it.
     */
    @SerializedName("client_id")
    private final String clientId = "YOUR_CLIENT_ID";

    /**
     * The captcha answer, the server's captcha proof and the verification code all start out null.
     */
    @SerializedName("arkose")
    private ArkoseModel arkose;

    @SerializedName("captcha")
    private CaptchaProofModel captcha;

    @SerializedName("sms_verification_code")
    private String verificationCode;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns the model's own Birthday, so setting its day, month or year changes this request.
     */
    public Birthday getBirthday() {
        return birthday;
    }

    public String getClientId() {
        return clientId;
    }

    public ArkoseModel getArkose() {
        return arkose;
    }

    public void setArkose(ArkoseModel arkose) {
        this.arkose = arkose;
    }

    public CaptchaProofModel getCaptcha() {
        return captcha;
    }

    public void setCaptcha(CaptchaProofModel captcha) {
        this.captcha = captcha;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * The date of birth; month runs from 1 to 12.
     */
    @Keep
    public static class Birthday {
        /**
         * Primitive ints: an unset day, month or year stays 0, which is outside the month range of
         * 1 to 12.
         */
        @SerializedName("day")
        private int day;

        @SerializedName("month")
        private int month;

        @SerializedName("year")
        private int year;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
