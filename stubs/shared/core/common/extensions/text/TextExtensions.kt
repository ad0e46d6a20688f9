// Stand-in for the maker's shared text extensions.
package shared.core.common.extensions.text

fun String?.isEmptyOrNull() = this == null || isEmpty()
