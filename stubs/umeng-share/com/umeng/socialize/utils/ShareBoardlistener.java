/* Stand-in for Umeng share's ShareBoardlistener (com.umeng.socialize.utils), not served by any registry: only the members this app calls. */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Called when an entry of the share board is tapped. media is null for an addButton entry.
 */
public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media);
}
