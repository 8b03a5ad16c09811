package us

/**
 * A recipient lookup the backend refused, carrying the reason it gave.
 */
class ValidationException(message: String) : Exception(message)
