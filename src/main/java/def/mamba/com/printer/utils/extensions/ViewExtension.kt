package def.mamba.com.printer.utils.extensions

import android.content.ContextWrapper
import android.view.View

import androidx.appcompat.app.AppCompatActivity

/**
 * A view may hold a wrapper context, so the baseContext chain is followed; null if it ends without
 * an AppCompatActivity.
 */
fun View.getParentActivity(): AppCompatActivity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Set visibility of the view.
 * @param isVisible if true view will be
 * visible else gone.
 */
fun View.visibleIf(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}


fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}
