/*
 * Handles every key of a three-field code entry screen and keeps all state on CodeViewActivity:
 * the fields codeEdit1 to codeEdit3, their builders codeBuilder1 to codeBuilder3, consumeCode and
 * shopType. Tapping a field unlocks and focuses it, and digit keys edit the focused field at the
 * cursor. Backspace edits the builder and writes it back, Clear empties everything, and
 * keyButton13 joins the three builders and sends them for validation. Submit and backspace read
 * the builders rather than the fields, so every edit must leave each builder equal to its field's
 * text.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.code.CodeViewActivity;

/**
 * On-screen keypad for the consume code: digit keys insert into the focused field,
 * and each field's text is mirrored into its builder.
 */
public final class CodeKeypadClickListener
  implements View.OnClickListener
{
  /**
   * The screen whose fields, builders and request state this listener reads and writes; the
   * listener keeps no state of its own.
   */
  final CodeViewActivity activity;

  public CodeKeypadClickListener(CodeViewActivity codeViewActivity)
  {
    this.activity = codeViewActivity;
  }

  @Override
  public final void onClick(View view)
  {
    // Dispatch is by view id, so one listener instance can serve all the keys and the three
    // fields; any other id reaches default and does nothing.
    switch (view.getId())
    {
    // Tapping a field undoes the lock that CodeInputTextWatcher applies at four characters. Both
    // focus flags are set before requestFocus, because requestFocus does not give focus to a view
    // that is not focusable.
    case R.id.editText1:
      this.activity.codeEdit1.setFocusableInTouchMode(true);
      this.activity.codeEdit1.setFocusable(true);
      this.activity.codeEdit1.requestFocus();
      // The break keeps the tap from falling into the next field's case, which would move focus on
      // to that field.
      break;
    // Same unlocking and focusing as above, applied to codeEdit2.
    case R.id.editText2:
      this.activity.codeEdit2.setFocusableInTouchMode(true);
      this.activity.codeEdit2.setFocusable(true);
      this.activity.codeEdit2.requestFocus();
      break;
    // Same unlocking and focusing as above, applied to codeEdit3.
    case R.id.editText3:
      this.activity.codeEdit3.setFocusableInTouchMode(true);
      this.activity.codeEdit3.setFocusable(true);
      this.activity.codeEdit3.requestFocus();
      break;
    // Submit joins the builders, not the field texts. Example: "1234", "5678" and "9012" give
    // "123456789012", which has length 12 and proceeds. "1234", "56" and "" give length 6, which
    // shows the message and stops. Only the minimum length is checked.
    case R.id.keyButton13:
      // consumeCode is stored on the activity before the length check, so a rejected short code
      // stays there until the next submit or until the validate callback resets it.
      this.activity.consumeCode = (this.activity.codeBuilder1.toString() + this.activity.codeBuilder2.toString() + this.activity.codeBuilder3.toString());
      if (this.activity.consumeCode.length() < 12)
      {
        // The message asks for a 12-digit consume code; the break skips both the loading layout
        // and the request.
        this.activity.showMessage("请输入12位消费码！");
        break;
      }
      // The loading layout is shown before the request. Whichever callback receives the result has
      // to dismiss it, and CodeValidateCallBack does so on both success and failure.
      this.activity.showLoadingLayout("正在验证，请稍候...");
      // Shop types "3", "301" and "302" validate with mode 1, and every other value, including
      // null, validates with mode 2. The null test comes first, so equals is never called on null.
      // The same grouping picks the list screen in CodeListNavClickListener.
      if ((this.activity.shopType != null) && ((this.activity.shopType.equals("3")) || (this.activity.shopType.equals("301")) || (this.activity.shopType.equals("302"))))
      {
        // A new Api is built on each submit with the activity's callBack and mApp, so the response
        // goes to activity.callBack. The break stops mode 2 from also being sent.
        new Api(this.activity.callBack, this.activity.mApp).validateCode(this.activity.consumeCode, 1);
        break;
      }
      new Api(this.activity.callBack, this.activity.mApp).validateCode(this.activity.consumeCode, 2);
      break;
    case R.id.keyButton1:
      // Digit keys check focus in a fixed order: codeEdit1, then codeEdit2, then
      // codeEdit3. Only the first focused field gets the digit, and with none focused the key does
      // nothing.
      if (this.activity.codeEdit1.isFocused())
      {
        // Editable.insert adds the digit at the start of any selection without replacing selected
        // text. For example, "13" with the cursor at 1 becomes "123".
        int selectionStart = this.activity.codeEdit1.getSelectionStart();
        this.activity.codeEdit1.getText().insert(selectionStart, "1");
        String text = this.activity.codeEdit1.getText().toString();
        // The builder is rebuilt from the whole field text rather than appended to, so a digit
        // typed in the middle of the field lands in the same place in both. Appending "2" to "13"
        // would give "132" instead of the field's "123".
        this.activity.codeBuilder1 = new StringBuilder();
        this.activity.codeBuilder1.append(text);
        break;
      }
      if (this.activity.codeEdit2.isFocused())
      {
        int selectionStart = this.activity.codeEdit2.getSelectionStart();
        this.activity.codeEdit2.getText().insert(selectionStart, "1");
        String text = this.activity.codeEdit2.getText().toString();
        // Same whole-text refresh as for codeBuilder1, so codeBuilder2 always matches
        // codeEdit2 after a digit key.
        this.activity.codeBuilder2 = new StringBuilder();
        this.activity.codeBuilder2.append(text);
        break;
      }
      if (this.activity.codeEdit3.isFocused())
      {
        int selectionStart = this.activity.codeEdit3.getSelectionStart();
        this.activity.codeEdit3.getText().insert(selectionStart, "1");
        // codeEdit3 receives the digit only when neither codeEdit1 nor codeEdit2 has focus.
        String text = this.activity.codeEdit3.getText().toString();
        // Same whole-text refresh for codeBuilder3.
        this.activity.codeBuilder3 = new StringBuilder();
        this.activity.codeBuilder3.append(text);
      }
      break;
    // keyButton1 to keyButton9 each insert their own digit, with the same focus order and
    // whole-text builder refresh as keyButton1.
    case R.id.keyButton4:
      if (this.activity.codeEdit1.isFocused())
      {
        int selectionStart = this.activity.codeEdit1.getSelectionStart();
        this.activity.codeEdit1.getText().insert(selectionStart, "4");
        String text = this.activity.codeEdit1.getText().toString();
        this.activity.codeBuilder1 = new StringBuilder();
        this.activity.codeBuilder1.append(text);
        break;
      }
      if (this.activity.codeEdit2.isFocused())
      {
        int selectionStart = this.activity.codeEdit2.getSelectionStart();
        // Example: codeEdit2 "12" with the cursor at 2 becomes "124", and codeBuilder2 is
        // reset to "124".
        this.activity.codeEdit2.getText().insert(selectionStart, "4");
        String text = this.activity.codeEdit2.getText().toString();
        this.activity.codeBuilder2 = new StringBuilder();
        this.activity.codeBuilder2.append(text);
        break;
      }
      if (this.activity.codeEdit3.isFocused())
      {
        int selectionStart = this.activity.codeEdit3.getSelectionStart();
        this.activity.codeEdit3.getText().insert(selectionStart, "4");
        String text = this.activity.codeEdit3.getText().toString();
        this.activity.codeBuilder3 = new StringBuilder();
        this.activity.codeBuilder3.append(text);
      }
      break;
    case R.id.keyButton7:
      if (this.activity.codeEdit1.isFocused())
      {
        int selectionStart = this.activity.codeEdit1.getSelectionStart();
        this.activity.codeEdit1.getText().insert(selectionStart, "7");
        String text = this.activity.codeEdit1.getText().toString();
        this.activity.codeBuilder1 = new StringBuilder();
        this.activity.codeBuilder1.append(text);
        break;
      }
      if (this.activity.codeEdit2.isFocused())
      {
        int selectionStart = this.activity.codeEdit2.getSelectionStart();
        this.activity.codeEdit2.getText().insert(selectionStart, "7");
        String text = this.activity.codeEdit2.getText().toString();
        this.activity.codeBuilder2 = new StringBuilder();
        this.activity.codeBuilder2.append(text);
        break;
      }
      if (this.activity.codeEdit3.isFocused())
      {
        int selectionStart = this.activity.codeEdit3.getSelectionStart();
        this.activity.codeEdit3.getText().insert(selectionStart, "7");
        String text = this.activity.codeEdit3.getText().toString();
        this.activity.codeBuilder3 = new StringBuilder();
        this.activity.codeBuilder3.append(text);
      }
      break;
    // Key ids do not match digits past 9: keyButton10 types "0", keyButton11 clears, keyButton12
    // deletes and keyButton13 submits.
    case R.id.keyButton10:
      if (this.activity.codeEdit1.isFocused())
      {
        int selectionStart = this.activity.codeEdit1.getSelectionStart();
        this.activity.codeEdit1.getText().insert(selectionStart, "0");
        String text = this.activity.codeEdit1.getText().toString();
        this.activity.codeBuilder1 = new StringBuilder();
        this.activity.codeBuilder1.append(text);
        break;
      }
      if (this.activity.codeEdit2.isFocused())
      {
        int selectionStart = this.activity.codeEdit2.getSelectionStart();
        this.activity.codeEdit2.getText().insert(selectionStart, "0");
        String text = this.activity.codeEdit2.getText().toString();
        this.activity.codeBuilder2 = new StringBuilder();
        this.activity.codeBuilder2.append(text);
        break;
      }
      if (this.activity.codeEdit3.isFocused())
      {
        int selectionStart = this.activity.codeEdit3.getSelectionStart();
        this.activity.codeEdit3.getText().insert(selectionStart, "0");
        String text = this.activity.codeEdit3.getText().toString();
        this.activity.codeBuilder3 = new StringBuilder();
        this.activity.codeBuilder3.append(text);
      }
      break;
    case R.id.keyButton2:
      if (this.activity.codeEdit1.isFocused())
      {
        int selectionStart = this.activity.codeEdit1.getSelectionStart();
        this.activity.codeEdit1.getText().insert(selectionStart, "2");
        String text = this.activity.codeEdit1.getText().toString();
        this.activity.codeBuilder1 = new StringBuilder();
        this.activity.codeBuilder1.append(text);
        break;
      }
      if (this.activity.codeEdit2.isFocused())
      {
        int selectionStart = this.activity.codeEdit2.getSelectionStart();
        this.activity.codeEdit2.getText().insert(selectionStart, "2");
        String text = this.activity.codeEdit2.getText().toString();
        this.activity.codeBuilder2 = new StringBuilder();
        this.activity.codeBuilder2.append(text);
        break;
      }
      if (this.activity.codeEdit3.isFocused())
      {
        int selectionStart = this.activity.codeEdit3.getSelectionStart();
        this.activity.codeEdit3.getText().insert(selectionStart, "2");
        String text = this.activity.codeEdit3.getText().toString();
        this.activity.codeBuilder3 = new StringBuilder();
        this.activity.codeBuilder3.append(text);
      }
      break;
    case R.id.keyButton5:
      if (this.activity.codeEdit1.isFocused())
      {
        int selectionStart = this.activity.codeEdit1.getSelectionStart();
        this.activity.codeEdit1.getText().insert(selectionStart, "5");
        String text = this.activity.codeEdit1.getText().toString();
        this.activity.codeBuilder1 = new StringBuilder();
        this.activity.codeBuilder1.append(text);
        break;
      }
      if (this.activity.codeEdit2.isFocused())
      {
        int selectionStart = this.activity.codeEdit2.getSelectionStart();
        this.activity.codeEdit2.getText().insert(selectionStart, "5");
        String text = this.activity.codeEdit2.getText().toString();
        this.activity.codeBuilder2 = new StringBuilder();
        this.activity.codeBuilder2.append(text);
        break;
      }
      if (this.activity.codeEdit3.isFocused())
      {
        int selectionStart = this.activity.codeEdit3.getSelectionStart();
        this.activity.codeEdit3.getText().insert(selectionStart, "5");
        String text = this.activity.codeEdit3.getText().toString();
        this.activity.codeBuilder3 = new StringBuilder();
        this.activity.codeBuilder3.append(text);
      }
      break;
    case R.id.keyButton8:
      if (this.activity.codeEdit1.isFocused())
      {
        int selectionStart = this.activity.codeEdit1.getSelectionStart();
        this.activity.codeEdit1.getText().insert(selectionStart, "8");
        String text = this.activity.codeEdit1.getText().toString();
        this.activity.codeBuilder1 = new StringBuilder();
        this.activity.codeBuilder1.append(text);
        break;
      }
      if (this.activity.codeEdit2.isFocused())
      {
        int selectionStart = this.activity.codeEdit2.getSelectionStart();
        this.activity.codeEdit2.getText().insert(selectionStart, "8");
        String text = this.activity.codeEdit2.getText().toString();
        this.activity.codeBuilder2 = new StringBuilder();
        this.activity.codeBuilder2.append(text);
        break;
      }
      if (this.activity.codeEdit3.isFocused())
      {
        int selectionStart = this.activity.codeEdit3.getSelectionStart();
        this.activity.codeEdit3.getText().insert(selectionStart, "8");
        String text = this.activity.codeEdit3.getText().toString();
        this.activity.codeBuilder3 = new StringBuilder();
        this.activity.codeBuilder3.append(text);
      }
      break;
    case R.id.keyButton11:
      // Clear resets the builders and the field texts together so they stay in step. It then
      // returns focus to codeEdit1.
      this.activity.codeBuilder1 = new StringBuilder();
      this.activity.codeBuilder2 = new StringBuilder();
      this.activity.codeBuilder3 = new StringBuilder();
      // Each setText("") also runs CodeInputTextWatcher with length 0, which locks nothing.
      this.activity.codeEdit1.setText("");
      this.activity.codeEdit2.setText("");
      this.activity.codeEdit3.setText("");
      // Only codeEdit1 is focused after Clear, so the next digit key goes to it.
      this.activity.codeEdit1.setFocusableInTouchMode(true);
      this.activity.codeEdit1.setFocusable(true);
      this.activity.codeEdit1.requestFocus();
      // setFocusableInTouchMode(true) also makes a view focusable, so this undoes any
      // four-character lock on codeEdit2 and codeEdit3 without moving focus to them.
      this.activity.codeEdit2.setFocusableInTouchMode(true);
      this.activity.codeEdit3.setFocusableInTouchMode(true);
      break;
    case R.id.keyButton3:
      if (this.activity.codeEdit1.isFocused())
      {
        int selectionStart = this.activity.codeEdit1.getSelectionStart();
        this.activity.codeEdit1.getText().insert(selectionStart, "3");
        String text = this.activity.codeEdit1.getText().toString();
        this.activity.codeBuilder1 = new StringBuilder();
        this.activity.codeBuilder1.append(text);
        break;
      }
      if (this.activity.codeEdit2.isFocused())
      {
        int selectionStart = this.activity.codeEdit2.getSelectionStart();
        this.activity.codeEdit2.getText().insert(selectionStart, "3");
        String text = this.activity.codeEdit2.getText().toString();
        this.activity.codeBuilder2 = new StringBuilder();
        this.activity.codeBuilder2.append(text);
        break;
      }
      if (this.activity.codeEdit3.isFocused())
      {
        int selectionStart = this.activity.codeEdit3.getSelectionStart();
        this.activity.codeEdit3.getText().insert(selectionStart, "3");
        String text = this.activity.codeEdit3.getText().toString();
        this.activity.codeBuilder3 = new StringBuilder();
        this.activity.codeBuilder3.append(text);
      }
      break;
    case R.id.keyButton6:
      if (this.activity.codeEdit1.isFocused())
      {
        int selectionStart = this.activity.codeEdit1.getSelectionStart();
        this.activity.codeEdit1.getText().insert(selectionStart, "6");
        String text = this.activity.codeEdit1.getText().toString();
        this.activity.codeBuilder1 = new StringBuilder();
        this.activity.codeBuilder1.append(text);
        break;
      }
      if (this.activity.codeEdit2.isFocused())
      {
        int selectionStart = this.activity.codeEdit2.getSelectionStart();
        this.activity.codeEdit2.getText().insert(selectionStart, "6");
        String text = this.activity.codeEdit2.getText().toString();
        this.activity.codeBuilder2 = new StringBuilder();
        this.activity.codeBuilder2.append(text);
        break;
      }
      if (this.activity.codeEdit3.isFocused())
      {
        int selectionStart = this.activity.codeEdit3.getSelectionStart();
        this.activity.codeEdit3.getText().insert(selectionStart, "6");
        String text = this.activity.codeEdit3.getText().toString();
        this.activity.codeBuilder3 = new StringBuilder();
        this.activity.codeBuilder3.append(text);
      }
      break;
    case R.id.keyButton9:
      if (this.activity.codeEdit1.isFocused())
      {
        int selectionStart = this.activity.codeEdit1.getSelectionStart();
        this.activity.codeEdit1.getText().insert(selectionStart, "9");
        String text = this.activity.codeEdit1.getText().toString();
        this.activity.codeBuilder1 = new StringBuilder();
        this.activity.codeBuilder1.append(text);
        break;
      }
      if (this.activity.codeEdit2.isFocused())
      {
        int selectionStart = this.activity.codeEdit2.getSelectionStart();
        this.activity.codeEdit2.getText().insert(selectionStart, "9");
        String text = this.activity.codeEdit2.getText().toString();
        this.activity.codeBuilder2 = new StringBuilder();
        this.activity.codeBuilder2.append(text);
        break;
      }
      if (this.activity.codeEdit3.isFocused())
      {
        int selectionStart = this.activity.codeEdit3.getSelectionStart();
        this.activity.codeEdit3.getText().insert(selectionStart, "9");
        String text = this.activity.codeEdit3.getText().toString();
        this.activity.codeBuilder3 = new StringBuilder();
        this.activity.codeBuilder3.append(text);
      }
      break;
    case R.id.keyButton12:
      // backspace: drop the character before the cursor in the focused field
      if (this.activity.codeEdit1.isFocused())
      {
        // The emptiness test uses codeBuilder1, which relies on it mirroring codeEdit1; with an
        // empty builder the key does nothing.
        if (this.activity.codeBuilder1.length() > 0)
        {
          int selectionStart = this.activity.codeEdit1.getSelectionStart();
          // A cursor at 0 has no character before it, so nothing is deleted.
          if (selectionStart > 0)
          {
            // StringBuilder.replace deletes one character of the builder in place, and setText
            // writes the builder back, so both stay equal. Example: "1234" with the cursor at 2
            // becomes "134", and setSelection puts the cursor at 1, where it sat before the
            // deleted "2". replace throws StringIndexOutOfBoundsException if selectionStart - 1
            // exceeds the builder's length, so the builder must be at least as long as the field's
            // text.
            this.activity.codeEdit1.setText(this.activity.codeBuilder1.replace(selectionStart - 1, selectionStart, ""));
            this.activity.codeEdit1.setSelection(selectionStart - 1);
          }
        }
        break;
      }
      // Backspace follows the same fixed focus order as the digit keys, and only the first focused
      // field is edited.
      if (this.activity.codeEdit2.isFocused())
      {
        if (this.activity.codeBuilder2.length() > 0)
        {
          // The cursor is read from the field while the deletion is applied to codeBuilder2, so
          // the two must hold the same text.
          int selectionStart = this.activity.codeEdit2.getSelectionStart();
          if (selectionStart > 0)
          {
            // This is the same in-place delete and write-back as for codeEdit1. Example:
            // codeBuilder2 "5678" with the cursor at 4 becomes "567", and the cursor moves to 3.
            this.activity.codeEdit2.setText(this.activity.codeBuilder2.replace(selectionStart - 1, selectionStart, ""));
            this.activity.codeEdit2.setSelection(selectionStart - 1);
          }
        }
        break;
      }
      // codeEdit3 follows the same rule: it needs focus, a non-empty codeBuilder3 and a cursor
      // past 0.
      if ((this.activity.codeEdit3.isFocused()) && (this.activity.codeBuilder3.length() > 0))
      {
        int selectionStart = this.activity.codeEdit3.getSelectionStart();
        if (selectionStart > 0)
        {
          // Example: codeBuilder3 "90" with the cursor at 1 becomes "0", with the cursor at 0.
          this.activity.codeEdit3.setText(this.activity.codeBuilder3.replace(selectionStart - 1, selectionStart, ""));
          this.activity.codeEdit3.setSelection(selectionStart - 1);
        }
      }
      break;
    // Ids with no case, such as those of any other view given this listener, are ignored.
    default:
      break;
    }
  }
}
