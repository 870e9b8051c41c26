package com.vallelix.util

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

object UiUtils {

    /**
     * Opens a bottom sheet fully, given the view of the fragment inside it. Does nothing before
     * the view has a parent, or when the parent is not laid out by a BottomSheetBehavior.
     */
    @JvmStatic
    fun expandBottomSheetFragment(view: View?) {
        val sheet = view?.parent as? View ?: return
        val behavior = (sheet.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
        (behavior as? BottomSheetBehavior<*>)?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @JvmStatic
    fun convertDpsToPixels(context: Context, dps: Int): Int =
        (dps * context.resources.displayMetrics.density + 0.5f).toInt()
}
