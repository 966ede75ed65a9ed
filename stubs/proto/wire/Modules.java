// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

public final class Modules {
  public static final Modules INSTANCE = new Modules();

  public final FlagReader flagReader = new FlagReader();

  public static final class FlagReader {
    public <T> T read(Flag<T> flag) {
      return flag.value;
    }
  }
}
