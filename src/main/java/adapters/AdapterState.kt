package adapters

/**
 * Visibility state that view models hand to the binding adapters. The order matters: bindings map
 * ordinal 0 to View.VISIBLE, 1 to View.INVISIBLE and any other to View.GONE.
 */
enum class AdapterState { VISIBLE, INVISIBLE, GONE }
