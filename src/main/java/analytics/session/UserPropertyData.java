/*
 * Frame params that name a user property. toJson is the inherited one.
 */
package analytics.session;

public class UserPropertyData extends BaseParams {
    public final String name;

    public UserPropertyData(String name) {
        this.name = name;
    }
}
