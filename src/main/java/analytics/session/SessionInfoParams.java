/*
 * Frame params with no fields of its own, so toJson returns an empty object.
 */
package analytics.session;

public class SessionInfoParams extends BaseParams {
}
