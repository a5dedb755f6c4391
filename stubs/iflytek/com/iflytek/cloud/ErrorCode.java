/* Stand-in for iFlytek MSC's ErrorCode (com.iflytek.cloud), not served by any registry: only the members this app calls. */
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;

    private ErrorCode() {
    }
}
