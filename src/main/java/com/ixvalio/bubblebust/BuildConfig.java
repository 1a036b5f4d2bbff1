package com.ixvalio.bubblebust;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ixvalio.bubblebust";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.085";
    public static final int VERSION_CODE = 1000085;
}
