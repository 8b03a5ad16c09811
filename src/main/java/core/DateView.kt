package core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A date as the bill screens show it, e.g. "05 Mar 2024"; empty when there is none. */
fun Date?.toDateView(): String =
    this?.let { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it) }.orEmpty()
