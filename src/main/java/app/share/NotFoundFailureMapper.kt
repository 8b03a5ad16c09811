/*
 * Maps a status code to a Failure: only 404 becomes NotFound, and every other code becomes a
 * generic Error.
 */
package app.share

import com.gartara.domain.entity.base.Failure

object NotFoundFailureMapper: (Int) -> Failure {
    override operator fun invoke(status: Int): Failure {
        return if (status == 404) Failure.NotFound else Failure.Error("Unknown Error")
    }
}
