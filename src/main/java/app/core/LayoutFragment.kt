/*
 * Fragment base whose view comes from the layout named by layoutResId, which subclasses override.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.HostedFragment

open class LayoutFragment : HostedFragment() {

    open val layoutResId: Int = -1;

    final override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (activity != null) {
            if (activity is ImageCropActivity) {
                var activityn = activity as ImageCropActivity
            }
        }
        // Inflated without attaching to container. A value of -1 returns null, so the fragment
        // then has no view.
        return if (layoutResId != -1) {
            inflater.inflate(layoutResId, container, false)
        } else {
            null
        }
    }
}
