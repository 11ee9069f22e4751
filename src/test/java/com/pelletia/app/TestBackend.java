/*
 * Holds one BackendServer for all tests of a class loader. The first call to start() creates it
 * and publishes its base URL; later calls return the same server. idleUntil polls a condition
 * while running the main looper every 10 ms.
 */
package com.pelletia.app;

import backend.BackendServer;

import java.io.IOException;

/**
 * The backend stand-in for tests: one per class loader. Every Robolectric test class starts it from
 * @BeforeClass, so that the app, created after it, finds it through the app.server property (the
 * app keeps the base URL it first read).
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer start() throws IOException {
        if (server == null) {
            // Port 0 lets the system choose a free port, which baseUrl() then includes.
            server = BackendServer.start(0);
            System.setProperty("app.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until done says yes or 15 s pass, while the network answers. */
    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 15_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private TestBackend() {
    }
}
