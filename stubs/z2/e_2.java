// Stands in for the Google Mobile Ads SDK's ad request base under its shrunk name.
package z2;

import g3.l2_2;

public class e_2 {
    public final l2_2 a = new l2_2();
}
