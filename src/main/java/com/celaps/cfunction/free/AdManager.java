package com.celaps.cfunction.free;

/**
 * Advertisement service of the platform, looked up through the native lookup; every call is
 * guarded by b().
 */
public interface AdManager {
    /** Whether ads run on this platform. */
    boolean b();

    void init();

    /** Names the screen now shown, so the ads can follow it. */
    void setScreen(String screen);

    void setAlpha(float alpha);
}
