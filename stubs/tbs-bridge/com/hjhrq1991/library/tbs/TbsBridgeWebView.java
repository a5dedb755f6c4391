/* Stand-in for the hjhrq1991 TBS JS bridge's TbsBridgeWebView (com.hjhrq1991.library.tbs), not served by any registry: only the members this app calls. */
package com.hjhrq1991.library.tbs;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The app uses only inherited X5 WebView members, so this is the X5 WebView with the two
 * constructors code and layout inflation need; it adds no JS bridge.
 */
public class TbsBridgeWebView extends WebView {

    public TbsBridgeWebView(Context context) {
        super(context);
    }

    public TbsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
