// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package ads.runtime;

import proto.wire.AppSettings;

public final class AdServices {
  public static final AdServices INSTANCE = new AdServices();

  public final Settings settings = new Settings();

  public static final class Settings {
    public AppSettings value = new AppSettings();

    public AppSettings current() {
      return value;
    }
  }
}
