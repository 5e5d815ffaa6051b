/*
 * Draws a partial-circle progress bar: a background arc, a gradient progress arc, and a round
 * anchor at the progress end. onMeasure derives the radius and arc angles from the configured
 * chord width and arc height, and sizes the view from them regardless of the measure specs.
 * setProgress starts CircleBarAnim, which grows progressSweepAngle each frame and triggers onDraw.
 * getAngleX and getAngleY return points just outside the arc for placing scale labels.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.melriza.mljcaz.R;

/**
 * 不完整的圆形进度条
 */
public class CircleBarView extends View {

    private static final String TAG = "circle_bar";
    // 画笔
    private Paint rPaint, progressPaint, bgPaint, anchorPaint, anchorBgPaint;

    private float circleWidth;
    private float circleHeight;
    private float progress;

    private float barWidth;
    private int bgColor, anchorBgColor, anchorColor;
    private float anchorRadius, anchorBgRadius;

    private RectF mRectF;

    private int startAngle;
    private float sweepAngle;

    private int[] progressColors;

    private SweepGradient sweepGradient;

    private CircleBarAnim anim;

    private float progressSweepAngle;

    private float xDiff;
    private float maxProgress;
    private int defaultSize;

    private TextView textView;
    private OnAnimationListener onAnimationListener;

    public CircleBarView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by index into the CircleBarView styleable array, so these indexes
        // must follow that array's order. Dimension defaults are given in dp and converted to
        // pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        int defaultColor = typedArray.getColor(8, Color.RED);
        // Gradient stops: the first two share the base color, and the third and fourth fall back
        // to the previous color when unset.
        progressColors = new int[4];
        progressColors[0] = defaultColor;
        progressColors[1] = defaultColor;
        progressColors[2] = typedArray.getColor(9, defaultColor);
        progressColors[3] = typedArray.getColor(10, progressColors[2]);
        bgColor = typedArray.getColor(5, Color.GRAY);
        circleWidth = typedArray.getDimension(7, dip2px(context, 200.0F));
        circleHeight = typedArray.getDimension(6, dip2px(context, 80.0F));
        barWidth = typedArray.getDimension(4, dip2px(context, 10.0F));
        anchorRadius = typedArray.getDimension(3, dip2px(context, 5));
        anchorBgRadius = typedArray.getDimension(1, dip2px(context, 8.5F));
        anchorColor = typedArray.getColor(2, Color.RED);
        anchorBgColor = typedArray.getColor(0, Color.GREEN);
        maxProgress = typedArray.getInt(11, 100);
        typedArray.recycle();
        rPaint = new Paint();
        // 设置画笔的类型
        rPaint.setStyle(Paint.Style.STROKE);
        rPaint.setColor(Color.RED);

