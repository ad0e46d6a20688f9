// Stand-in for the maker's shared UI library: view visibility and snackbar helpers.
package shared.core.ui.view.extension

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun Activity.hide(view: View) = view.hide()

fun Activity.show(view: View) = view.show()

fun Activity.makeSnackbar(message: String, duration: Int, maxLines: Int): Snackbar? {
    val root = findViewById<View>(android.R.id.content) ?: return null
    return Snackbar.make(root, message, duration).apply {
        view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxLines
    }
}
