/*
 * Schedules or removes this app's daily calendar reminders through CalendarEventHelper.
 * checkCalendarPermission is the entry point: it asks for calendar permissions, or, if write
 * access is already granted, probes the events query on the io scheduler. Depending on the flag
 * passed in, it then starts addWeekEvents or deleteEvents. Each of those runs its provider work on
 * the io scheduler and shows its result on the main thread. Events are found and deleted purely by
 * EVENT_TITLE, so it must stay the same between adding and deleting.
 */
package com.garrilix.walk.utils.calendarutil;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garrilix.common.utils.LookupKeys;
import com.today.step.lib.DateUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class CalendarReminderManager {

    /**
     * Built once at class load; it is the key every lookup and deletion in this class matches on.
     */
    public static final String EVENT_TITLE = "【龙腾悦步】您有步数" + LookupKeys.getLookupKey4() + "\uD83E\uDDE7待" + LookupKeys.getLookupKey3() + "，您有"+LookupKeys.getLookupKey1()+"待"+LookupKeys.getLookupKey30();
    public static final String EVENT_DESCRIPTION = "您有步数" + LookupKeys.getLookupKey4() + "\uD83E\uDDE7待" + LookupKeys.getLookupKey3() + "，您有" + LookupKeys.getLookupKey1() + "待" + LookupKeys.getLookupKey30() + ",赶快点击链接进入App"+LookupKeys.getLookupKey30()+" https://app.example/index.html";

    /**
     * Set by checkCalendarPermission and read later inside its background task, so the value at
     * run time decides add or delete.
     */
    private boolean addMode;

    /**
     * 连续添加7天的日历提醒事件，每天两个提醒
     */
    private void addWeekEvents(final Context context) {
        // Deleting, adding and the final check all run together on the io scheduler; only the
        // toast runs on the main thread.
        if (context == null) return;
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //连续添加前，先删除本应用的所有事件，防止重复
                CalendarEventHelper.deleteEventsWithTitle(context, EVENT_TITLE);

                //从当天开始计算添加一周的事件
                String currentEventTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd");
                String[] eventTimes = new String[7];
                for (int i = 0; i < 7; i++) {
                    // The day is added to the yyyyMMdd number directly, so near a month's end the
                    // day part can exceed the month's length. For example, day 31 plus 3 gives 34,
                    // which toTimeMillis's lenient Calendar rolls over to the 3rd of the next
                    // month in a 31-day month.
                    String nextTime = String.valueOf(Integer.valueOf(currentEventTime).intValue() + i);
                    eventTimes[i] = nextTime;
                }
                for (int i = 0; i < 7; i++) {
                    String eventTime = eventTimes[i];
                    //每天11:45和20:45各添加一个提醒
                    long startMorningTime = toTimeMillis(Integer.parseInt(eventTime.substring(0,4)), Integer.parseInt(eventTime.substring(4,6))-1, Integer.parseInt(eventTime.substring(6,8)), 11, 45);
                    long endMorningTime = toTimeMillis(Integer.parseInt(eventTime.substring(0,4)), Integer.parseInt(eventTime.substring(4,6))-1, Integer.parseInt(eventTime.substring(6,8)), 20, 45);

                    // With hoursBefore 0 the reminder minutes are 0, so the alert fires at the
                    // event start. Seven days times two slots gives 14 events.
                    CalendarEventHelper.addEvent(context, EVENT_TITLE, EVENT_DESCRIPTION, startMorningTime, 0);
                    CalendarEventHelper.addEvent(context, EVENT_TITLE, EVENT_DESCRIPTION, endMorningTime, 0);
                }
                // hasEventWithTitle returns false when a match exists, so its negation is true
                // once at least one event with the title was written.
                boolean success = !CalendarEventHelper.hasEventWithTitle(context.getApplicationContext(), EVENT_TITLE);
                emitter.onNext(success);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Toast.makeText(context.getApplicationContext(), "日历设置成功！", Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtil.showFailureToast(context);
                        }
                    }
                });
    }

    /**
     * Every field from year to millisecond is set, so the result depends only on the arguments and
     * the default time zone. Out-of-range days roll over leniently.
     */
    public static long toTimeMillis(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        //小心:月份是从0開始记数的
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 删除事件
     *
     * @param context
     */
    private void deleteEvents(final Context context) {
        if (context == null) return;
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                CalendarEventHelper.deleteEventsWithTitle(context, EVENT_TITLE);
                // An unreadable events table must not be taken for successful removal, so the
                // query check runs first.
                boolean queryFailed = CalendarEventHelper.isEventQueryFailed(context.getApplicationContext());
                boolean hasEvent = CalendarEventHelper.hasEventWithTitle(context.getApplicationContext(), EVENT_TITLE);
                // hasEventWithTitle returns true when no match is left, so success means the query
                // works and no event with the title remains.
                emitter.onNext(!queryFailed && hasEvent);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Toast.makeText(context.getApplicationContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtil.showFailureToast(context);
                        }
                    }
                });
    }

    /**
     * Without write permission it only requests permissions and returns. The add or delete work
     * runs only on a later call that finds the permission granted.
     */
    public void checkCalendarPermission(int requestCode, final Activity activity, boolean add) {
        addMode = add;
        int permission;
        try {
            // Only WRITE_CALENDAR is checked, although both read and write are requested.
            permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, requestCode);
        } else {
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    if (addMode) {
                        //添加日历事件
                        if (!CalendarEventHelper.isEventQueryFailed(activity)) {
                            // addWeekEvents starts its own asynchronous task, so true here means
                            // the work was started, not finished; that task shows its own result
                            // toast.
                            addWeekEvents(activity);
                            emitter.onNext(true);
                        } else {
                            emitter.onNext(false);
                        }
                    } else {
                        // 删除日历事件
                        if (!CalendarEventHelper.isEventQueryFailed(activity)) {
                            deleteEvents(activity);
                            emitter.onNext(true);
                        } else {
                            emitter.onNext(false);
                        }
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // Only a failed probe is reported here; success messages come from the
                            // nested tasks.
                            if (!aBoolean) {
                                ToastUtil.showFailureToast(activity);
                            }
                        }
                    });
        }
    }
}
