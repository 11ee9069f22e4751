/*
 * Shows a draggable floating red-packet button over the current activity, with a circular progress
 * bar and two Lottie animations, and turns reward-task results into view state. A caller
 * constructs it, calls initViews to inflate the layout and add its window, then showView whenever
 * an activity comes forward, and onDataFetched or onFetchFail with server results. The progress
 * bar holds this object as its listener, and its execute callback marks the task done and starts
 * the animations. After that, a tap calls listener.onStop, and the reward dialog's finish resets
 * the bar and calls listener.onStart. Dragging snaps the view to a side edge from a background
 * thread, and an orientation sensor rotates it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.anythink.core.api.ATAdInfo;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.utils.ClickThrottle;
import com.garrilix.common.utils.DailyPromptChecker;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.common.utils.ScreenUtils;
import com.garrilix.common.utils.ToastUtils2;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.DpRewardDialogFragment;
import com.garrilix.walk.widget.CustomCircleProgressBar;

/**
 * 描述: 刷新闻红包控制器
 **/
public class DpRewardView implements SimpleCallback, View.OnClickListener {
    private static final String TAG = "DpRewardView";

    /**
     * Owner of the window and inflater context; showView replaces it with the activity, and
     * addFloatView picks the window type from it.
     */
    private Context context;
    /**
     * Null until showView sets it, so isActivityGone stays true before then and blocks dialogs,
     * ads and data handling.
     */
    private FragmentActivity activity;

    /**
     * Inflated in initViews and set to null only by removeView.
     */
    private View rootView;
    /**
     * Also serves as the "already added" flag: addFloatView returns early while it is non-null,
     * and hideView and removeView set it to null so the view can be added again.
     */
    private WindowManager windowManager;
    /**
     * Shared by the touch handler and the slide steps; x and y hold the window's current top-left
     * position.
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * Cached in addFloatView and used both to pick the nearer edge and to clamp a slide.
     */
    private int screenWidth;

    private ImageView redPacketImg;
    private CustomCircleProgressBar progressBar;
    private LottieAnimationView rewardAnimView, guideAnimView;

    /**
     * The touch values hold the latest raw position and the down values the press position;
     * comparing them gives the 20-pixel drag threshold.
     */
    private float touchX, touchY, downX, downY;

    /**
     * Volatile because the slide thread reads it in its loop while the main thread clears it in
     * hideView and removeView to stop that loop.
     */
    private volatile boolean sliding;
    /**
     * Position after the last slide step, so a re-added view reappears where it was left; 0 means
     * use the default position.
     */
    private int savedX, savedY;
    /**
     * Pixels moved per 10 ms step: -80 toward the left edge, 80 toward the right.
     */
    private int slideStep;
    /**
     * Built once and reused; each slideToEdge call runs it on a new thread.
     */
    private Runnable slideTask;

    private OrientationEventListener orientationListener;
    private ObjectAnimator rotateAnimator;
    /**
     * Last target angle (0, 90, 180 or 270), kept so animateRotation only animates on a change.
     */
    private int rotation;

    /**
     * 任务是否完成 ， 只看任务有没有做完 不判断红包是否领取 (也就是进度有没有满)
     */
    private boolean taskDone, todayDone;

    /**
     * Receives onStop when a finished task is tapped and onStart after the reward dialog finishes.
     */
    private AnimationCallback listener;

    /**
     * Taken from the fetched data; here they are only logged.
     */
    private String gold, redAmount;
    /**
     * Kept and reused across showRewardDialog calls instead of creating a new fragment each time.
     */
    private DpRewardDialogFragment dialogFragment;

