/*
 * Picks the backend base URL once, as the class loads: a non-empty app.server property wins, then
 * the saved test IP unless host mode is on, else HOST_URL; each choice ends with a slash.
 */
package com.garrilix.common;

import com.garrilix.common.app.AppConfig;

import unnamed.SwitchConfig;

/**
 * The backend's base URL: the production host, or the test IP that SwitchConfig holds (the host
 * while none is saved). The system property app.server, when set, names the server instead (runs
 * and tests on this machine).
 */
public class AppUrls {
    private static final String HOST_URL = "https://api.pelletia.example/";

    public static String baseUrl = chooseBaseUrl();

    public static String chooseBaseUrl() {
        String server = System.getProperty("app.server");
        if (server != null && !server.isEmpty()) {
            // E.g. a value "x:8080" becomes "x:8080/", while "x:8080/" stays as it is.
            return server.endsWith("/") ? server : server + "/";
        }
        // Needs AppConfig.instance, which is set in AppConfig.onCreate.
        if (SwitchConfig.isHostMode(AppConfig.instance) || SwitchConfig.getIp(AppConfig.instance).isEmpty()) {
            return HOST_URL;
        }
        return "http://" + SwitchConfig.getIp(AppConfig.instance) + "/";
    }
}
