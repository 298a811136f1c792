/*
 * Handles clicks on CodeList rows; each clicked view must carry an Integer tag, because the tag is
 * cast and unboxed.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.list.CodeList;

public final class CodeListItemClickListener
  implements View.OnClickListener
{
  final CodeList list;

  public CodeListItemClickListener(CodeList codeList)
  {
    this.list = codeList;
  }

  @Override
  public final void onClick(View view)
  {
    ((Integer)view.getTag()).intValue();
  }
}
