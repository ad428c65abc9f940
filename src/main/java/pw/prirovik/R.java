package pw.prirovik;

public final class R {
  private R() {
  }
}
