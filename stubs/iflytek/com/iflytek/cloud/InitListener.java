/* Stand-in for iFlytek MSC's InitListener (com.iflytek.cloud), not served by any registry: only the members this app calls. */
package com.iflytek.cloud;

/**
 * Told once whether the recognizer could start; code is {@link ErrorCode#SUCCESS} when it could.
 */
public interface InitListener {

    void onInit(int code);
}
