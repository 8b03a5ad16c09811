/*
 * Describes the device, OS, app build and Firebase token, plus free-form string extras.
 */
package com.gartara.domain.entity.configuration

data class MetaData(
    val os: String,
    val osVersion: String,
    val appVersion: String,
    val deviceName: String,
    val appType: String,
    val firebaseToken: String,
    val extras: Map<String, String>
)
