/*
 * Declares the setters a loading indicator offers: the pull, refreshing and release labels, a
 * last-updated label, the loading drawable and the text typeface.
 */
package torvebex.md.com.mylibrary.views.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

    public void setPullLabel(CharSequence pullLabel);

    public void setRefreshingLabel(CharSequence refreshingLabel);

    public void setReleaseLabel(CharSequence releaseLabel);

    public void setLastUpdatedLabel(CharSequence label);

    public void setLoadingDrawable(Drawable drawable);

    public void setTextTypeface(Typeface tf);

}
