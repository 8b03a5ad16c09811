/*
 * Base class that gives subclasses an injected environment repository field.
 */
package core

import app.environment.EnvironmentRepository
import javax.inject.Inject

abstract class ManagerHolder{
    @Inject lateinit var environmentSource: EnvironmentRepository
}
