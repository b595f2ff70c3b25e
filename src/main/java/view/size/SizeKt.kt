package view.size

/**
 * Return 'true' if this size is empty.
 */
fun Size.isZero() = this == Size.ZERO
