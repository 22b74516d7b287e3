package units

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Converts values from one time unit to another.
 */
open class UnitConverter {

    /**
     * Both helpers call convert on each holder's timeUnit, which truncates toward zero when
     * converting to a coarser unit.
     */
    companion object {

        /**
         * This method returns a double value based on the sourceUnit and targetUnit.
         * @param sourceUnit the [DurationUnit] we convert from.
         * @param targetUnit the [DurationUnit] we convert to.
         * @param timeMillis the value which should be converted.
         * @return the converted value.
         */
        @JvmStatic
        fun convertDouble(timeMillis: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            // This is zero when the target unit is coarser, e.g. 1 ms to seconds. The else branch
            // then divides instead: 1500 ms to seconds is 1500 / 1000 = 1.5.
            val convertValue = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
            return if(convertValue > 0) {
                timeMillis * convertValue
            } else {
                timeMillis / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
            }
        }

        /**
         * This method returns a long value based on the sourceUnit and targetUnit.
         * @param sourceUnit the [DurationUnit] we convert from.
         * @param targetUnit the [DurationUnit] we convert to.
         * @param timeMillis the value which should be converted.
         * @return the converted value.
         */
        @JvmStatic
        fun convertLong(timeMillis: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            // This truncates, so 1500 ms to seconds gives 1.
            return targetUnit.toTimeUnit().convert(timeMillis, sourceUnit.toTimeUnit())
        }
    }
}
