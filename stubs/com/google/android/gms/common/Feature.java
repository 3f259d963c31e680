// Stand-in for Play services' com.google.android.gms.common.Feature.
package com.google.android.gms.common;

public final class Feature {
    /**
     * Name and version are not kept, unlike Play services' Feature.
     */
    public Feature(String name, long version) {
    }
}
