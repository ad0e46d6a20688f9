// Stand-in for the maker's services library (newsstand/catalogue server models): what a purchase buys.
package com.calnovo.services.model.request

enum class PurchaseMode { SINGLE_ISSUE, SUBSCRIPTION }
