package com.gartara.auth.domain.statemachine

/**
 * Explicitely mark irreversable transient states that we dont want our state machine to go back to
 */
interface IrreversableState
