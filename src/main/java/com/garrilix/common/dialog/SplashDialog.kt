package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context

/** A dialog shown over the splash. */
class SplashDialog(context: Context) : Dialog(context)
