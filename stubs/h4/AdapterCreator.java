// Stands in for the Google Mobile Ads SDK's mediation adapter creator.
package h4;

public final class AdapterCreator {
}
