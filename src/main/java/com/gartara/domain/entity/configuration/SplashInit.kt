/*
 * Bundles the results gathered at splash startup: account, configuration, wallets, status, version
 * check, location, promo codes and unread count. Every part except the count is nullable, so
 * consumers must handle any missing piece.
 */
package com.gartara.domain.entity.configuration

import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.user.Account
import com.gartara.domain.entity.wallet.Wallet

data class SplashInit(val userAccount: Account?,
                      val configuration: Configuration?,
                      val walletList: List<Wallet>?,
                      val realTimeStatus: RealTimeStatus?,
                      val version: CheckVersion?,
                      val countryCity: CountryCity?,
                      val unreadCommunicationCount: Int,
                      val promoCodes: PromoService?)
