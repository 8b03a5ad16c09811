package app.params

/**
 * A use case that runs one repository call for its params and returns the call's result as is.
 */
interface UseCase<in Params, out Result> {
    fun execute(params: Params): Result
}
