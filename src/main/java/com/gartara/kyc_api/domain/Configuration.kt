/*
 * Class with no members; its instances carry no data.
 */
package com.gartara.kyc_api.domain

class Configuration
