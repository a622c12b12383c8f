/*
 * Draws an equilateral triangle outline centred in a fixed 40dp square and animates a second
 * stroke that traces its three edges, alternating two 500 ms animators without end. redAnim traces
 * in red over a black outline with no rotation. When it ends, its end listener sets isNeedRotate
 * and starts blackAnim, which traces in black over a red outline while the canvas turns from 0 to
 * 120 degrees, then hands back to redAnim. Both animators share one update listener that rebuilds
 * mDrawPath and mDegree each frame. startRotate begins the cycle; stopRotate breaks it by setting
 * mIsCancel, since the chain only continues from onAnimationEnd.
 */
package torvebex.md.com.mylibrary.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import torvebex.md.com.mylibrary.R;
import torvebex.md.com.mylibrary.utils.DisplayUtil;

/**
 * 刷新动画
 */
public class NewRotateImageView extends View {

    private static final String TAG = NewRotateImageView.class.getSimpleName();
    /**
     * Each phase lasts 500 ms, so one red plus black cycle takes one second.
     */
    private static final int REDANIM_DURING_TIME = 500;
    private static final int BLACKANIM_DURING_TIME = 500;

    private Context mContext;
    private Path mPath;
    private Path mDrawPath;
    private Paint mPaint;

    /*
     * 初始位置
     */ private float x0, y0;
    /*
     * 下降位置
     */ private float x1, y1;
    /*
     * 上升位置
     */ private float x2, y2;
    /*
     * 动画路径起点
     */ private float x, y;

    private int mColorRed;
    private int mColorBlack;
    /**
     * True only during the black phase; onDraw uses it both to apply mDegree and to swap which
     * colour goes to the outline and which to the trace.
     */
    private boolean isNeedRotate = false;
    /**
     * Set by computePath to 120 times the animated fraction, e.g. 60 degrees at fraction 0.5; a
     * 120 degree turn maps the triangle onto itself, so returning to no rotation at the next phase
     * shows no jump.
     */
    private float mDegree;
    /**
     * Side length used by all the geometry, which is the attribute value already scaled by cos 30
     * degrees in the constructor.
     */
    private float mWidth; //边长

    public NewRotateImageView(Context context) {
        this(context, null);
    }

    public NewRotateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewRotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
        // Read from the TriangleView_side attribute, defaulting to 24dp converted to pixels.
        float width = ta.getDimension(R.styleable.TriangleView_side, DisplayUtil.dip2px(context, 24));
        // Example: a 24 px attribute gives an mWidth of about 20.78 px, and that is the side
        // actually drawn.
        mWidth = (float) (width * Math.cos(Math.PI / 6)); //这里注意，相当于所有相关计算都是基于宽度为mWidth的正三角形

        ta.recycle();

        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        this.mContext = context;

