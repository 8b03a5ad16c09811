package food

object CartIdNormalizer {

    /**
     * Returns the id unchanged, as OrderIdNormalizer does for order ids.
     */
    fun normalize(id: String): String {
        return id
    }
}
