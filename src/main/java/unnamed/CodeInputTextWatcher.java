package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zj360.app.shop.code.CodeViewActivity;

/**
 * Locks an input field once it reaches four characters. The submit check expects three of these
 * fields, 4 + 4 + 4 = 12.
 */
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
      if (this.activity.consumeCodeEdit.isFocused())
        this.activity.consumeCodeEdit.setFocusable(false);
      else if (this.activity.orderSnEdit.isFocused())
        this.activity.orderSnEdit.setFocusable(false);
      else if (this.activity.phoneEdit.isFocused())
        this.activity.phoneEdit.setFocusable(false);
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
