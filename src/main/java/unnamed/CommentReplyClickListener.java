/*
 * Click handler for one comment in a CommentList: it opens ReplyViewActivity for the comment
 * captured at construction and starts it from the list's activity. The list's reserve fields are
 * read when the click happens, so changes made to them after construction still reach the reply
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zj360.app.shop.list.CommentList;
import com.zj360.app.shop.reply.ReplyViewActivity;
import com.zj360.app.shop.type.Comment.Comments;

public final class CommentReplyClickListener implements View.OnClickListener
{
    final CommentList list;
    private final Comments comment;

    public CommentReplyClickListener(final CommentList list, final Comments comment) {
        this.list = list;
        this.comment = comment;
    }

    @Override
    public final void onClick(final View view) {
        // Sends the comment id plus the list's current reserveType and reserveId as the "id",
        // "type" and "status" extras.
        Intent intent = new Intent(this.list.mActivity, ReplyViewActivity.class);
        intent.putExtra("id", comment.id);
        intent.putExtra("type", this.list.reserveType);
        intent.putExtra("status", this.list.reserveId);
        this.list.mActivity.startActivity(intent);
    }
}
