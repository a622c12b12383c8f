/*
 * Factory that builds a non-null default header for a given refresh layout.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshHeaderCreater {
    @NonNull
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
