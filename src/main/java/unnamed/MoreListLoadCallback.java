/*
 * Network callback for a MoreList page: it parses the JSON into Message and keeps it in
 * list.message. It then replaces or extends the rows, updates the paging flags, ends the refresh
 * and hides the loading layout.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.list.MoreList;
import com.zj360.app.shop.type.Message;
import com.zj360.app.shop.widget.FLActivity;

import java.util.ArrayList;

/**
 * 消息列表
 *
 */
public final class MoreListLoadCallback extends CallBack // 加载数据时的回调
{
    @Override
    public final void onSuccess(final String s) { // 解析json数据

        Gson gson = new Gson();
        Message msgs = null;
        ArrayList<Message.Msg> items = null;
        try {
            msgs = gson.fromJson(s, Message.class);
            this.list.message = msgs;
            if (msgs != null && msgs.items != null) {
                items = msgs.items;
            }
        } catch (JsonSyntaxException e) {
            // A syntax error is only printed: list.message keeps its earlier value, items stays
            // null and the method carries on, so actionType 1 or 2 still empties the rows and
            // more-page turns off.
            e.printStackTrace();
        }

        // Cases 1 and 2 clear both lists and fall through, so they replace the rows while case 3
        // appends to them.
        switch (this.list.actionType) { // 对数据的具体操作
            case 1:
            case 2:
                this.list.mLVIsList.clear();
                this.list.mDataList.clear();

            case 3:
                if (items != null) {
                    this.list.mDataList.addAll(items);
                    if (items.size() < 10 && items.size() >= 0) {
                        this.list.noMoreData = true;
                    }
                    // 标识结束
                    this.list.mDataList.add("bottom");
                }
                break;
            default:
                break;
        }

        // Example with mPerpage 20: a batch of 5 sets noMoreData and turns more-page off; a batch
        // of 20 turns it on and clears noMoreData.
        if (items != null && items.size() >= this.list.mPerpage) {
            this.list.setMorePage(true);
            this.list.noMoreData = false; // 允许加载
        } else {
            this.list.setMorePage(false);
        }

        this.list.setFinish();

        ((FLActivity) this.list.mActivity).dismissLoadingLayout();
    }

    @Override
    public final void onFailure(final String e) {
        this.list.showMessage(e);
        ((FLActivity) this.list.mActivity).dismissLoadingLayout();

    }

    final MoreList list;

    public MoreListLoadCallback(final MoreList list)
    {
        this.list = list;
    }
}
