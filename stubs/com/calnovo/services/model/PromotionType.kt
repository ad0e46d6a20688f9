// Stand-in for the maker's services library (newsstand/catalogue server models): a subscription's
// introductory promotion (an open set: the server may send kinds the app does not know).
package com.calnovo.services.model

abstract class PromotionType private constructor() {
    object FreeTrialOffer : PromotionType()
    object SinglePaymentIntroductoryOffer : PromotionType()
    object RecurrentPaymentIntroductoryOffer : PromotionType()
}
