/*
 * Creates one SharingRepository from the given context and returns that same instance on every
 * call.
 */
package com.calnovo.baseapplication.publication.interactor

import android.content.Context
import shared.core.sharing.domain.repository.SharingRepository

class SharingRepositoryInteractor(context: Context) {
    private val sharingRepository = SharingRepository(context)

    fun getSharingRepository() = sharingRepository
}
