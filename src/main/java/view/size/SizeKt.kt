package view.size

/**
 * Return 'true' if this size is the original size.
 */
fun Size.isOriginal() = this == Size.ORIGINAL
