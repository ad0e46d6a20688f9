package com.calnovo.baseapplication.common.domain.sdk

import android.content.Context
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo

/** Opens issues and articles in the reader SDK. */
class CalnovoSdkRepository(private val context: Context) {
    fun openReader(issueId: Int) = CalnovoPro.sdk().openReader(context, issueId)

    fun openArticle(issueId: Int, articleId: Int, meteredPaywallInfo: MeteredPaywallInfo? = null) =
        CalnovoPro.sdk().openArticle(context, issueId, articleId, meteredPaywallInfo)

    fun cancelDownload(issueId: Int) = CalnovoPro.sdk().engine.cancelDownload(issueId)
}
