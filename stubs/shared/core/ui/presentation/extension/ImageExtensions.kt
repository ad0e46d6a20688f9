// Stand-in for the maker's shared UI library: image helpers (the library loads remote images; this
// one shows what the platform can open by URI).
package shared.core.ui.presentation.extension

import android.net.Uri
import android.widget.ImageView

fun String.asUri(): Uri = Uri.parse(this)

fun ImageView.loadImage(uri: Uri) = setImageURI(uri)
