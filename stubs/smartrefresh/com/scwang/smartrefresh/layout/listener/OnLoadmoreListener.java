/* Stand-in for SmartRefreshLayout 1.0.3/1.0.4 (com.scwang.smartrefresh.layout.listener), not served by any registry: only the members this app calls. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
