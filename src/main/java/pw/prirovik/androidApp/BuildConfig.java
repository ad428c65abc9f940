package pw.prirovik.androidApp;

public final class BuildConfig {
  public static final String APPLICATION_ID = "pw.prirovik";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 790;
  public static final String VERSION_NAME = "0.7.90";
  public static final boolean DEBUG = false;
}
