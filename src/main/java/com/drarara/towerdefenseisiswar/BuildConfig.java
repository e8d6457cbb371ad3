package com.drarara.towerdefenseisiswar;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
