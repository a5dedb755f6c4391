/* Stand-in for iFlytek MSC's RecognizerResult (com.iflytek.cloud), not served by any registry: only the members this app calls. */
package com.iflytek.cloud;

/**
 * One chunk of a dictation result, as a JSON object string
 * ({"sn":..,"ls":..,"ws":[{"cw":[{"w":"text"}]}]}).
 */
public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
