/* Stand-in for SmartRefreshLayout 1.0.3/1.0.4 (com.scwang.smartrefresh.layout.api), not served by any registry: only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/** What the refresh / load-more listeners receive. */
public interface RefreshLayout {

    /** Ends a load-more started by an upward pull. */
    RefreshLayout finishLoadmore();
}
