/*
 * Lists the two support channels: an email address and a helpline.
 */
package com.gartara.auth.presentation.blocked

enum class SupportType {
    EMAIL_ADDRESS,
    HELPLINE
}
