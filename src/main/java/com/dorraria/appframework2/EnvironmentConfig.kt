/*
 * Picks server base URLs from the mutable environmentType, which defaults to DEBUG. host and
 * qinNiuBaseUrl are getters, so they are evaluated again on each read and follow any later change
 * to environmentType.
 */
package com.dorraria.appframework2

/**
 * 描述:环境变量类
 */
object EnvironmentConfig {

    private const val debugHost = "http://debug.example/"
    private const val testHost = "https://app.example/"
    private const val productHost = "https://app.example/"

    const val FILE_DIRECTORY = "ytzd_tjh"

    private const val QI_NIU_BASE_URL_TEST = "https://oss-test.example/"

    private const val QI_NIU_BASE_URL_PRODUCT = "https://oss.example/"

    enum class BuildType { DEBUG, TEST, PRODUCT }

    /**
     * JvmField exposes this as a plain static field to Java callers, so they can read or switch
     * the environment directly.
     */
    @JvmField
    var environmentType = BuildType.DEBUG

    val host: String
        get() = when (environmentType) {
            BuildType.DEBUG -> debugHost
            BuildType.TEST -> testHost
            BuildType.PRODUCT -> productHost
        }

    val qinNiuBaseUrl: String
        get() = when (environmentType) {
            BuildType.DEBUG -> QI_NIU_BASE_URL_PRODUCT
            BuildType.TEST -> QI_NIU_BASE_URL_PRODUCT
            BuildType.PRODUCT -> QI_NIU_BASE_URL_PRODUCT

        }

    const val secretKey = "YOUR_SECRET_KEY"
}
