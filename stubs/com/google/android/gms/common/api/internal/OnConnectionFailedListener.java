// Stand-in for Play services' com.google.android.gms.common.api.internal.OnConnectionFailedListener (a type only).
package com.google.android.gms.common.api.internal;

public class OnConnectionFailedListener {
}
