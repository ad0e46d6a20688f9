/*
 * Each value is read from ConfigurationRepository on every call, and a blank string counts as
 * unset. On the custom path the URL getters read the custom value twice: once in the check and
 * once for the result.
 */
package com.calnovo.baseapplication.user.domain

import core.common.data.domain.repository.ConfigurationRepository

/**
 * The publisher's sign-up settings: its name and the legal URLs (a custom URL wins over the default).
 */
class AuthenticationConfigurationInteractor(private val configurationRepository: ConfigurationRepository) {
    fun getPublisherName(): String = configurationRepository.getPublisherName()

    /**
     * A name made only of whitespace counts as missing, so "  " gives false.
     */
    fun existsPublisherName() = getPublisherName().isNotBlank()

    fun hasCustomPrivacyPolicyUrl() = configurationRepository.getCustomPrivacyPolicyUrl().isNotBlank()

    fun hasCustomTermsOfServiceUrl() = configurationRepository.getCustomTermsOfServiceUrl().isNotBlank()

    /**
     * Example: with a custom privacy URL of "" the default URL is returned, and any non-blank
     * custom URL is returned even when a default also exists.
     */
    fun getPrivacyPolicyUrl(): String = if (hasCustomPrivacyPolicyUrl()) {
        configurationRepository.getCustomPrivacyPolicyUrl()
    } else {
        configurationRepository.getPrivacyPolicyUrl()
    }

    fun getTermsOfServiceUrl(): String = if (hasCustomTermsOfServiceUrl()) {
        configurationRepository.getCustomTermsOfServiceUrl()
    } else {
        configurationRepository.getTermsOfServiceUrl()
    }
}
