// Stands in for the Google Mobile Ads SDK's internal request converter.
package g3;

import android.content.Context;

public final class RequestConverter {
    public static final RequestConverter instance = new RequestConverter();

    public AdRequestParcel convert(Context context, AdRequestParcel request) {
        return request;
    }
}
