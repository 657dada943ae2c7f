/*
 * Pairs a text layout, its input and the text the input starts with, one per field of the
 * automation sheet.
 */
package af.shizuku.manager.home

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

data class InputField(
  val layout: TextInputLayout,
  val input: TextInputEditText,
  val initText: String
) {
  override fun toString(): String = "Field(layout=$layout, input=$input, initText=$initText)"
}
