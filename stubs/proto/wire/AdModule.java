// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package proto.wire;

public class AdModule {
}