        // Order matters: initPath reads the coordinates set by initCoordinate, and initPaint needs
        // mContext assigned just above.
        initCoordinate();
        initPaint();
        initPath();
        initAnimator();

    }
    
    /**
     * 初始化坐标
     */
    private void initCoordinate() {
        // Equilateral triangle of side mWidth with its centroid at the origin: with height h =
        // sqrt(3) * mWidth / 2, the left edge lies at x = -h/3 from y = -mWidth/2 to mWidth/2, and
        // the right apex at x = 2h/3, y = 0.
        x0 = (float) -((Math.sqrt(3) * mWidth / 2) / 3);
        y0 = -mWidth / 2;

        x1 = (float) (2 * (Math.sqrt(3) * mWidth / 2) / 3);
        y1 = 0;

        x2 = (float) -((Math.sqrt(3) * mWidth / 2) / 3);
        y2 = -y0;

        // 动画路径起点
        x = x0 + (float) (5.5 * Math.sin(Math.PI / 3));
        // The trace starts 5.5 px along the first edge from the top-left vertex, since (sin 60,
        // cos 60) is the unit direction from (x0, y0) to (x1, y1).
        y = y0 + (float) (5.5 * Math.cos(Math.PI / 3));
    }



    private ValueAnimator redAnim;
    private ValueAnimator blackAnim;
    private boolean mIsCancel = false;

    private void initAnimator() {
        redAnim = ValueAnimator.ofFloat(0, 1);
        redAnim.setDuration(REDANIM_DURING_TIME);
        redAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        redAnim.addUpdateListener(new AnimUpateListener());
        redAnim.addListener(new AnimListener(1));

        blackAnim = ValueAnimator.ofFloat(0, 1);
        blackAnim.setDuration(BLACKANIM_DURING_TIME);
        blackAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        blackAnim.addUpdateListener(new AnimUpateListener());
        blackAnim.addListener(new AnimListener(2));
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(DisplayUtil.dip2px(mContext, 2));
        // Rounds corners with a 10 px radius, so the vertices of both paths are drawn curved.
        mPaint.setPathEffect(new CornerPathEffect(10));
        mColorRed = mContext.getResources().getColor(R.color.bg_ed3e41);
        mColorBlack = mContext.getResources().getColor(R.color.bg_333333);
    }

    private void initPath() {
        mPath = new Path();
        mPath.moveTo(x0, y0);
        mPath.lineTo(x1, y1);
        mPath.lineTo(x2, y2);
        mPath.close();

        mDrawPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the view centre, where the triangle's centroid sits, so the rotation
        // turns it about its centroid.
        canvas.translate(getMeasuredWidth() / 2, getMeasuredHeight() / 2);

        if(isNeedRotate){
            canvas.rotate(mDegree);
        }

        // The full outline is drawn first and the partial trace on top of it in the opposite
        // colour.
        mPaint.setColor(isNeedRotate ? mColorRed : mColorBlack);
        canvas.drawPath(mPath, mPaint);

        mPaint.setColor(isNeedRotate ? mColorBlack : mColorRed);
        canvas.drawPath(mDrawPath, mPaint);
    }

    /**
     * Rebuilds path for an animated fraction in 0..1, split into thirds, one per edge; within each
     * third, percentLine is the progress along that edge.
     */
    private void computePath(Path path, float value) {
        path.reset();
        path.moveTo(x, y);

        // 旋转角度
        float rotateAnim = 1F / 3;
        float rotateTime = value / rotateAnim;
        float fromDegrees = 0;
        float toDegrees = 40;
        mDegree = (toDegrees - fromDegrees) * rotateTime;

        // 下降
        if (value < 1F / 3) {
            float percentLine = value / (1F / 3);
            // Example: value 1/6 gives percentLine 0.5, a line from the start point halfway to
            // (x1, y1).
            path.lineTo(x + Math.abs(x1 - x) * percentLine, y + Math.abs(y1 - y) * percentLine);
        } else if (value < 2F / 3) {
            // 上升
            float percentLine = (value - 1F / 3) / (1F / 3);
            path.lineTo(x1, y1);
            path.lineTo(x1 - Math.abs(x2 - x1) * percentLine, y1 + Math.abs(y2 - y1) * percentLine);
        } else if (value < 1) {
            // 上升到底部
            float percentLine = (value - 2F / 3) / (1F / 3);
            path.lineTo(x1, y1);
            path.lineTo(x2, y2);
            // x2 equals x0, so this last edge is vertical and only y moves, climbing from (x2, y2)
            // to (x0, y0).
            path.lineTo(x2 + Math.abs(x2 - x0) * percentLine, y2 - Math.abs(y2 - y0) * percentLine);
        } else if (value >= 1) {
            // At fraction 1 the whole chain is drawn and close() joins (x0, y0) back to the start
            // point.
            path.lineTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x0, y0);
            path.close();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 调用父类方法，对测量值进行影响设置
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // The final size is always exactly 40dp by 40dp whatever the parent allows, because
        // super.onMeasure below receives EXACTLY specs and replaces the dimension set above.
        int childHeightSize = DisplayUtil.dip2px(getContext(),40);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        int childWidthSize = DisplayUtil.dip2px(getContext(),40);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the end listeners from chaining animators and invalidating once
        // the view is detached.
        stopRotate();
    }

    /**
     * 开启旋转
     */
    public void startRotate() {
        // Every start begins with the red, unrotated phase.
        isNeedRotate = false;
        if (redAnim != null) {
            mIsCancel = false;
            redAnim.start();
        }
    }

    /**
     * 判断动画是否进行中
     */
    public boolean isAnimRunning(){
        return (redAnim!=null && redAnim.isRunning()) || (blackAnim!=null && blackAnim.isRunning());
    }

    /**
     * 停止旋转
     */
    public void stopRotate() {
        isNeedRotate = false;
        // Must be set before cancel: ValueAnimator.cancel also calls onAnimationEnd, which would
        // otherwise start the other animator.
        mIsCancel = true;
        if (redAnim != null) {
            redAnim.cancel();
        }
        if (blackAnim != null) {
            blackAnim.cancel();
        }
    }

    /**
     * One instance per animator, but both write the shared mDrawPath and mDegree from the current
     * fraction on every frame.
     */
    private class AnimUpateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float value = (float) valueAnimator.getAnimatedValue();
            computePath(mDrawPath, value);
            invalidate();
        }
    }

    private class AnimListener implements Animator.AnimatorListener {

        /**
         * 1 marks redAnim; any other value is treated as blackAnim.
         */
        private int index;

        public AnimListener(int index){
            this.index = index;
        }

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (!mIsCancel) {
                if(index == 1){
                    isNeedRotate = true;
                    blackAnim.start();
                }else{
                    isNeedRotate = false;
                    redAnim.start();
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

}
