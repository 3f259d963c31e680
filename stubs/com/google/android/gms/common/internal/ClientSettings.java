// Stand-in for Play services' com.google.android.gms.common.internal.ClientSettings (a type only).
package com.google.android.gms.common.internal;

public class ClientSettings {
}
