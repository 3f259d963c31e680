/*
 * Wraps a BaseDialog that is built from an activity, a layout id and a theme when the helper is
 * constructed. When the dialog is created it sets the layout and installs dismiss and show
 * listeners. It then hands its window to onWindowCreated for setup. show, dismiss2 and
 * applyWindowSize all act on that same dialog.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.calmedor.mobile.cardgames.solitaire.R
import ui.BaseDialog

open class DialogHelper(
    @JvmField var activity: Activity, @JvmField var layoutId: Int = -1, @JvmField var heightHint: Int = -1, @JvmField var themeId: Int = R.style.DialogNoInput
) {
    inner class InnerDialog : BaseDialog(activity, themeId) {
        @JvmField val helper: DialogHelper = this@DialogHelper
        override fun onCreate(savedInstanceState: Bundle?) {
            // With -1, no content view is set here.
            if (layoutId != -1) {
                setContentView(layoutId)
            }
            setOnDismissListener(DismissListener(this@DialogHelper))
            setOnShowListener(DialogShowListener(this))

            onWindowCreated(window)
        }


        override fun dismiss() {
            val closeKeyBoardService =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (closeKeyBoardService.isActive) {
                // Hide the soft keyboard of the focused view before closing
                currentFocus?.windowToken?.let {
                    closeKeyBoardService
                        .hideSoftInputFromWindow(it, 0)
                }
            }
            super.dismiss()
        }


    }

    /**
     * Built once per helper, after the constructor properties, so the themeId and activity in
     * effect at construction are the ones used.
     */
    @JvmField val dialog: InnerDialog = InnerDialog()

    fun dismiss2() {
        dialog.dismiss()
    }

    /**
     * Called from InnerDialog.onCreate. The base version throws, so a helper whose dialog gets
     * created needs an override.
     */
    open fun onWindowCreated(window: Window?) {
        throw NullPointerException()
    }

    public fun applyWindowSize(matchParentHeight: Boolean) {
        // Width always becomes MATCH_PARENT; height does only when matchParentHeight is true.
        dialog.window!!.decorView.background = null
        dialog.window!!.attributes.width = MATCH_PARENT
        if (matchParentHeight) {
            dialog.window!!.attributes.height = MATCH_PARENT
        }
    }

    fun show() {
        dialog.show()
    }

}
