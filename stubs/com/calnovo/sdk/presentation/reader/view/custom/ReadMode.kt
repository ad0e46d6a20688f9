// Stand-in for the reader SDK's reading modes (the SDK is the maker's renderer): replica pages or text.
package com.calnovo.sdk.presentation.reader.view.custom

enum class ReadMode(val value: Int) {
    PDF(0),
    TEXT(1)
}
