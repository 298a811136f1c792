/*
 * Pull-to-refresh list of dishes for one shop type, loaded page by page through Api.getAllFood
 * with a page size of 10. It keeps two callbacks bound to this list: listCallBack receives page
 * loads, while the public actionCallBack is open to code holding the list, such as the row action
 * listeners. matchListItem renders each shop item with its name, price, category, an
 * asynchronously loaded picture and shelf buttons chosen by status, and turns "bottom" into a
 * footer.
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
import com.zj360.app.shop.type.ShopType.shop;
import com.zj360.app.shop.widget.FLActivity;

import unnamed.MenuDeleteClickListener;
import unnamed.MenuListLoadCallback;
import unnamed.MenuOffShelfClickListener;
import unnamed.MenuOnShelfClickListener;
import unnamed.MenuOperationCallback;
import unnamed.MenuTagClickListener;

public class MenuList extends MSPullListView {
    private final String logTag = "MenuList";
    boolean firstLoad;
    private String category = "";
    public CallBack actionCallBack;
    CallBack listCallBack;
    /**
     * Stays 0 with the two-argument constructor; the three-argument constructor or Bytype sets it,
     * and it is sent to getAllFood.
     */
    int shopType = 0;
    public int status = 0;
    public boolean reachedEnd;
    private View.OnClickListener itemClickListener; //ListView 项元素点击事件监听器
    private MainApplication app;
    public MenuList(PullToRefreshListView listView, Activity activity){
        super(listView, 2, activity);
        firstLoad = true;
        this.listCallBack = new MenuListLoadCallback(this);
        this.actionCallBack = new MenuOperationCallback(this);
        this.app = ((FLActivity)activity).mApp;
        initStart();
    }

    public MenuList(PullToRefreshListView listView, Activity activity, int type){
        super(listView, 2, activity);
        firstLoad = true;
        this.listCallBack = new MenuListLoadCallback(this);
        this.actionCallBack = new MenuOperationCallback(this);
        this.app = ((FLActivity)activity).mApp;
        this.shopType = type;
        // initStart runs after shopType is stored, so the load it triggers uses the given type.
        initStart();
    }

    // Lets the row action listeners reach the application, as ShopList.getApp does.
    public static MainApplication getApp(MenuList list) {
        return list.app;
    }

    /**
     * Changes the shop type and reloads through refreshStart.
     */
    public void Bytype(int type){
        this.shopType = type;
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
        itemClickListener = new MenuTagClickListener(this);
    }

    @Override
    public MSListViewItem matchListItem(Object item, int position) {
        MSListViewItem listViewItem = null;
        MSListViewParam listViewParam = null;

        if (item instanceof shop){
            shop shop = (shop)item;
            listViewItem = new MSListViewItem(position, mActivity, R.layout.list_item_dish, itemClickListener);
            listViewParam = new MSListViewParam(R.id.dish_name, shop.name, true);
            listViewItem.add(listViewParam);
            listViewParam = new MSListViewParam(R.id.dish_money, "价格："+shop.price, true);
            listViewItem.add(listViewParam);
            // A null or empty category becomes a single space rather than an empty string.
            String category_name = (shop.category_name!=null&&shop.category_name.length()>0)?shop.category_name:" ";
            listViewParam = new MSListViewParam(R.id.dish_type, category_name, true);
            listViewItem.add(listViewParam);
            // The image starts as the icon16 drawable; setImgAsync marks it for asynchronous
            // loading, and shop.picture is stored as the item tag.
            listViewParam = new MSListViewParam(R.id.dish_img, R.drawable.icon16, true);
            listViewParam.setImgAsync(true, mContext);
            listViewParam.setItemTag(shop.picture);
            listViewItem.add(listViewParam);
            // Status 1 shows dish_off with a MenuOffShelfClickListener and hides dish_del. Status
            // 2 shows dish_off with a MenuOnShelfClickListener and dish_del with a
            // MenuDeleteClickListener. Any other status hides both. Each branch adds exactly two
            // entries, dish_off and then dish_del.
            if (shop.status==1){
                listViewParam = new MSListViewParam(R.id.dish_off, "下架", true);
                listViewParam.setOnclickLinstener(new MenuOffShelfClickListener(this,shop));
                listViewItem.add(listViewParam);
                listViewParam = new MSListViewParam(R.id.dish_del, "", false);
                listViewItem.add(listViewParam);
            }else if(shop.status==2){
                listViewParam = new MSListViewParam(R.id.dish_off, "上架", true);
                listViewParam.setOnclickLinstener(new MenuOnShelfClickListener(this,shop));
                listViewItem.add(listViewParam);

                listViewParam = new MSListViewParam(R.id.dish_del, "删除", true);
                listViewParam.setOnclickLinstener(new MenuDeleteClickListener(this,shop));
                listViewItem.add(listViewParam);
            }else{
                listViewParam = new MSListViewParam(R.id.dish_off,"",false);
                listViewItem.add(listViewParam);
                listViewParam = new MSListViewParam(R.id.dish_del, "", false);
                listViewItem.add(listViewParam);

            }


        } else if(item.equals("bottom")) {
            listViewItem = new MSListViewItem(position, mActivity, R.layout.msplugin_list_bottom, itemClickListener);
            if(reachedEnd) {
                listViewParam = new MSListViewParam(R.id.bottom, "已经到底啦 ！", true);
            } else {
                listViewParam = new MSListViewParam(R.id.bottom, "已经到底啦 ！", false);
            }
            listViewItem.add(listViewParam);
        }

        // Null for any item that is neither a shop nor equal to "bottom".
        return listViewItem;

    }

    @Override
    public void asyncData(){


        // Cleared on the first call, so the loading layout appears for the first load only.
        if(firstLoad) {
            ((FLActivity)mActivity).showLoadingLayout("努力加载中...");
            firstLoad = false;
        }

        // Page loads go through listCallBack, not actionCallBack.
        Api api = new Api(listCallBack, app);

        api.getAllFood(shopType,page,mPerpage);

    }
}
