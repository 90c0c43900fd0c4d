// Stand-in for the IVS player SDK (com.amazonaws:ivs-player), a native video player that Maven
// Central does not serve: only the error kinds the app reads.
package com.amazonaws.ivs.player;

public enum ErrorType {
    ERROR_GENERIC,
    ERROR_NOT_SUPPORTED,
    ERROR_NO_SOURCE,
    ERROR_INVALID_DATA,
    ERROR_INVALID_STATE,
    ERROR_INVALID_PARAMETER,
    ERROR_TIMEOUT,
    ERROR_NETWORK,
    ERROR_NETWORK_IO,
    ERROR_AUTHORIZATION,
    ERROR_NOT_AVAILABLE
}
