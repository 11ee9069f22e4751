package unnamed

object UnitConverter {

    /**
     * JvmStatic lets Java call this as UnitConverter.stepsToCalories(steps).
     */
    @JvmStatic
    fun stepsToCalories(steps: Int): Float {
        return (steps * 0.6f * 60*1.036f) / 1000
    }

    /**
     * Example: 1000 steps give 0.6.
     */
    fun stepsToKm(steps: Int): Float {
        return steps * 0.6f / 1000
    }

}
