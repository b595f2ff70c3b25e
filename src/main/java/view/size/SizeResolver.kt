package view.size

/**
 * The implementations here define equals and hashCode, so equal resolvers compare equal.
 */
interface SizeResolver {
    /**
     * Return the Size for the target. Suspend until the size is considered valid.
     */
    suspend fun resolve(): Size
}
