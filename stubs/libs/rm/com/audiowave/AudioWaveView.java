// Stand-in for rm.com.audiowave (not served by any registry here): a View that draws audio bytes as rounded amplitude bars, the played part in waveColor, and seeks by touch.
package rm.com.audiowave;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Splits the bytes given to {@link #setRawData(byte[])} into as many chunks as bars fit the
 * width and draws one bar per chunk, its height following the chunk's mean absolute byte value
 * (scaled between the quietest and loudest chunk, never below {@code minChunkHeight}). Bars left
 * of the progress point are drawn in {@code waveColor}, the rest in the same colour at a third of
 * its opacity. Progress is a percentage (0..100). When {@code touchable}, touching and dragging
 * seeks and reports to the {@link OnProgressListener}.
 *
 * <p>Attributes come from {@link R.styleable#AudioWaveView}: chunkHeight (0 = view height),
 * chunkWidth, chunkSpacing, chunkRadius, minChunkHeight, waveColor, progress, touchable,
 * animateExpansion (bars grow in when new data arrives).
 */
public class AudioWaveView extends View {

    private float chunkHeight;
    private float chunkWidth;
    private float chunkSpacing;
    private float chunkRadius;
    private float minChunkHeight;
    private int waveColor;
    private float progress;
    private boolean touchable;
    private boolean animateExpansion;

    private byte[] rawData = new byte[0];
    /** Bar heights as a share (0..1) of the maximum bar height. */
    private float[] amplitudes = new float[0];
    /** Growth of all bars, 0..1, animated when data arrives. */
    private float expansion = 1f;
    private ValueAnimator expansionAnimator;

    private OnProgressListener onProgressListener;

    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioWaveView, defStyleAttr, 0);
        try {
            chunkHeight = a.getDimension(R.styleable.AudioWaveView_chunkHeight, 0f);
            chunkWidth = a.getDimension(R.styleable.AudioWaveView_chunkWidth, 2 * density);
            chunkSpacing = a.getDimension(R.styleable.AudioWaveView_chunkSpacing, 1 * density);
            chunkRadius = a.getDimension(R.styleable.AudioWaveView_chunkRadius, 1 * density);
            minChunkHeight = a.getDimension(R.styleable.AudioWaveView_minChunkHeight, 2 * density);
            waveColor = a.getColor(R.styleable.AudioWaveView_waveColor, Color.BLACK);
            progress = clamp(a.getFloat(R.styleable.AudioWaveView_progress, 0f));
            touchable = a.getBoolean(R.styleable.AudioWaveView_touchable, true);
            animateExpansion = a.getBoolean(R.styleable.AudioWaveView_animateExpansion, true);
        } finally {
            a.recycle();
        }
        chunkWidth = Math.max(1f, chunkWidth);
        chunkSpacing = Math.max(0f, chunkSpacing);
        updatePaints();
    }

    private void updatePaints() {
        playedPaint.setColor(waveColor);
        restPaint.setColor(Color.argb(Color.alpha(waveColor) / 3, Color.red(waveColor),
                Color.green(waveColor), Color.blue(waveColor)));
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(100f, value));
    }

    /** Replaces the audio bytes the bars are drawn from (e.g. a recorded file's contents). */
    public void setRawData(byte[] data) {
        rawData = data == null ? new byte[0] : data;
        computeAmplitudes();
        if (expansionAnimator != null) expansionAnimator.cancel();
        if (animateExpansion && rawData.length > 0) {
            expansion = 0f;
            expansionAnimator = ValueAnimator.ofFloat(0f, 1f);
            expansionAnimator.setDuration(400);
            expansionAnimator.addUpdateListener(animation -> {
                expansion = (float) animation.getAnimatedValue();
                invalidate();
            });
            expansionAnimator.start();
        } else {
            expansion = 1f;
        }
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** Moves the played part to {@code progress} percent (clamped to 0..100) and reports it as not by the user. */
    public void setProgress(float progress) {
        updateProgress(progress, false);
    }

    public OnProgressListener getOnProgressListener() {
        return onProgressListener;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    private void updateProgress(float value, boolean byUser) {
        progress = clamp(value);
        invalidate();
        if (onProgressListener != null) onProgressListener.onProgressChanged(progress, byUser);
    }

    private int availableWidth() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private void computeAmplitudes() {
        int width = availableWidth();
        int count = (int) ((width + chunkSpacing) / (chunkWidth + chunkSpacing));
        if (count <= 0 || rawData.length == 0) {
            amplitudes = new float[0];
            return;
        }
        count = Math.min(count, rawData.length);
        float[] means = new float[count];
        float min = Float.MAX_VALUE;
        float max = 0f;
        for (int i = 0; i < count; i++) {
            int from = (int) ((long) i * rawData.length / count);
            int to = (int) ((long) (i + 1) * rawData.length / count);
            long sum = 0;
            for (int j = from; j < to; j++) sum += Math.abs((int) rawData[j]);
            means[i] = to > from ? (float) sum / (to - from) : 0f;
            min = Math.min(min, means[i]);
            max = Math.max(max, means[i]);
        }
        float range = max - min;
        for (int i = 0; i < count; i++) {
            means[i] = range > 0f ? (means[i] - min) / range : (max > 0f ? 1f : 0f);
        }
        amplitudes = means;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeAmplitudes();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = amplitudes.length;
        if (count == 0) return;
        float top = getPaddingTop();
        float height = Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
        float maxBar = chunkHeight > 0f ? Math.min(chunkHeight, height) : height;
        float centerY = top + height / 2f;
        float width = availableWidth();
        float playedUntil = getPaddingLeft() + width * progress / 100f;
        float x = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            float barHeight = Math.max(minChunkHeight, amplitudes[i] * maxBar) * expansion;
            bar.set(x, centerY - barHeight / 2f, x + chunkWidth, centerY + barHeight / 2f);
            Paint paint = x + chunkWidth / 2f <= playedUntil ? playedPaint : restPaint;
            canvas.drawRoundRect(bar, chunkRadius, chunkRadius, paint);
            x += chunkWidth + chunkSpacing;
        }
    }

    private float progressAt(float touchX) {
        float width = availableWidth();
        if (width <= 0f) return progress;
        return clamp((touchX - getPaddingLeft()) * 100f / width);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || !isEnabled()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (onProgressListener != null) onProgressListener.onStartTracking(progress);
                updateProgress(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
                updateProgress(progressAt(event.getX()), true);
                if (onProgressListener != null) onProgressListener.onStopTracking(progress);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (onProgressListener != null) onProgressListener.onStopTracking(progress);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (expansionAnimator != null) expansionAnimator.cancel();
        expansion = 1f;
        super.onDetachedFromWindow();
    }
}
