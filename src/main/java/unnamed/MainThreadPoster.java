package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Queues TaskRunnable work onto the main thread through one shared Handler bound to the main
 * looper, either immediately or after a delay.
 */
public class MainThreadPoster {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());


    public static void runOnMainThread(TaskRunnable r){
        // Always posts, so even a call made on the main thread runs later rather than inline.
        post(r);
    }

    public static void runOnMainThreadDelayed(TaskRunnable r,long delayMillis){
        postDelayed(r,delayMillis);
    }

    public static void postDelayed(TaskRunnable r,long delayMillis){
        if (mainHandler == null){
            return;
        }
        mainHandler.postDelayed(r,delayMillis);
    }


    public static void post(TaskRunnable r){
        if (mainHandler == null){
            return;
        }
        mainHandler.post(r);
    }
}
