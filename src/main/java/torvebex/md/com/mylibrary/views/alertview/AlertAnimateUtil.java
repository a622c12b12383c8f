/*
 * Maps a dialog gravity to the slide or fade animation resource used to show or hide it.
 */
package torvebex.md.com.mylibrary.views.alertview;

import android.view.Gravity;

import torvebex.md.com.mylibrary.R;

public class AlertAnimateUtil {
    private static final int	INVALID	= -1;

    /**
     * Returns -1 for any other gravity; the switch compares the whole value, so combined flags
     * such as Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL also give -1.
     */
    static int getAnimationResource(int gravity, boolean isInAnimation) {
        int animationResId = INVALID;
        switch (gravity) {
            case Gravity.BOTTOM:
                animationResId = isInAnimation ? R.anim.slide_in_bottom
                        : R.anim.slide_out_bottom;
                break;
            case Gravity.CENTER:
                animationResId = isInAnimation ? R.anim.fade_in_center
                        : R.anim.fade_out_center;
        }
        return animationResId;
    }
}
