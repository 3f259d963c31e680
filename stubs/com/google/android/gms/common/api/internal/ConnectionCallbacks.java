// Stand-in for Play services' com.google.android.gms.common.api.internal.ConnectionCallbacks (a type only).
package com.google.android.gms.common.api.internal;

public class ConnectionCallbacks {
}
