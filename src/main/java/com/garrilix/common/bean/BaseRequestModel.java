package com.garrilix.common.bean;

/**
 * The result of a call whose fields no caller reads (clearUser, userAuth, createRunData, ...).
 */
public class BaseRequestModel {
}
