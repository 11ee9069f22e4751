package com.garrilix.switch_manage.helper

import android.app.Activity
import com.garrilix.switch_manage.reference.KWeakReference

class ActivityPropertyHolder {
    /**
     * Held through a weak reference, so this holder never keeps a finished Activity alive; reads
     * may return null.
     */
    private var mActivity by KWeakReference<Activity>()
}
