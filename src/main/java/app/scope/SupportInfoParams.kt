/*
 * Holds the country ISO code that decides whether SupportInfoLoader needs a location lookup.
 */
package app.scope

class SupportInfoParams(val countryISOCode: String)
