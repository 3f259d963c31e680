package analytics.session;

public class UserPropertyData extends BaseParams {
}
