/*
 * Holds user, service and configuration repositories as private constructor properties; the class
 * has no body, so it exposes none of them.
 */
package app.di.factories

import app.di.providers2.ServiceRepositoryProvider
import app.repository.ConfigurationRepository2 as ConfigurationRepository
import app.repository.UserRepository2

class RideRepositories(private val userRepository: UserRepository2,
                       private val serviceRepositoryHelper: ServiceRepositoryProvider,
                       private val configurationRepository: ConfigurationRepository)
