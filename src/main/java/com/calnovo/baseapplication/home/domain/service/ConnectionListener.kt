package com.calnovo.baseapplication.home.domain.service

interface ConnectionListener {
    fun onConnectionAvailable()
    fun onConnectionLost()
}
