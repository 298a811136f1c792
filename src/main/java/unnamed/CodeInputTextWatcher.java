/*
 * Makes the focused code field unfocusable once its text is exactly four characters long; the
 * keypad listener's field taps and its Clear key unlock it again.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zj360.app.shop.code.CodeViewActivity;

public final class CodeInputTextWatcher
  implements TextWatcher
{
  final CodeViewActivity activity;

  public CodeInputTextWatcher(CodeViewActivity codeViewActivity)
  {
    this.activity = codeViewActivity;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // a field is full after four digits
    if (editable.toString().length() == 4)
    {
      // The changed field is not passed in, so focus picks it: codeEdit1, then codeEdit2, then
      // codeEdit3, and only the first focused one is locked.
      if (this.activity.codeEdit1.isFocused())
        this.activity.codeEdit1.setFocusable(false);
      else if (this.activity.codeEdit2.isFocused())
        this.activity.codeEdit2.setFocusable(false);
      else if (this.activity.codeEdit3.isFocused())
        this.activity.codeEdit3.setFocusable(false);
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
