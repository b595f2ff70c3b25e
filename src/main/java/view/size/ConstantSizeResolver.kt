/*
 * Resolves to a fixed Size without suspending; two instances are equal when their sizes are equal,
 * and the hash follows the size.
 */
package view.size

class ConstantSizeResolver(private val size: Size) : SizeResolver {

    override suspend fun resolve() = size

    override fun equals(other: Any?) = this === other || (other is ConstantSizeResolver && size == other.size)

    override fun hashCode() = size.hashCode()
}
