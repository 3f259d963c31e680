// Stand-in for Play services' com.google.android.gms.common.internal.TelemetryData (a type only).
package com.google.android.gms.common.internal;

public class TelemetryData {
}
