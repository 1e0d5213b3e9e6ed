/*
 * Stand-in for the platform's advertisement service: it shows no ads and prints what it is told.
 */
package com.celaps.cfunction.free;

public class AdManagerImpl implements AdManager {
    public boolean b() {
        return true;
    }

    public void init() {
        System.out.println("ads: init");
    }

    public void setScreen(String screen) {
        System.out.println("ads: screen " + screen);
    }

    public void setAlpha(float alpha) {
        System.out.println("ads: alpha " + alpha);
    }
}
