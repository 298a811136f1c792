/*
 * Pull-to-refresh list that asks for codes page by page through Api and renders each one as a row.
 * The constructors store the code type, create a CodeListCallBack bound to this list (which is
 * handed to Api) and call initStart. asyncData requests the current page with getCodeList.
 * matchListItem turns each Code into a row and the "bottom" marker into a footer.
 */
package com.zj360.app.shop.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mslibs.api.CallBack;
import com.mslibs.widget.MSListViewItem;
import com.mslibs.widget.MSListViewParam;
import com.mslibs.widget.MSPullListView;
import com.zj360.app.shop.MainApplication;
import com.zj360.app.shop.R;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.type.CodeType.Code;
import com.zj360.app.shop.widget.FLActivity;

import unnamed.CodeListCallBack;
import unnamed.CodeListItemClickListener;

public class CodeList extends MSPullListView {
    private final String logTag = "CodeList";
    boolean firstLoad;
    /**
     * Stays 1 with the two-argument constructor; otherwise it is set by the caller or by Bytype.
     */
    int codeType = 1;
    /**
     * Read only in matchListItem, where it decides whether the footer text is visible; nothing in
     * this class sets it.
     */
    public boolean reachedEnd;
    private View.OnClickListener itemClickListener; //ListView 项元素点击事件监听器
    CallBack callBack;
    private MainApplication app;

    public CodeList(PullToRefreshListView listView, Activity activity){
        super(listView, 2, activity);
        firstLoad = true;
        this.callBack = new CodeListCallBack(this);
        this.app = ((FLActivity)activity).mApp;
        initStart();
    }

    public CodeList(PullToRefreshListView listView, Activity activity,int code_type){
        super(listView, 2, activity);
        firstLoad = true;
        this.callBack = new CodeListCallBack(this);
        this.app = ((FLActivity)activity).mApp;
        this.codeType = code_type;
        // initStart runs after codeType is assigned, so any load it triggers uses the requested
        // type.
        initStart();
    }

    /**
     * Switches to another code type and reloads through refreshStart.
     */
    public void Bytype(int code_type){
        this.codeType = code_type;
        refreshStart();
    }
    public void refresh(){
        refreshStart();
    }

    @Override
    public void ensureUi() {

        // Set before super.ensureUi() so the base setup already sees a page size of 10; asyncData
        // sends the same value with each request.
        this.mPerpage = 10;
        super.ensureUi();
        itemClickListener = new CodeListItemClickListener(this);
    }

    @Override
    public MSListViewItem matchListItem(Object item, int position) {
        MSListViewItem listViewItem = null;
        MSListViewParam listViewParam = null;

        if (item instanceof Code){
            Code code = (Code)item;
            listViewItem = new MSListViewItem(position, mActivity, R.layout.list_item_code, itemClickListener);
            String consume = (code.consume_code!=null)?code.consume_code:"";
            listViewParam = new MSListViewParam(R.id.consume_code, consume, true);
            listViewItem.add(listViewParam);
           // Joins the menu entries with commas and no spaces: ["A", "B"] gives "A,B", and an
           // empty list gives "".
           String menu = "";
           for (int i =0; i<code.menu.size();i++){
              if(i==0){
                    menu+=code.menu.get(i);
              }else{
                   menu+=","+code.menu.get(i);
                }
            }
            listViewParam = new MSListViewParam(R.id.menu_name, menu, true);
            listViewItem.add(listViewParam);
            listViewParam = new MSListViewParam(R.id.order_sn, code.order_sn, true);
            listViewItem.add(listViewParam);
            listViewParam = new MSListViewParam(R.id.comment_time, code.created_at, true);
            listViewItem.add(listViewParam);
            // The status view is shown only when created_at is non-null and does not contain
            // "0000"; otherwise it is added hidden with empty text.
            if (code.created_at == null||code.created_at.contains("0000")){
                listViewParam = new MSListViewParam(R.id.status, "", false);
                listViewItem.add(listViewParam);
            }else {
                listViewParam = new MSListViewParam(R.id.status, "", true);
                listViewItem.add(listViewParam);
            }

        }

            else if(item.equals("bottom")) {
                listViewItem = new MSListViewItem(position, mActivity, R.layout.msplugin_list_bottom, itemClickListener);
                // The footer always carries the same text; reachedEnd only decides whether it is
                // visible.
                if(reachedEnd) {
                    listViewParam = new MSListViewParam(R.id.bottom, "已经到底啦 ！", true);
                } else {
                    listViewParam = new MSListViewParam(R.id.bottom, "已经到底啦 ！", false);
                }
                listViewItem.add(listViewParam);
            }

            // Null for any item that is neither a Code nor equal to "bottom".
            return listViewItem;

       }

    @Override
    public void asyncData(){


        // Cleared on the first call, so the loading layout appears for the first load only.
        if(firstLoad) {
            ((FLActivity)mActivity).showLoadingLayout("努力加载中...");
            firstLoad = false;
        }

        Api api = new Api(callBack, app);

        api.getCodeList(codeType,this.page,mPerpage);

    }
}
