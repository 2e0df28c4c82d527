package mozilla.components.compose.base.utils

import java.text.NumberFormat

/**
 * The number as text, grouped and with the digits of the default locale.
 */
fun Int.toLocaleString(): String = NumberFormat.getInstance().format(this)
