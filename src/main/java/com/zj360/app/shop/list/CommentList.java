/*
 * Pull-to-refresh list of comments for one reserve type and id, loaded page by page through
 * Api.getReplyReserve with a page size of 10. The constructors record the type, the id and, for
 * the two reply screens, the screen that owns the list, then call initStart. matchListItem turns
 * each Comments into a row with its content, time, nick, reply state and five star images, and
 * turns the "bottom" marker into a footer. setComment hands Statistics back to the owning reply
 * screen.
 */
package com.zj360.app.shop.list;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mslibs.api.CallBack;
import com.mslibs.widget.MSListViewItem;
import com.mslibs.widget.MSListViewParam;
import com.mslibs.widget.MSPullListView;
import com.zj360.app.shop.MainApplication;
import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.reply.OtherReplyListActivity;
import com.zj360.app.shop.reply.ReplyListActivity;
import com.zj360.app.shop.type.Comment;
import com.zj360.app.shop.type.Comment.Comments;
import com.zj360.app.shop.type.Comment.Statistics;
import com.zj360.app.shop.widget.FLActivity;

import unnamed.CommentListCallBack;
import unnamed.CommentListItemClickListener;
import unnamed.CommentReplyClickListener;

public class CommentList extends MSPullListView {
    private final String logTag = "CommentList";
    boolean firstLoad;
    /**
     * The defaults of 1 and 0 apply only with the single-activity constructor; both values are
     * sent unchanged to getReplyReserve.
     */
    public int reserveType = 1;
    public int reserveId = 0;
    public Comment comment;
    public boolean reachedEnd;
    private View.OnClickListener itemClickListener; //ListView 项元素点击事件监听器
    /**
     * At most one of these two is set, by the constructor that takes that screen type; setComment
     * picks between them.
     */
    ReplyListActivity replyActivity;
    OtherReplyListActivity otherReplyActivity;
    CallBack callBack;
    private MainApplication app;

    public CommentList(PullToRefreshListView listView, Activity activity){
        super(listView, 2, activity);
        firstLoad = true;
        this.callBack = new CommentListCallBack(this);
        this.app = ((FLActivity)activity).mApp;
        // Neither reply screen is recorded here, so both references stay null for a list built
        // this way.
        initStart();
    }

    public CommentList(PullToRefreshListView listView, OtherReplyListActivity otherReplyActivity,int type,int id){
        super(listView, 2, otherReplyActivity);
        firstLoad = true;
        this.callBack = new CommentListCallBack(this);
        this.app = otherReplyActivity.mApp;
        this.otherReplyActivity = otherReplyActivity;
        this.reserveType = type;
        this.reserveId = id;

        // initStart runs after the type and id are stored, so the load it triggers uses them.
        initStart();
    }
    public CommentList(PullToRefreshListView listView, ReplyListActivity replyActivity,int type,int id){
        super(listView, 2, replyActivity);
        firstLoad = true;
        this.callBack = new CommentListCallBack(this);
        this.app = replyActivity.mApp;
        this.replyActivity = replyActivity;
        this.reserveType = type;
        this.reserveId = id;

        initStart();
    }

    /**
     * Replaces both the reserve type and the id before refreshStart, so the reload asks for the
     * new pair.
     */
    public void Bytype(int type ,int id){
        this.reserveType = type;
        this.reserveId = id;
        refreshStart();
    }
    public void refresh(){
        refreshStart();
    }

    @Override
    public void ensureUi() {

        // The page size is set before super.ensureUi(), so the base setup already sees 10.
        this.mPerpage = 10;
        super.ensureUi();
        itemClickListener = new CommentListItemClickListener(this);
    }

