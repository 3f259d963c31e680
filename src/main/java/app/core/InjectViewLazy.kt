/*
 * A no-argument function that looks up the view with viewId in the activity on every call; the id
 * must exist there.
 */
package app.core

import android.view.View
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class InjectViewLazy(val activity: ImageCropActivity, val viewId: Int) : Lambda<View>(0),
    Function0<View> {

    override fun invoke(): View {
        return activity.findViewById<View>(viewId) as View
    }

}
