package local

/**
 * Where the wallet to mobile money flow keeps the last recipient phone number.
 */
interface SecureStore {
    suspend fun savePhone(phone: String)

    suspend fun getPhone(): String?
}
