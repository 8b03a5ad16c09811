/*
 * Latitude and longitude pair used as the input to GetCountryCityUseCase.
 */
package domain.usecase.place

class Coordinates(
    val latitude: Double,
    val longitude: Double
)
