// Stand-in for the IVS player SDK (com.amazonaws:ivs-player), a native video player that Maven
// Central does not serve: the error the player reports, with its source, code and kind.
package com.amazonaws.ivs.player;

public class PlayerException extends Exception {
    private final String source;
    private final int code;
    private final ErrorType errorType;
    private final String errorMessage;

    public PlayerException(String source, ErrorType errorType, int code, String errorMessage) {
        super(source + ": " + errorMessage);
        this.source = source;
        this.code = code;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public String getSource() {
        return source;
    }

    public int getCode() {
        return code;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
