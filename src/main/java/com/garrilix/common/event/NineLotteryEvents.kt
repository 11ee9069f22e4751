package com.garrilix.common.event

/** The SMS check page closed; isClose when the user gave it up. */
class CloseMessageAuthEvent(val isClose: Boolean)

/** A reward video of the given type played to its end. */
class VideoFinishEvent(val type: Int)
