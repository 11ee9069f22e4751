package unnamed

/**
 * Calculates the final element of a given progression.
 *
 * If the first element of given progression equals [end], returns [end].
 *
 * @param start first element of progression.
 * @param end ending bound for progression.
 * @param step increment of progression. Must not be zero.
 * @return If there are elements in the progression `start + step, start + 2 * step, ...`,
 * returns the last of them that does not go past [end].
 * Otherwise returns [end].
 *
 * @throws IllegalArgumentException when [step] is zero.
 */
public fun getProgressionLastLong(start: Long, end: Long, step: Long): Long =
    when {
        // Example: start 0, end 10, step 3 gives 10 - (10 mod 3 - 0) = 9, the last of 0, 3, 6, 9.
        step > 0 -> if (start >= end) end else end - differenceModuloLong(end, start, step)
        // Example: start 10, end 0, step -3 gives 0 + 1 = 1, the last of 10, 7, 4, 1.
        step < 0 -> if (start <= end) end else end + differenceModuloLong(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }


private fun differenceModuloInt(a: Int, b: Int, c: Int): Int =
    modInt(modInt(a, c) - modInt(b, c), c)


private fun modLong(a: Long, b: Long): Long {
    val mod = a % b
    // Kotlin % keeps the dividend's sign; adding b maps -7 % 3 = -1 to 2.
    return if (mod < 0L) mod + b else mod
}

/**
 * Both operands are reduced first, so the subtraction stays within (-c, c) and cannot overflow.
 */
private fun differenceModuloLong(a: Long, b: Long, c: Long): Long =
    modLong(modLong(a, c) - modLong(b, c), c)

/**
 * Calculates the final element of a given progression.
 *
 * If the first element of given progression equals [end], returns [end].
 *
 * @param start first element of progression.
 * @param end ending bound for progression.
 * @param step increment of progression. Must not be zero.
 * @return If there are elements in the progression `start + step, start + 2 * step, ...`,
 * returns the last of them that does not go past [end].
 * Otherwise returns [end].
 * @throws IllegalArgumentException when [step] is zero.
 */
public fun getProgressionLastInt(start: Int, end: Int, step: Int): Int =
    when {
        // Same computation as the Long version, in Int arithmetic.
        step > 0 -> if (start >= end) end else end - differenceModuloInt(end, start, step)
        step < 0 -> if (start <= end) end else end + differenceModuloInt(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }

private fun modInt(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod < 0) mod + b else mod
}
