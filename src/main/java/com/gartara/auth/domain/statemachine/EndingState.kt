/*
 * Marker interface with no members; NotActive and Complete in AuthState implement it.
 */
package com.gartara.auth.domain.statemachine

interface EndingState
