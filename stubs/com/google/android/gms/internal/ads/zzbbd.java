// Stand-in for an ad SDK internal: a plain stand-in, not the SDK's code.
package com.google.android.gms.internal.ads;

public class zzbbd {
}
