package com.garrilix.common.event

/** A reward video was closed before its reward. */
class AdSkipEvent
