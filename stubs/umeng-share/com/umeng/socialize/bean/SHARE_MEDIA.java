/* Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), not served by any registry: only the members this app calls. */
package com.umeng.socialize.bean;

/**
 * The platforms the app puts on its share board.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
