/*
 * Immutable credential values: key id, key secret, an expiration string and a security token.
 */
package com.dorraria.woordee.orchardmodule.data

data class AliToken(
    val accessKeyId: String,
    val accessKeySecret: String,
    val expiration: String,
    val securityToken: String
)
