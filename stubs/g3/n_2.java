// Stands in for the Google Mobile Ads SDK's client factory under its shrunk name.
package g3;

public final class n_2 {
}
