// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package com.google.android.gms.internal.ads;

/** An ad error; d is its message. */
public class zzuy {
  public final String d;

  public zzuy(String d) {
    this.d = d;
  }
}
