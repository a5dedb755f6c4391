/* Stand-in for iFlytek MSC's RecognizerDialogListener (com.iflytek.cloud.ui), not served by any registry: only the members this app calls. */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

/**
 * Receives zero or more results with isLast false, then one with isLast true; or one error.
 */
public interface RecognizerDialogListener {

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
