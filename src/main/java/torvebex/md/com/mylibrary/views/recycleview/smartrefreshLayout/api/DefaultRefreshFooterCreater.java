/*
 * Factory that builds a non-null default footer for a given refresh layout.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshFooterCreater {
    @NonNull
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
