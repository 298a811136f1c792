/*
 * Handles clicks on CommentList rows; each clicked view must carry an Integer tag, because the tag
 * is cast and unboxed.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.list.CommentList;

public final class CommentListItemClickListener
  implements View.OnClickListener
{
  final CommentList list;

  public CommentListItemClickListener(CommentList commentList)
  {
    this.list = commentList;
  }

  @Override
  public final void onClick(View view)
  {
    ((Integer)view.getTag()).intValue();
  }
}
