/*
 * The fields mirror the JSON keys ws, cw and w. toString joins the first candidate word of each ws
 * entry, skips entries without candidates, and returns an empty string when ws is absent.
 */
package com.fenvilio.shopmanager.xunfei;

import java.util.List;

/**
 * One chunk of a dictation result ({"sn":1,"ls":false,"ws":[{"cw":[{"w":"..."}]}]}); toString
 * gives its words.
 */
public class DictationResult {
    private List<Ws> ws;

    @Override
    public String toString() {
        StringBuilder words = new StringBuilder();
        if (ws != null) {
            for (Ws w : ws) {
                if (w.cw != null && !w.cw.isEmpty()) {
                    words.append(w.cw.get(0).w);
                }
            }
        }
        return words.toString();
    }

    static class Ws {
        List<Cw> cw;
    }

    static class Cw {
        String w;
    }
}
