package com.garrilix.common.bean

/** The sign-in reminders were written to the calendar (true) or removed from it (false). */
class SignCalendarRemindEvent(val result: Boolean)
