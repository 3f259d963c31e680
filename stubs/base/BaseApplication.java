// Stands in for a multidex-style Application base class: a plain android.app.Application.
package base;

import android.app.Application;

public class BaseApplication extends Application {
}
