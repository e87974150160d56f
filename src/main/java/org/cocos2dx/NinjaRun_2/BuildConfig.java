package org.cocos2dx.NinjaRun_2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
