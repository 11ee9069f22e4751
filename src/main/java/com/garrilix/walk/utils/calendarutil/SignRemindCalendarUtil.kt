/*
 * Keeps a week of sign-in reminder events in the device calendar, either writing them fresh or
 * clearing them. checkPermissionAndRemind is the entry point. It checks both calendar permissions,
 * then on an io thread picks the add path or the clear path. Each path runs its own io-thread
 * stream and reports on the main thread through callBack, an EventBus event or a toast. The
 * companion's titles are used both to create and to delete events, so deleting by title removes
 * exactly what was added. Callers assign callBack before calling, because the no-permission branch
 * invokes it synchronously.
 */
package com.garrilix.walk.utils.calendarutil

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.garrilix.common.bean.SignCalendarRemindEvent
import com.garrilix.common.utils.LookupKeys
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import com.garrilix.common.utils.DateUtils

class SignRemindCalendarUtil {

    /**
     * 显示没有权限提示
     */
    private fun showPermissionTip(context: Context) {
        ToastUtil.showToast(
            context,
            "请前往设置打开日历权限，否则将无法设置签到${LookupKeys.getActionName()}提醒。"
        )
    }

    /**
     * @param isShouldInit 为 true 时写入签到日历提醒，否则清除旧提醒后检查
     */
    @SuppressLint("CheckResult")
    fun checkPermissionAndRemind(mContext: Activity, isShouldInit: Boolean) {
        //检测写入日历权限
        val writeCalendarPermission = try {
            // A RuntimeException from either permission check ends the call silently, without a
            // toast or a callBack value.
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }
        //检测读取日历权限
        val readCalendarPermission = try {
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }
        if (writeCalendarPermission == PackageManager.PERMISSION_GRANTED
            && readCalendarPermission == PackageManager.PERMISSION_GRANTED
        ) {
            // This outer stream only tests whether the calendar can be queried and then hands off.
            // addReminders and checkCalendarReminder each start their own io-thread stream, so the
            // real work finishes after this one has emitted.
            Observable.create<Boolean> {
                if (isShouldInit) {
                    if (!CalendarEventHelper.isEventQueryFailed(mContext)) {
                        addReminders(mContext)
                        it.onNext(true)
                    } else {
                        it.onNext(false)
                    }
                } else {
                    if (!CalendarEventHelper.isEventQueryFailed(mContext)) {
                        checkCalendarReminder(mContext)
                        it.onNext(true)
                    } else {
                        it.onNext(false)
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!it) {
                        showPermissionTip(mContext)
                    }
                }
        } else {
            // A value of 0 tells the caller that at least one calendar permission is missing.
            callBack(0)
        }
    }

    @SuppressLint("CheckResult")
    private fun checkCalendarReminder(context: Context?) {
        if (context == null) {
            return
        }
        // Both titles are deleted first, and then the calendar is queried again on the same io
        // thread. The result reaches the main thread as one Boolean.
        Observable.create<Boolean> {
            val title = eventTitle
            CalendarEventHelper.deleteEventsWithTitle(context, title)
            CalendarEventHelper.deleteEventsWithTitle(context, warningTitle)
            // True only when the query succeeds and no event with the title is left.
            val boo =
                !CalendarEventHelper.isEventQueryFailed(context.applicationContext) && CalendarEventHelper.hasEventWithTitle(
                    context.applicationContext,
                    title
                )
            it.onNext(boo)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    // Subscribers get a SignCalendarRemindEvent carrying false after the reminders
                    // have been cleared.
                    EventBus.getDefault().post(SignCalendarRemindEvent(false))
                } else {
                    showPermissionTip(context)
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun addReminders(context: Context) {
        Observable.create<Boolean> { emitter ->
            addCalendarEvents(context, emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    callBack.invoke(1)
                } else {
                    showPermissionTip(context)
                }
            }
    }

    /**
     * The default is a no-op. It receives 0 when permissions are missing and 1 from the success
     * branch of addReminders.
     */
    var callBack: ((Int) -> Unit) = {}

    private fun addCalendarEvents(context: Context, emitter: ObservableEmitter<Boolean>) {
        val title = eventTitle
        // Old events with either title are removed first, so repeated runs do not stack duplicate
        // reminders on the same days.
        CalendarEventHelper.deleteEventsWithTitle(context, title)
        CalendarEventHelper.deleteEventsWithTitle(context, warningTitle)

        val currentDay = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyyMMdd")

        val daysCount = 7

        val dateArray = Array(daysCount) { "" }

        for (i in 0 until daysCount) {
            // This adds i to the yyyyMMdd number, not to a date. A value ending in 30 plus 2 ends
            // in 32, and the lenient Calendar in toTimeMillis rolls day 32 into the next month.
            dateArray[i] = (currentDay.toInt() + i).toString()
        }
        for (i in dateArray) {
            val year = i.substring(0, 4).toInt()
            // Calendar months are zero-based, so "01" becomes 0.
            val month = i.substring(4, 6).toInt() - 1
            val day = i.substring(6, 8).toInt()

            // Each day gets two events: the normal reminder at 9:30 and the warning at 20:30, both
            // in local time.
            val startTimestampMillis = toTimeMillis(year, month, day, 9, 30)
            val endTimestampMillis = toTimeMillis(year, month, day, 20, 30)
            CalendarEventHelper.addEvent(
                context,
                title,
                eventDescription,
                startTimestampMillis,
                0
            )
            CalendarEventHelper.addEvent(
                context,
                warningTitle,
                warningDescription,
                endTimestampMillis,
                0
            )
        }
        emitter.onNext(
            !CalendarEventHelper.hasEventWithTitleAndDescription(
                context.applicationContext,
                title,
                eventDescription
            ) || !CalendarEventHelper.hasEventWithTitleAndDescription(
                context.applicationContext,
                warningTitle,
                warningDescription
            )
        )
    }

    companion object {
        /**
         * These titles are public so that other code can find or delete the same events. The
         * descriptions are only used when adding events.
         */
        val eventTitle =
            "【示例应用】🧧可以登录${LookupKeys.getActionName()}啦~最高5${LookupKeys.getUnitName()}，看你能提多少"
        private val eventDescription =
            "您有${LookupKeys.getRewardName()}未${LookupKeys.getActionName()}，将在24时失效！赶快点击链接进入App${LookupKeys.getActionName()} https://download.example/index.html"
        val warningTitle =
            "【示例应用】⚠️紧急提醒，您有${LookupKeys.getRewardName()}未${LookupKeys.getActionName()}，将在24时失效！"
        private val warningDescription =
            "您有${LookupKeys.getRewardName()}未${LookupKeys.getActionName()}，将在24时失效！赶快点击链接进入App${LookupKeys.getActionName()} https://download.example/index.html"

        fun toTimeMillis(
            year: Int,
            month: Int,
            day: Int,
            hour: Int,
            minute: Int
        ): Long {
            // getInstance starts from the current moment in the default time zone. Each field is
            // overwritten, and seconds and milliseconds are zeroed, so the same arguments always
            // give the same millis.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        /**
         * True only when both the daily title and the warning title are found.
         */
        fun hasSignRemind(mContext: Context): Boolean {
            return !CalendarEventHelper.hasEventWithTitle(
                mContext.applicationContext,
                eventTitle
            ) && !CalendarEventHelper.hasEventWithTitle(
                mContext.applicationContext,
                warningTitle
            )
        }
    }
}
