/*
 * Ride repository base that holds a service API and extends BaseRemoteDataSource.
 */
package app.ride4

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.repository.ride.data.GeneralServiceApi

open class RideRepositoryBase(
  private val serviceApi: GeneralServiceApi
) : BaseRemoteDataSource()
