/*
 * One AppViewModel, made on first use of appViewModel and shared by every screen, carries one-shot
 * events between screens.
 */
package com.garrilix.common.app

import com.garrilix.common.model.walk.AutoNextMusicModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** The app-wide view model: events that one screen sends to another. */
class AppViewModel : BaseViewModel() {
    /** Asks the main screen to show its first page. */
    val switchToMainEvent = EventLiveData<Boolean>()

    /** Asks the main screen to show its second page. */
    val switchToSecondEvent = EventLiveData<Boolean>()

    /** The playlist player's track changes: started, or moved on to the next track. */
    val musicEvent = EventLiveData<AutoNextMusicModel>()
}

/**
 * lazy creates it once, on the first read, with synchronized creation by default.
 */
val appViewModel: AppViewModel by lazy { AppViewModel() }

/**
 * Returns that same shared instance.
 */
fun appEventViewModel() = appViewModel
