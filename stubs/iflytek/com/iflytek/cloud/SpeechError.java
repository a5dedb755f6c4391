/* Stand-in for iFlytek MSC's SpeechError (com.iflytek.cloud), not served by any registry: only the members this app calls. */
package com.iflytek.cloud;

/**
 * Why a recognition ended without a result.
 */
public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    /** The description, followed by the error code when containErrorCode is true. */
    public String getPlainDescription(boolean containErrorCode) {
        String description = getMessage();
        return containErrorCode ? description + " (错误码:" + errorCode + ")" : description;
    }
}