        progressPaint = new Paint();
        // 设置画笔的类型
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(barWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        anchorPaint = new Paint();
        anchorPaint.setAntiAlias(true);
        anchorPaint.setColor(anchorColor);

        anchorBgPaint = new Paint();
        anchorBgPaint.setAntiAlias(true);
        int bgAlpha = Color.alpha(anchorBgColor);
        int r = Color.red(anchorBgColor);
        int g = Color.green(anchorBgColor);
        int b = Color.blue(anchorBgColor);
        // Sets RGB and alpha separately, which yields the same ARGB color as anchorBgColor.
        anchorBgPaint.setColor(Color.rgb(r, g, b));
        anchorBgPaint.setAlpha(bgAlpha);

        anim = new CircleBarAnim();

        bgPaint = new Paint();
        // 设置画笔的类型
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(barWidth);
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        mRectF = new RectF();

        defaultSize = dip2px(context, 200.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画圆弧背景
        canvas.drawArc(mRectF, startAngle, sweepAngle, false, bgPaint);

        float c = mRectF.width() / 2.0F;

        // Built only on the first draw, so the stops use the progress value at that moment. The
        // stops sit at 0, at 30 degrees, at the progress end plus 30 degrees, and at a full turn.
        // The rotation starts the sweep 30 degrees before startAngle, so the base color holds up
        // to the arc start and then blends to the third color at the progress end.
        if (sweepGradient == null) {
            float cX = (mRectF.left + mRectF.right) / 2.0F;
            float cY = (mRectF.top + mRectF.bottom) / 2.0F;
            int gradientAngle = startAngle - 30;
            float[] positions = {0.0F, 30 * 1.0F / 360.0F, (sweepAngle * progress / maxProgress * 1.0F + 30) / 360.0F, 1};
            sweepGradient = new SweepGradient(cX, cY, progressColors, positions);
            Matrix matrix = new Matrix();
            matrix.setRotate(gradientAngle, cX, cY);
            sweepGradient.setLocalMatrix(matrix);
            progressPaint.setShader(sweepGradient);
        }

        // 画圆弧
        canvas.drawArc(mRectF, startAngle, progressSweepAngle, false, progressPaint);

        // Puts the anchor on the circle at startAngle + progressSweepAngle. The -180 shift turns
        // that angle into the minus-cosine and minus-sine form below, and anchorBgRadius + c is
        // the circle centre before the xDiff shift. At zero progress with startAngle 193, d = 13
        // and the anchor sits at the arc's left end.
        double d = progressSweepAngle + (startAngle - 180);

        double cosTemp = Math.cos(Math.toRadians(d));
        double sinTemp = Math.sin(Math.toRadians(d));

        float anchorCenterX = (float) (anchorBgRadius + c - cosTemp * c);
        float anchorCenterY = (float) (anchorBgRadius + c - sinTemp * c);

        canvas.drawCircle(anchorCenterX - xDiff, anchorCenterY, anchorBgRadius, anchorBgPaint);
        canvas.drawCircle(anchorCenterX - xDiff, anchorCenterY, anchorRadius, anchorPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Circle geometry from chord width w and arc height h: r is the distance from the centre
        // to the chord, and R = h + r is the radius. With w = 200 and h = 80, r = 22.5 and R =
        // 102.5. The half-angle asin(100 / 102.5) truncates to 77, so startAngle = 193 and
        // sweepAngle = 154, an arc centred on 270 at the top.
        float r = (circleWidth * circleWidth - 4 * circleHeight * circleHeight) / (8 * circleHeight);
        float R = circleHeight + r;

        // 圆与x轴的一个交点和圆心连线与y轴的夹角
        double B = Math.asin((circleWidth / 2.0f) / R);
        int angle = (int) Math.toDegrees(B);
        // 起始角度
        startAngle = 270 - angle;
        sweepAngle = angle * 2;

        double Rc = Math.sqrt((Math.pow((anchorBgRadius + R), 2) - Math.pow(r, 2)));

        // 根据半径确定要画的区域

        int width = (int) ((anchorBgRadius + circleWidth / 2) * 2 + 0.5f);
        int height = (int) (circleHeight + anchorBgRadius + 1.0f / 2 + anchorBgRadius);

        // R minus half the chord is 2.5 in the example. Horizontal positions are shifted left by
        // this amount so that the arc ends land about anchorBgRadius in from the view edges.
        xDiff = R - circleWidth / 2;

        setMeasuredDimension(width, height);

        // When the view is smaller than twice the bar width, the rect keeps its previous value
        // (empty at first), so the arcs have no area.
        if (Math.min(width, height) >= barWidth * 2) { // 小于barWidth无法完整绘制

            // barWidth / 2 + R2 equals anchorBgRadius, so the circle's box is inset by the anchor
            // background radius and the anchor stays inside the view.
            float R2 = anchorBgRadius - barWidth / 2.0f;

            mRectF.set(barWidth / 2.0f + R2 - xDiff, barWidth / 2.0f + R2, barWidth / 2.0f + R2 + R * 2 - xDiff, barWidth / 2.0f + R2 + R * 2);
        }
    }

    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * 开始动画
     */
    public void setProgress(float progress, int duration) {
        // progress is assigned after startAnimation; the animation reads it when its frames are
        // applied.
        anim.setDuration(duration);
        this.startAnimation(anim);
        this.progress = progress;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5,
        // truncated to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 动画效果
     */
    public class CircleBarAnim extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Scales the full sweep by the elapsed fraction and the progress ratio. A sweep of 154
            // at progress 50 of 100, halfway through, gives 38.5 degrees.
            super.applyTransformation(interpolatedTime, t);
            // 根据interpolatedTime来设置角度
            progressSweepAngle = sweepAngle * interpolatedTime * progress / maxProgress;

            // 重新绘制
            postInvalidate();

            // 变化文字
            if (textView != null && onAnimationListener != null) {
                // Runs only when both a TextView and a listener are set.
                textView.setText(onAnimationListener.howToChangeText(interpolatedTime, progress, maxProgress));
            }
        }

    }

    /**
     * 告诉调用者如何绘制文字
     */
    public interface OnAnimationListener {
        /**
         * 绘制出当前百分比
         *
         * @param currentFraction [0, 1]
         */
        String howToChangeText(float currentFraction, float progress, float max);
    }

    /**
     * 获取锚点圆心所在的x坐标
     *
     * @param textSize 刻度的字体大小(dp)
     */
    public float getAngleX(float ratio, int textSize) {
        // mRectF.width() / 2 is the circle radius, r is the bar's outer edge, and centet is the
        // circle centre before the xDiff shift. p places the label textSize dp beyond the bar, and
        // ratio 0 or 1 maps to the arc start or end.
        float mReadBottomX = mRectF.width() / 2.0f;
        float r = mReadBottomX + barWidth / 2.0f;
        float centet = (float) (anchorBgRadius - barWidth / 2.0f + r);

        float p = r + dip2px(getContext(), textSize);
        double ang = Math.toRadians((startAngle - 180) + ratio * sweepAngle);
        return (float) (centet - Math.cos(ang) * p - xDiff);
    }

    /**
     * 获取锚点圆心所在的y坐标
     *
     * @param ratio    [0,1]
     * @param textSize 刻度的字体大小(dp)
     */
    public float getAngleY(float ratio, int textSize) {
        // Same construction as getAngleX. y needs no xDiff because only horizontal positions are
        // shifted.
        float mReadBottomX = mRectF.width() / 2.0f;
        float r = mReadBottomX + barWidth / 2.0f;
        float centet = (float) (anchorBgRadius - barWidth / 2.0f + r);

        float p = r + dip2px(getContext(), textSize);

        double ang = Math.toRadians((startAngle - 180) + ratio * sweepAngle);
        return (float) (centet - Math.sin(ang) * p);
    }

}
