/*
 * Names socket status values and the header-style keys and fixed values that go with requests.
 */
package com.gartara.data.entity.base

object DataConstants {
    /**
     * Key of a socket message's status field; of the values below, only ok names success.
     */
    const val SOCKET_STATUS = "status"
    const val SOCKET_SUCCESS_STATUS = "ok"
    const val SOCKET_FAILURE_NOT_FOUND = "not_found"
    const val SOCKET_FAILURE_FORBIDDEN = "forbidden"
    const val SOCKET_FAILURE_UNHANDLED_EVENT = "unhandled_event"
    const val SOCKET_FAILURE_INTERNAL_ERROR = "internal_error"
    const val SOCKET_FAILURE_UNPROCESSABLE_ENTITY = "unprocessable_entity"
    const val SOCKET_FAILURE_UNKNOWN_ERROR = "error"

    /**
     * A separate key from APP_VERSION, which is x-app-vsn.
     */
    const val _APP_VERSION = "app-version"
    const val APP_TYPE = "App-Type"
    const val APP_TYPE_VALUE = "passenger"

    const val APP_VERSION = "x-app-vsn"

    const val OS_VERSION = "os-version"
    const val DEVICE_DEVICE = "device-device"
    const val DEVICE_PRODUCT = "device-product"
    const val DEVICE_MODEL = "device-model"


    /**
     * Authorization and Accept are standard HTTP header names; ACCEPT_VALUE asks for JSON.
     */
    const val ACCESS_TOKEN = "Authorization"
    const val ACCEPT = "Accept"
    const val ACCEPT_VALUE = "application/json"
}
