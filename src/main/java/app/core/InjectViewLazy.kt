package app.core

import android.view.View
import inject.BaseInjector
import provider.LazyValue

class InjectViewLazy(val activity: ImageCropActivity, val viewId: Int) : BaseInjector(),
    LazyValue {

    /**
     * The cast throws if the activity has no view with this id.
     */
    override fun getView(): View {
        return activity.findViewById<View>(viewId) as View
    }

}
