package com.oplus.aiunit.core.data

import com.oplus.aiunit.core.ParamPackage

abstract class Parameters {
    companion object {
        /**
         * CPU Performance
         */
        const val PERFORMANCE_CPU = 0

        /**
         * GPU Performance
         */
        const val PERFORMANCE_GPU = 1
    }

    /**
     * Copies the configuration item; the base implementation returns this instance.
     * @return Parameters
     */
    open fun clone(): Parameters {
        // Returns the same instance, so subclasses with mutable fields must override this or edits
        // to the copy change the original.
        return this
    }

    /**
     * Builds the parameter package used by the algorithm.
     * @return ParamPackage
     */
    abstract fun applyParam(): ParamPackage
}
