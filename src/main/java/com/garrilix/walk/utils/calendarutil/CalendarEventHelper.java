/*
 * Keeps this app's reminders in the Android calendar provider. getOrCreateCalendarId picks the
 * first listed calendar, or inserts a local calendar as a sync adapter when none exist. addEvent
 * then inserts a zero-length event into that calendar, followed by one alert reminder linked to
 * the new event's id. The query helpers scan every non-deleted event, and deleteEventsWithTitle
 * removes events by exact title. Note the inverted results: the two has… methods return false when
 * a match exists and true when none is found or the query fails.
 */
package com.garrilix.walk.utils.calendarutil;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.annotation.UiThread;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarEventHelper {

    /**
     * These values describe the calendar that createCalendar inserts; getCalendarId does not
     * filter by any of them.
     */
    private static String CALENDAR_NAME = "JLJSJ";
    private static String DISPLAY_NAME = "龙腾悦步";
    private static String CALENDARS_URI = "content://com.android.calendar/calendars";
    private static String EVENTS_URI = "content://com.android.calendar/events";//修改删除查询用的uri
    private static String REMINDERS_URI = "content://com.android.calendar/reminders";

    private static String ACCOUNT_TYPE = "com.android.jljsj";
    private static String ACCOUNT_NAME = "calendar@app.example";

    /**
     * 查询第一个日历账户
     *
     * @param context
     * @return 获取账户id，没有账户或查询失败返回-1
     */
    private static int getCalendarId(Context context) {

        // With no projection or selection, every calendar row comes back in provider order.
        Cursor userCursor = context.getContentResolver().query(Uri.parse(CALENDARS_URI), null, null, null, null);
        try {
            if (userCursor == null)//查询返回空值
                return -1;
            int count = userCursor.getCount();
            if (count > 0) {
                userCursor.moveToFirst();
                // The first row's id is taken whatever account it belongs to, so an existing user
                // calendar wins over creating this app's own.
                return userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }


    /**
     * Returns the new calendar's row id, or -1 when the provider returns no URI from the insert.
     */
    private static long createCalendar(Context context) {

        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();

        value.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALENDARS_URI);
        // The calendar provider accepts calendar inserts only from a sync adapter. Without these
        // three query parameters naming the account, the insert is rejected.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId reads the trailing numeric segment of the returned row URI.
        long id = (result == null) ? -1 : ContentUris.parseId(result);
        return id;
    }

    /**
     * uri查询不为空，可能为0条，但是有执行返回结果
     * SecurityException，捕获异常（无法获取日历系统提供准入权限）
     *
     * @param context
     * @return 查询失败返回true
     */
    public static boolean isEventQueryFailed(Context context) {
        Cursor cursor = null;
        try {
            // The query is only a probe: a null cursor or a missing calendar permission counts as
            // failure. An empty result still counts as success.
            cursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, " (deleted != 1)", null, null);
            return cursor == null;
        } catch (SecurityException exception) {
            return true;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * 找到标题和描述都相同的事件返回false，未找到或查询失败返回true
     */
    public static boolean hasEventWithTitleAndDescription(Context context, String eventTitle, String eventDescription) {
        Cursor cursor = null;
        try {
            // The selection skips rows that the provider has flagged deleted but still keeps.
            cursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, " (deleted != 1)", null, null);
            if (cursor == null) return true;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String title;
                String description;
                while (!cursor.isAfterLast()) {
                    title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));//得到日历标题
                    description = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));//得到日历描述
                    // A null or empty eventTitle or eventDescription never matches, so such calls
                    // always end in true.
                    if ((!TextUtils.isEmpty(eventTitle)) && eventTitle.equals(title)
                            && !TextUtils.isEmpty(eventDescription) && eventDescription.equals(description)) {
                        return false;
                    }
                    cursor.moveToNext();
                }
            }
            return true;
        } catch (SecurityException exception) {
            return true;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * 找到标题相同的事件返回false，未找到或查询失败返回true
     */
    @UiThread
    public static boolean hasEventWithTitle(Context context, String eventTitle) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, " (deleted != 1)", null, null);
            if (cursor == null) return true;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String title;
                while (!cursor.isAfterLast()) {
                    title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));//得到日历标题
                    // Every row is compared by exact title; the first equal title ends the scan
                    // with false.
                    if ((!TextUtils.isEmpty(eventTitle)) && eventTitle.equals(title)) {
                        return false;
                    }
                    cursor.moveToNext();
                }
            }
            return true;
        } catch (SecurityException exception) {
            return true;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    // 添加
    @UiThread
    public static void addEvent(Context context, String eventTitle, String eventDescription, long startTime, int hoursBefore) {
        if (context == null) return;
        // A negative id means no calendar could be found or created, and nothing is inserted.
        int calId = getOrCreateCalendarId(context);
        if (calId < 0) return;
        Calendar mCalendar = Calendar.getInstance();//日历类
        mCalendar.setTimeInMillis(startTime);
        Date startDate = mCalendar.getTime();
        long start = startDate.getTime();
        //结束时间与开始时间相同
        mCalendar.setTimeInMillis(start);
        Date endDate = mCalendar.getTime();
        long end = endDate.getTime();
        ContentValues event = new ContentValues();
        // The plain keys "title", "description" and "calendar_id" match the
        // CalendarContract.Events column names.
        event.put("title", eventTitle);//标题
        event.put("description", eventDescription);//描述
        event.put("calendar_id", calId); //插入账户ID
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有提醒
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri newEvent; //添加日历事件
        // If the event insert returns null or throws, the method returns before inserting a
        // reminder.
        try {
            newEvent = context.getContentResolver().insert(Uri.parse(EVENTS_URI), event);
            if (newEvent == null) return;
        } catch (Exception e) {
            return;
        }

        ContentValues values = new ContentValues();
        // The reminder is tied to the event through the id parsed from the inserted event's URI.
        long eventID = ContentUris.parseId(newEvent); //添加事件提醒
        values.put(CalendarContract.Reminders.EVENT_ID, eventID);
        // The minutes value is hoursBefore * 60, so 0 puts the alert at the event start and 1
        // gives 60.
        values.put(CalendarContract.Reminders.MINUTES, hoursBefore * 60);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri uri = context.getContentResolver().insert(Uri.parse(REMINDERS_URI), values);
        // A null result from the reminder insert changes nothing, because the method ends here
        // either way.
        if (uri == null) return;
    }

    /**
     * 获取账户成功返回账户id，没有账户时先创建，否则返回-1
     */
    private static int getOrCreateCalendarId(Context pContext) {

        // Lookup runs first so repeated calls reuse an existing calendar instead of creating a new
        // one each time.
        int calendarId = getCalendarId(pContext);
        if (calendarId >= 0) {
            return calendarId;
        } else {
            if (createCalendar(pContext) >= 0) {
                // The id is looked up again rather than taken from createCalendar. Since the first
                // lookup found no rows, the new calendar is now the first row.
                return getCalendarId(pContext);
            }
        }
        return -1;
    }

    //通过title删除event
    @UiThread
    public static void deleteEventsWithTitle(Context pContext, String pEventTitle) {
        if (pContext == null) return;
        // The query sits outside the try, so a SecurityException from a missing permission
        // propagates to the caller.
        Cursor eventCursor = pContext.getContentResolver().query(Uri.parse(EVENTS_URI), null, " (deleted != 1)", null, null);
        if (eventCursor == null)
            return;
        try {
            if (eventCursor.getCount() > 0) {
                eventCursor.moveToFirst();
                String title;
                while (!eventCursor.isAfterLast()) {
                    title = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE));//得到日历标题
                    // A null or empty title deletes nothing.
                    if ((!TextUtils.isEmpty(pEventTitle)) && pEventTitle.equals(title)) {
                        // Calendars._ID and Events._ID are both the "_id" column, so this reads
                        // the event row's id.
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));
                        Uri uri = ContentUris.withAppendedId(Uri.parse(EVENTS_URI), id);
                        int rows = pContext.getContentResolver().delete(uri, null, null);
                        // A -1 count stops the scan and leaves any later matching events in place.
                        if (rows == -1) //事件删除失败
                            return;

                    }
                    eventCursor.moveToNext();
                }
            }
        } finally {
            eventCursor.close();
        }
    }
}
