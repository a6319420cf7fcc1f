package ar.com.valrorel.core.contentConfig;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int androidx_startup = 0x7f140028;
  }
}
