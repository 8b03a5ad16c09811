/*
 * Pairs any domain object with an integer status code; covariant in DO.
 */
package com.gartara.domain.entity.base

data class DomainObjectWithCode<out DO> (
    val domainObject: DO,
    val code: Int
)
