package com.gartara.auth_api.domain

/**
 * There are three genders available, Male, Female and PREFER_NOT_TO_SAY
 */
enum class Gender {
    /**
     * Order and names matter if values are stored or parsed by name.
     */
    MALE, FEMALE, PREFER_NOT_TO_SAY
}
