/*
 * Formats a Date with a SimpleDateFormat built from the pattern.
 */
package app.datetime

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun Date.format2(format:String): String = SimpleDateFormat(format).format(this)
