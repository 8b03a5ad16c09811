/*
 * Base class that gives subclasses a logger field filled by member injection.
 */
package core

import app.injection2.Logger2
import javax.inject.Inject

abstract class LoggerHolder {
    @Inject lateinit var logger: Logger2
}
