package app.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hd.whale.normal";
  public static final String BUILD_TYPE = "release";
}
