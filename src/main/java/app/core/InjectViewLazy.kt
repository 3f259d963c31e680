package app.core

import android.view.View
import k7.LazyValue
import l7.BaseInjector

class InjectViewLazy(val activity: ImageCropActivity, val viewId: Int) : BaseInjector(),
    LazyValue {

    /**
     * The cast throws if the activity has no view with this id.
     */
    override fun invoke(): View {
        return activity.findViewById<View>(viewId) as View
    }

}