    @Override
    public MSListViewItem matchListItem(Object item, int position) {
        MSListViewItem listViewItem = null;
        MSListViewParam listViewParam = null;

        if (item instanceof Comments){
            Comments comments = (Comments)item;
            listViewItem = new MSListViewItem(position, mActivity, R.layout.list_item_comment, itemClickListener);
            listViewParam = new MSListViewParam(R.id.comment_content, comments.content, true);
            listViewItem.add(listViewParam);
            listViewParam = new MSListViewParam(R.id.comment_time, comments.created_at, true);
            listViewItem.add(listViewParam);
            listViewParam = new MSListViewParam(R.id.login_name, comments.nick, true);
            listViewItem.add(listViewParam);

             // A comment whose reply is null or empty gets a visible reply label bound to a
             // CommentReplyClickListener for that comment, and its put_to view is hidden. A
             // comment with a reply hides that label, shows put_to and renders the reply as HTML
             // in reply_text.
             if (comments.reply==null||comments.reply.equals("")){
                 listViewParam = new MSListViewParam(R.id.reply_content,"回复",true);
                 listViewParam.setOnClickListener(new CommentReplyClickListener(this,comments));
                 listViewItem.add(listViewParam);
                 listViewParam = new MSListViewParam(R.id.put_to,"",false);
                 listViewItem.add(listViewParam);
                 // A null entry is added where the other branch adds reply_text, so both branches
                 // add three entries here.
                 listViewParam = null;
                 listViewItem.add(listViewParam);

             }else {
                 listViewParam = new MSListViewParam(R.id.reply_content,"回复",false);
                 listViewItem.add(listViewParam);
                 listViewParam = new MSListViewParam(R.id.put_to,"",true);
                 listViewItem.add(listViewParam);
                 listViewParam = new MSListViewParam(R.id.reply_text,Html.fromHtml(comments.reply),true);
                 listViewItem.add(listViewParam);
             }
            // Reset to null so that, when no rating applies, the loop below adds five null entries
            // rather than the last reply parameter again.
            listViewParam = null;
            boolean rated = false;
            // An empty rating skips the switch. A non-empty one is parsed with Integer.valueOf,
            // and a rating of n from 1 to 5 turns im1 to im(n) to img_review_on and the rest to
            // img_review_off. For example, "3" gives im1 to im3 on and im4 and im5 off.
            if (comments.total_evaluation.length()>0){
                // Any other number, such as 0 or 6, matches no case and leaves rated false, which
                // leads to the empty-slot loop.
                switch (Integer.valueOf(comments.total_evaluation)){
                    case 1:
                        listViewParam = new MSListViewParam(R.id.im1,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im2,R.drawable.img_review_off,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im3,R.drawable.img_review_off,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im4,R.drawable.img_review_off,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im5,R.drawable.img_review_off,true);
                        listViewItem.add(listViewParam);
                        rated = true;
                        break;
                    case 2:
                        listViewParam = new MSListViewParam(R.id.im1,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im2,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im3,R.drawable.img_review_off,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im4,R.drawable.img_review_off,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im5,R.drawable.img_review_off,true);
                        listViewItem.add(listViewParam);
                        rated = true;
                        break;
                    case 3:
                        listViewParam = new MSListViewParam(R.id.im1,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im2,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im3,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im4,R.drawable.img_review_off,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im5,R.drawable.img_review_off,true);
                        listViewItem.add(listViewParam);
                        rated = true;
                        break;
                    case 4:
                        listViewParam = new MSListViewParam(R.id.im1,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im2,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im3,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im4,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im5,R.drawable.img_review_off,true);
                        listViewItem.add(listViewParam);
                        rated = true;
                        break;
                    case 5:
                        listViewParam = new MSListViewParam(R.id.im1,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im2,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im3,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im4,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        listViewParam = new MSListViewParam(R.id.im5,R.drawable.img_review_on,true);
                        listViewItem.add(listViewParam);
                        rated = true;
                        break;
                }
            }
            // without a valid rating, the five star slots stay empty
            if (!rated) {
                for (int star = 0; star < 5; star++) {
                    listViewItem.add(listViewParam);
                }
            }

        }
       else if(item.equals("bottom")) {
                listViewItem = new MSListViewItem(position, mActivity, R.layout.msplugin_list_bottom, itemClickListener);
                // The footer text never changes; reachedEnd, which nothing in this class sets,
                // only decides whether it is visible.
                if (reachedEnd) {
                    listViewParam = new MSListViewParam(R.id.bottom, "已经到底啦 ！", true);
                } else {
                    listViewParam = new MSListViewParam(R.id.bottom, "已经到底啦 ！", false);
                }
                listViewItem.add(listViewParam);
            }

            // Null for any item that is neither a Comments nor equal to "bottom".
            return listViewItem;

       }

    @Override
    public void asyncData(){


        // Cleared on the first call, so the loading layout is shown for the first load only.
        if(firstLoad) {
            ((FLActivity)mActivity).showLoadingLayout("努力加载中...");
            firstLoad = false;
        }

        Api api = new Api(callBack, app);

        // The reserve type and id select which comments to fetch; page comes from the base class
        // and mPerpage is 10.
        api.getReplyReserve(reserveType,reserveId,this.page,mPerpage);

    }

    /**
     * Sends the statistics to the ReplyListActivity if one created this list, and otherwise to the
     * OtherReplyListActivity.
     */
    public void setComment(Statistics statistics) {
     if (replyActivity!=null){
         replyActivity.setComment(statistics);
     }else{
         otherReplyActivity.setComment(statistics);
     }
    }
}
