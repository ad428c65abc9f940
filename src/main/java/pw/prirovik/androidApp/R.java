package pw.prirovik.androidApp;

public final class R {
  private R() {
  }

  public static final class color {
    public static int brand_color = 2130903042;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_notification = 2131034140;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131296256;

    public static int ic_launcher_background = 2131296257;

    public static int ic_launcher_foreground = 2131296258;

    public static int ic_launcher_monochrome = 2131296259;

    private mipmap() {
    }
  }

  public static final class string {
    public static int gcm_defaultSenderId = 2131427362;

    public static int google_api_key = 2131427363;

    public static int google_app_id = 2131427364;

    public static int google_crash_reporting_api_key = 2131427365;

    public static int google_storage_bucket = 2131427366;

    public static int project_id = 2131427440;

    private string() {
    }
  }

  public static final class xml {
    public static int file_paths = 2131623936;

    private xml() {
    }
  }
}
