/*
 * Holds a RealTimeStatusApi privately while extending BaseRemoteDataSource and adds no members.
 */
package app.injection.realtime

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.repository.realtimestatus.data.RealTimeStatusApi

class RealTimeStatusSource(private val api: RealTimeStatusApi) : BaseRemoteDataSource()
