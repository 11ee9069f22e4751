package unnamed

/** An action that runs later and gives back an R. */
typealias Action<R> = () -> R
