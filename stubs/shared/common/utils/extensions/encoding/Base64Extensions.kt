// Stand-in for the maker's shared encoding extensions: the text a base64 string holds.
package shared.common.utils.extensions.encoding

import android.util.Base64

fun String.fromBase64() = String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)
