// Stand-in for iwgang's CountdownView (com.github.iwgang:countdownview), which no registry the build uses serves: only the members this app calls.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/** Counts down from start(ms), showing HH:MM:SS, telling the interval listener and, at 0, the end listener. */
public class CountdownView extends AppCompatTextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    private long endAt;
    private long remainTime;
    private long interval;
    private OnCountdownEndListener endListener;
    private OnCountdownIntervalListener intervalListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remainTime = Math.max(0, endAt - SystemClock.uptimeMillis());
            show();
            if (remainTime == 0) {
                if (endListener != null) endListener.onEnd(CountdownView.this);
                return;
            }
            if (intervalListener != null) intervalListener.onInterval(CountdownView.this, remainTime);
            postDelayed(this, Math.min(interval > 0 ? interval : 1000, remainTime));
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        removeCallbacks(tick);
        endAt = SystemClock.uptimeMillis() + millis;
        remainTime = millis;
        show();
        postDelayed(tick, Math.min(interval > 0 ? interval : 1000, millis));
    }

    public void stop() {
        removeCallbacks(tick);
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        intervalListener = listener;
    }

    /**
     * Formats the remaining time as HH:MM:SS text on this TextView, with hours not capped at 99
     * and seconds rounded down, whereas the library's CountdownView extends View and draws its own
     * digits as its attributes set.
     */
    private void show() {
        long s = remainTime / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }
}