    /**
     * Only the context is kept; initViews must run next to build the view.
     */
    public DpRewardView(Context context, RewardConfig eventConfig) {
        this.context = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addFloatView() {
        // A non-null windowManager means the view is already added; hideView or removeView must
        // clear it before the view can be added again, for example in another activity.
        if (windowManager != null) {
            return;
        }
        screenWidth = ScreenUtils.getScreenWidth(context);
        layoutParams = new WindowManager.LayoutParams();

        // An activity context gets an application window tied to that activity; any other context
        // needs a system overlay type chosen by API level.
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }

        }

        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable so keys and input stay with the app underneath; layout in screen keeps x
        // and y in whole-screen coordinates, matching the raw touch positions.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Default spot is 1/30 of the width from the left and two thirds down: a 1080x2340 screen
        // gives x=36, y=1560. A saved value wins only when positive.
        layoutParams.x = (savedX > 0) ? savedX : screenWidth / 30;
        layoutParams.y = (savedY > 0) ? savedY : ScreenUtils.getScreenHeight(context) * 2 / 3;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Measured with unspecified specs so the touch handler has a width and height for centring
        // the view under the finger before any layout pass.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Failures here are logged and swallowed, leaving windowManager set.
        try {
            Log.e(TAG, "initView addView mRootLay mContext = " + context);
            windowManager.addView(rootView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "initView addView Exception  e = " + e.getMessage());
        }
        rootView.setOnTouchListener(new View.OnTouchListener() {  // Float View touch listener
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getRawX();
                float y = event.getRawY();

                // Every event recomputes the target so the view's centre sits 25 px above the
                // finger; the window itself only moves on MOVE past the threshold.
                layoutParams.x = (int) event.getRawX() - rootView.getMeasuredWidth() / 2;
                layoutParams.y = (int) event.getRawY() - rootView.getMeasuredHeight() / 2 - 25;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchX = x;
                        touchY = y;
                        downX = x;
                        downY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchX = x;
                        touchY = y;
                        // Movement over 20 px on either axis counts as a drag; smaller movement is
                        // treated as tap jitter and leaves the window in place.
                        if (Math.abs(touchX - downX) > 20 || Math.abs(touchY - downY) > 20) {
                            // updateViewLayout only works on a view that is attached, so a
                            // detached view is added back first.
                            if (!isViewAttached()) {
                                windowManager.addView(rootView, layoutParams);
                            }
                            windowManager.updateViewLayout(rootView, layoutParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // a drag (not a tap) snaps the view to the nearest edge
                        if (!(Math.abs(touchX - downX) < 20) || !(Math.abs(touchY - downY) < 20)) {
                            slideToEdge((int) x);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets the view's own handling still run, so a tap reaches
                // onClick.
                return false;
            }
        });
        rootView.setOnClickListener(this);
        // If the task was already done before this window was added, the animations restart on it.
        if (taskDone) {
            playRewardAnimation();
            playGuideAnimation();
        }
    }

    private void slideToEdge(int x) {
        // Picks the nearer side from the release x: releasing at 300 on a 1080-wide screen gives
        // -80, moving toward x=0.
        if (x < screenWidth / 2) {
            slideStep = -80;
        } else {
            slideStep = 80;
        }
        sliding = true;
        // Each started thread reads the current layoutParams.x as its start, so the same task
        // serves every slide.
        if (slideTask == null) {
            slideTask = new Runnable() {
                @Override
                public void run() {
                    int x = layoutParams.x;
                    while (sliding) {
                        x = x + slideStep;
                        // Clamping ends the loop: from x=100 with step -80 the steps are 20, then
                        // -60 clamped to 0 with sliding set false.
                        if (x <= 0) {
                            x = 0;
                            sliding = false;
                        } else if (x >= screenWidth) {
                            x = screenWidth;
                            sliding = false;
                        }
                        final View view = rootView;
                        final WindowManager wm = windowManager;
                        final WindowManager.LayoutParams params = layoutParams;
                        // The fields are copied so the posted step can check whether the view or
                        // window manager was replaced meanwhile; a removed view stops the slide.
                        if (view == null || wm == null)
                            break;

                        final int newX = x;
                        // The position is computed on this thread, while layoutParams and the
                        // window are changed on the view's own thread.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                // Drops steps that were queued before the view was hidden, removed
                                // or moved to another window manager.
                                if (view != rootView || wm != windowManager) {
                                    return;
                                }
                                params.x = newX;
                                if (!isViewAttached()) {
                                    wm.addView(view, params);
                                }
                                wm.updateViewLayout(view, params);
                                // Stored so a later addFloatView places the view at this spot.
                                savedX = params.x;
                                savedY = params.y;
                            }
                        });
                        try {
                            // 10 ms between steps, so crossing a 1080 px screen takes about 14
                            // steps.
                            Thread.sleep(10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }

        new Thread(slideTask).start();
    }

    //旋转角度动画
    private void animateRotation(int to) {
        if (rootView == null) {
            return;
        }
        // Only a change of angle starts a new 300 ms animation, so repeated readings in the same
        // quadrant do nothing.
        if (rotation != to) {
            rotation = to;
            // The view turns opposite to the device angle: 90 maps to -90 degrees and 270 to +90,
            // while 180 stays 180 and anything else goes back to 0.
            if (to == 90) {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", -90f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else if (to == 180) {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 180f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else if (to == 270) {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 90f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 0f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            }

        }
    }

    /**
     * Reached from the dialog's reward-video choice; the ad runs through AdManager2 with a
     * placement string built from lookup keys, and its callbacks change no state here.
     */
    private void showVideoAd() {
        if (isActivityGone()) {
            return;
        }

        if (context instanceof Activity) {
            AdManager2.INSTANCE.showAd((Activity) context, "刷视频" + LookupKeys.getLookupKey20() + LookupKeys.getLookupKey15(), new AdListener() {
                @Override
                public void onAdClick(@Nullable ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdShow(@Nullable ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdClosed(@Nullable ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdLoaded(@Nullable ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdFailed(@Nullable String s, @Nullable String s1) {

                }

                @Override
                public void onAdReward(@Nullable ATAdInfo atAdInfo) {

                }
            });
        }

    }

    /**
     * Shows and loops the guide animation from the rewardguide asset folder; a missing view means
     * the layout has no guide.
     */
    private void playGuideAnimation() {
        if (guideAnimView == null) {
            return;
        }
        guideAnimView.setVisibility(View.VISIBLE);
        guideAnimView.loop(true);
        guideAnimView.setImageAssetsFolder("rewardguide");
        guideAnimView.setAnimation("reward_guide.json");
        guideAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        guideAnimView.playAnimation();
    }

    /**
     * True before showView has set an activity, and once that activity is finishing or destroyed.
     */
    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * While the looping reward animation runs the static red-packet image is hidden; when it ends
     * the image comes back, the animation is hidden and the progress returns to 0.
     */
    private void playRewardAnimation() {
        if (rewardAnimView == null) {
            return;
        }
        rewardAnimView.setVisibility(View.VISIBLE);
        rewardAnimView.loop(true);
        rewardAnimView.setImageAssetsFolder("dpreward");
        rewardAnimView.setAnimation("dp_reward.json");
        rewardAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (redPacketImg != null) {
                    redPacketImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (redPacketImg != null) {
                    redPacketImg.setVisibility(View.VISIBLE);
                }
                if (rewardAnimView != null) {
                    rewardAnimView.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rewardAnimView.playAnimation();
    }

    /**
     * Shows the dialog with msg only when ClickThrottle allows; the single fragment is shown again
     * only if it is not already showing, and its callback is set on every call.
     */
    public void showRewardDialog(String msg) {
        if (isActivityGone()) {
            return;
        }
        if (ClickThrottle.canShowCommonDialog()) {
            if (dialogFragment == null) {
                dialogFragment = DpRewardDialogFragment.newInstance();
                dialogFragment.show(activity.getSupportFragmentManager(), "RewardDialog", msg);
            } else {
                if (!dialogFragment.isShowing()) {
                    dialogFragment.show(activity.getSupportFragmentManager(), "RewardDialog", msg);
                }
            }
            dialogFragment.setCallback(new DialogCallback() {
                @Override
                public void onRewardVideo() {
                    showVideoAd();
                }

                @Override
                public void onNormalVideo() {
                    showNormalVideoAd();
                }

                @Override
                public void onFinish() {
                    // Order matters: resetViews clears the bar, then updateProgressMax sets a
                    // fresh maximum before the listener's onStart runs.
                    resetViews();
                    updateProgressMax();
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            });
        }
    }

    /**
     * Plain ad with its own placement string and no listener, so nothing reacts to its result
     * here.
     */
    private void showNormalVideoAd() {
        if (isActivityGone()) {
            return;
        }
        if (context instanceof Activity) {
            AdManager2.INSTANCE.showAd((Activity) context, "刷视频普通" + LookupKeys.getLookupKey15(), null);
        }
    }

    /**
     * 判断rootView是否被添加到WindowManager
     *
     * @return true : rootView已经被添加到WindowManager。
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isViewAttached() {
        // A null rootView counts as not attached.
        if (rootView == null) {
            return false;
        }
        return rootView.isAttachedToWindow();
    }

    private void updateProgressMax() {
        if (progressBar == null) {
            return;
        }
        // The maximum is the configured count times 6, falling back to 6 when that is zero or
        // negative: a count of 5 gives 30.
        int redNeedNewsNum = AppConfigManager.appConfig.getRed_need_news_num() * 6;
        LogUtil.logError(TAG, "maxProgress = " + redNeedNewsNum);
        if (redNeedNewsNum <= 0) {
            redNeedNewsNum = 6;
        }
        // Clearing taskDone here means every call starts a fresh, unfinished task.
        taskDone = false;
        progressBar.setMaxProgress(redNeedNewsNum);
    }

    @Override
    public void onClick(View v) {
        LogUtil.logError(TAG, "isTaskDone = " + taskDone + " isTodayDone = " + todayDone);
        // todayDone is checked first, so a finished day only shows a toast; otherwise a tap acts
        // only after execute set taskDone, and while the task runs it does nothing.
        if (todayDone) {
            ToastUtils2.showShort("今天的" + LookupKeys.getLookupKey23() + LookupKeys.getLookupKey1() + "已完成！");
            return;
        }
        if (taskDone) {
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    /**
     * Applies the server state: stores the needed count, resets the bar, then either marks both
     * flags done and removes the window, or clears todayDone.
     */
    public void onDataFetched(DpRewardData data, String msg) {
        if (isActivityGone() || data == null) {
            return;
        }
        gold = data.getGold();
        redAmount = data.getRedAmount();
        taskDone = false;
        KvStore.INSTANCE.getBoolean("KEY_VIDEO_RED_JIANG_LI_FINISH", true);
        int need = data.getRedNeedNewsNum();
        // Must come before updateProgressMax, which reads the count back from the shared config.
        AppConfigManager.appConfig.setRed_need_news_num(need);
        updateProgressMax();
        if (data.isFinish()) {
            taskDone = true;
            todayDone = true;
            ToastUtils2.showShort("今天的" + LookupKeys.getLookupKey23() + LookupKeys.getLookupKey1() + "已完成！");
            // removeView also drops rootView, and todayDone makes showView return early, so the
            // view stays gone.
            removeView();
        } else {
            todayDone = false;
        }
        Log.e(TAG, "onFetchSuccess money = " + redAmount + " msg = " + gold + " isTodayDone = " + todayDone + " data.getRedNeedNewsNum() = " + need);

    }

    /**
     * Stops the sensor and the rotation, then removes the window; errors from removal are
     * swallowed so teardown goes on.
     */
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        try {
            removeView();
            LogUtil.logError(TAG, "onDestroy removeView mRootLay ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches the window but keeps rootView and its state, so showView can add the same view to
     * another activity; clearing sliding ends any slide thread.
     */
    public void hideView() {
        try {
            Log.e(TAG, "hideView  mWindowManager = " + windowManager + " mRootView = " + rootView);
            sliding = false;
            if (windowManager != null && rootView != null) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "hideView Exception = " + e.getMessage());
        }
    }

    public void setListener(AnimationCallback listener) {
        this.listener = listener;
    }

    public void showView(FragmentActivity activity) {
        Log.d(TAG, "showView isTodayDone = " + todayDone + " activity = " + activity + " mPreActivity = " + this.activity);
        if (todayDone) {
            return;
        }
        try {
            // A different activity moves the view: it is detached from the old window, the new
            // activity becomes the context, and addFloatView uses its window manager. The same
            // activity just calls addFloatView, which returns early while the view is still added.
            if (!activity.equals(this.activity)) {
                hideView();
                this.activity = activity;
                context = activity;
            }
            addFloatView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFetchFail(String s) {
        if (isActivityGone()) {
            return;
        }
        // Only the reply "done" is handled: the view is hidden, taskDone is set, today's date is
        // stored under KEY_DP_REWARD and a toast is shown; any other failure is only logged.
        if ("done".equals(s)) {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            taskDone = true;
            KvStore.INSTANCE.putString("KEY_DP_REWARD", DailyPromptChecker.getTodayDate());
            ToastUtils2.showShort("今天的" + LookupKeys.getLookupKey23() + LookupKeys.getLookupKey1() + "已完成！");

        }
        Log.e(TAG, "onFetchFail " + s);
    }

    @Override
    public void execute() {
        LogUtil.logError(TAG, " isTaskDone = " + taskDone);
        taskDone = true;
        playGuideAnimation();
        playRewardAnimation();
    }

    /**
     * Needs a context: inflates the layout, links the progress bar back to this object, adds the
     * window right away and starts the orientation listener.
     */
    public void initViews(Bundle arguments) {
        if (context == null) {
            return;
        }
        // Inflated without a parent because the WindowManager, not a view group, hosts it.
        rootView = LayoutInflater.from(context).inflate(R.layout.game_add_gold_view, null);
        redPacketImg = rootView.findViewById(R.id.red_packet_img);
        rewardAnimView = rootView.findViewById(R.id.animation_view);
        guideAnimView = rootView.findViewById(R.id.animation_guide);
        progressBar = rootView.findViewById(R.id.progressbar);
        updateProgressMax();
        progressBar.setRewardListener(this);
        taskDone = false;
        addFloatView();
        orientationListener = new OrientationEventListener(context,
            SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Readings are snapped: 46-134 gives 90, 136-224 gives 180, 226-314 gives 270, and
                // the rest, including unknown (taken as 0) and the exact bounds 45, 135, 225 and
                // 315, gives 0; e.g. 100 gives 90, 135 gives 0.
                int angle = 0;
                if (rotation == ORIENTATION_UNKNOWN) {
                    rotation = 0;
                }
                //只检测四个角度的改变
                if (rotation <= 315 && rotation >= 45) {
                    if (rotation > 45 && rotation < 135) { //90度
                        angle = 90;
                    } else if (rotation > 135 && rotation < 225) { //180度
                        angle = 180;
                    } else if (rotation > 225 && rotation < 315) { //270度
                        angle = 270;
                    }
                }
                animateRotation(angle);
            }
        };
        // Without a usable sensor the listener stays off and the view never rotates.
        if (orientationListener.canDetectOrientation()) {
            LogUtil.logDebug(TAG, "canDetectOrientation");
            orientationListener.enable();
        } else {
            LogUtil.logDebug(TAG, "Cannot detect orientation");
            orientationListener.disable();
        }
    }

    public void removeView() {
        // Unlike hideView this also drops rootView, so the view can't be shown again until
        // initViews inflates a new one.
        sliding = false;
        if (windowManager != null && rootView != null) {
            windowManager.removeViewImmediate(rootView);
            rootView = null;
            windowManager = null;
        }
    }

    /**
     * Returns the bar to its start: static image shown, progress 0, both animations hidden,
     * unlooped and cancelled, with taskDone cleared.
     */
    public void resetViews() {
        taskDone = false;
        if (redPacketImg != null) {
            redPacketImg.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        if (rewardAnimView != null) {
            rewardAnimView.setVisibility(View.GONE);
            rewardAnimView.loop(false);
            rewardAnimView.cancelAnimation();
        }
        if (guideAnimView != null) {
            guideAnimView.setVisibility(View.GONE);
            guideAnimView.loop(false);
            guideAnimView.cancelAnimation();
        }
    }
}
