// Stands in for the Google Mobile Ads SDK's response info under its shrunk name.
package z2;

public class o_2 {
}
