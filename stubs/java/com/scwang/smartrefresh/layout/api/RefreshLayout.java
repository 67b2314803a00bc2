// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry
// here): the layout as its listeners receive it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Ends the refresh in progress.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends the load-more in progress, so the end of the list can load the next page again.
     */
    RefreshLayout finishLoadMore();
}
