/*
 * Wraps a failed Retrofit response, or a bare error type with no response, and turns its error
 * body into typed data. The constructor reads the body text once and keeps it in mRawErrorBody.
 * getServiceErrorResponse and getError then parse that text with the stored Gson instead of the
 * body stream. Parsed ServiceErrorResponse values are cached, and a default object stands in
 * whenever the body is missing, null as JSON, or malformed.
 */
package tv.twitch.android.network.retrofit;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import tv.twitch.android.network.KrakenApi;
import tv.twitch.android.network.OkHttpManager;
import tv.twitch.android.util.Logger;

public class ErrorResponse {
    String mRawErrorBody;

    public static ErrorResponse create(Response response, Gson gson) {
        return new ErrorResponse(KrakenApi.ErrorType.HttpError, response, gson);
    }

    public static ErrorResponse create(Response response) {
        return new ErrorResponse(KrakenApi.ErrorType.HttpError, response,
                OkHttpManager.getGsonInstance());
    }

    public static ErrorResponse create(KrakenApi.ErrorType errorType) {
        return new ErrorResponse(errorType, null, OkHttpManager.getGsonInstance());
    }

    public static void logErrorResponse(String methodName, ErrorResponse error) {
        Logger.e("Network error for " + methodName + ": " + error.getServiceErrorResponse().toString());
    }

    private ErrorResponse(KrakenApi.ErrorType krakenErrorType, Response response, Gson gson) {
        this.mKrakenErrorType = krakenErrorType;

        // Without a response, as in create(errorType), the code is 0 and there is no error body.
        mResponseCode = response != null ? response.code() : 0;
        mErrorBody = response != null ? response.errorBody() : null;
        this.mGson = gson;
        if (mErrorBody != null) {
            try {
                // The body is read here once and stored, because an OkHttp ResponseBody stream can
                // be consumed only a single time. If the read fails, mRawErrorBody stays null.
                this.mRawErrorBody = mErrorBody.string();
            } catch (IOException e) {
                Logger.d("Could not parse error body");
            }
        }
    }

    private final ResponseBody mErrorBody;
    private int mResponseCode;
    private KrakenApi.ErrorType mKrakenErrorType;
    private ServiceErrorResponse mServiceErrorResponse;
    private Gson mGson;

    @Keep
    public static class ServiceErrorResponse {
        /**
         * These defaults are what callers see when nothing could be parsed, so toString of the
         * default prints "-1, -1, , ".
         */
        public int errorCode = -1;
        public String error = "";
        public int status = -1;
        public String message = "";
        public String captchaProof = null;
        public String smsProof = null;
        public String obscuredEmail = null;
        public String usernameResetToken = null;

        @Override
        public String toString() {
            return errorCode + ", " + status + ", " + error + ", " + message;
        }
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public String getErrorMessage() {
        // Returns null only when there was no error body. If the body exists but does not parse,
        // the default empty message is returned instead.
        if (mErrorBody == null)
            return null;
        return getServiceErrorResponse().message;
    }

    public <T> T getError(Class<T> type) {
        try {
            // Unlike getServiceErrorResponse, this parses again on every call and caches nothing.
            // Malformed JSON yields null rather than an exception.
            return mGson.fromJson(mRawErrorBody, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public ServiceErrorResponse getServiceErrorResponse() {
        // The object is parsed lazily on first use and reused afterwards. For example, a 404 body
        // {"status":404,"message":"Not found"} would print as "-1, 404, , Not found".
        if (mServiceErrorResponse == null) {
            if (mErrorBody == null) {
                mServiceErrorResponse = new ServiceErrorResponse();
            } else {
                try {
                    mServiceErrorResponse = mGson.fromJson(mRawErrorBody, ServiceErrorResponse.class);
                    if (mServiceErrorResponse == null) {
                        mServiceErrorResponse = new ServiceErrorResponse();
                    }
                } catch (JsonSyntaxException e) {
                    mServiceErrorResponse = new ServiceErrorResponse();
                }
            }
        }
        return mServiceErrorResponse;
    }

    @Override
    public String toString() {
        // This calls getServiceErrorResponse, so printing the object also triggers and caches the
        // parse.
        return "HTTP code = " + getResponseCode() + "; service error = " + getServiceErrorResponse();
    }
}
