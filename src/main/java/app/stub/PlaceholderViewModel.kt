/*
 * An empty view model that only inherits BaseViewModel2 and adds no state or methods.
 */
package app.stub

import app.base.BaseViewModel2

class PlaceholderViewModel constructor(
) : BaseViewModel2() {
}
