// Stand-in for the IVS broadcast SDK (com.amazonaws:ivs-broadcast), which Maven Central does not
// serve. It holds only the members the app calls. It has no encoder or network transport: a
// session reports CONNECTING, then a fatal error and DISCONNECTED, so the app runs and shows that
// streaming is unavailable.
package com.amazonaws.ivs.broadcast;

/** An error reported by a session; fatal ones end the broadcast. */
public class BroadcastException extends Exception {
    public enum ErrorType { ERROR_NONE, ERROR_NOT_SUPPORTED, ERROR_INVALID_STATE, ERROR_NETWORK, ERROR_UNKNOWN }

    private final ErrorType error;
    private final String detail;
    private final int uid;
    private final int code;
    private final boolean fatal;

    public BroadcastException(ErrorType error, String detail, int uid, int code, boolean fatal) {
        super(error + ": " + detail);
        this.error = error;
        this.detail = detail;
        this.uid = uid;
        this.code = code;
        this.fatal = fatal;
    }

    public ErrorType getError() { return error; }
    public String getDetail() { return detail; }
    public int getUid() { return uid; }
    public int getCode() { return code; }
    public boolean isFatal() { return fatal; }
}
