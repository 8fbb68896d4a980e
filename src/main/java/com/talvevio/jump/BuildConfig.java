package com.talvevio.jump;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
