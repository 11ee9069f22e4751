package unnamed

/** A callback that takes a T and gives back an R. */
typealias ValueCallback<T, R> = (T) -> R
