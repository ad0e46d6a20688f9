// Stand-in for the reader SDK's auto-delete terms of downloaded issues.
package com.calnovo.sdk.presentation.reader.view.custom

enum class AutoDeleteMode {
    NEVER,
    WEEK,
    MONTH
}
