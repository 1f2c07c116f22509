/* Stand-in for BRV (not served here): which way a DefaultDecoration's dividers run. */
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Horizontal lines, between rows of a vertical list. */
    HORIZONTAL,

    /** Vertical lines, between columns of a vertical grid. */
    VERTICAL,

    /** Both. */
    GRID
}
