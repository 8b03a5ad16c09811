/*
 * A marker interface that declares no members.
 */
package com.gartara.dradavel_api

interface DradaVelDependencies
