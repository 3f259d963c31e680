/*
 * Frame params holding one origin string. toJson is inherited unchanged.
 */
package analytics.session;

public final class OriginAttributeParams extends BaseParams {
    public final String origin;

    public OriginAttributeParams(String origin) {
        this.origin = origin;
    }
}
