/*
 * Declares two setters that hand a host an empty-state view.
 */
package torvebex.md.com.mylibrary.views.pulltorefresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

    public void setEmptyView(View emptyView);

    public void setEmptyViewInternal(View emptyView);
}
