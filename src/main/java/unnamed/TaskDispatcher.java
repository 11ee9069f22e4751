/*
 * Fronts three reporters built at construction, EventReporter for events, StatReporter for
 * statistics and YiDunVerifyModel for log entries, each given this object as its callback. Results
 * they deliver through onSuccess or onFailure are forwarded unchanged to the listener passed in.
 * Event and statistic reports carry the user id read once when the dispatcher is created.
 */
package unnamed;

import android.app.Activity;

public class TaskDispatcher implements ValueCallback2<Object> {
    private final String sessionId;
    private StatReporter statHelper;
    private final EventReporter eventReporter;
    private YiDunVerifyModel logHelper;
    private ValueCallback2 listener;

    public TaskDispatcher(Activity activity, ValueCallback2 listener) {
        this.listener = listener;

        eventReporter = new EventReporter(this);
        statHelper = new StatReporter(this);
        logHelper = new YiDunVerifyModel(this);
        // Read once, so reports from this instance keep the id current at construction.
        sessionId = UserManager.getInstance().getUid();
    }

    /**
     * 事件
     */
    public void dispatchEvent(String eventType, String eventCategory, String eventLabel, String eventAction, String pageType) {
        if(eventReporter != null) {
            eventReporter.report(sessionId, eventType, eventCategory, eventLabel,eventAction,pageType);
        }
    }

    /**
     * 统计
     */
    public void dispatchStat(String type, String data) {
        if(statHelper != null) {
            statHelper.report(sessionId, type, data);
        }
    }

    /**
     * 日志
     */
    public void dispatchLog(String tag, String message) {
        // Each log entry goes to verify, and flushLogs triggers reportError; neither carries the
        // session id.
        if(logHelper != null) {
            logHelper.verify(tag,message);
        }
    }

    public void flushLogs() {
        if(logHelper != null) {
            logHelper.reportError();
        }
    }

    @Override
    public void onSuccess(Object result, int statusCode) {
        if(listener != null) {
            listener.onSuccess(result,statusCode);
        }
    }

    @Override
    public void onFailure(String message, int statusCode) {
        if(listener != null) {
            listener.onFailure(message,statusCode);
        }
    }
}
