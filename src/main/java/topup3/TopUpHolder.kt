/*
 * Holds a TopUpRepository reference and declares no members of its own.
 */
package topup3

import app.repository.TopUpRepository

class TopUpHolder(private val repository: TopUpRepository)
