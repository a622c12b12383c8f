/*
 * Thin wrapper over one ValueAnimator. Call setValueAnimator first, since every other method uses
 * the animator it creates. Then add the progress and end listeners, then call startAnimator.
 * Calling setValueAnimator again replaces the animator and drops earlier listeners.
 */
package com.project.fanthful.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * 数值动画的简单封装：setValueAnimator 设定起止值和时长，进度和结束通过监听回调。
 */
public class AnimUtil {

    private ValueAnimator valueAnimator;

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    /**
     * 每次调用都新建动画，之前加的监听随旧动画一起丢弃
     */
    public void setValueAnimator(float from, float to, long duration) {
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
    }

    /**
     * Throws a NullPointerException if setValueAnimator has not been called yet.
     */
    public void addUpdateListener(final UpdateListener listener) {
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast holds because ofFloat produces Float values, passed from from to to.
                listener.progress((Float) animation.getAnimatedValue());
            }
        });
    }

    /**
     * onAnimationEnd also fires when the animation is cancelled, not only when it completes.
     */
    public void addEndListner(final EndListener listener) {
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.endUpdate(animation);
            }
        });
    }

    public void startAnimator() {
        valueAnimator.start();
    }
}
