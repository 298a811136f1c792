/*
 * Main management screen for a shop account. onCreate links the views, binds click listeners,
 * applies the layout tied to the account type, requests the account info, starts push work and
 * registers a non-exported receiver for five shop actions. onResume asks the API for messages and
 * counts each time the screen returns. The callback objects created from this activity fill the
 * public view fields from the responses, and message results are drawn with setMessage.
 */
package com.zj360.app.shop;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.api.Api;
import com.zj360.app.shop.type.Message;
import com.zj360.app.shop.type.Message.Msg;
import com.zj360.app.shop.type.UserInfo;
import com.zj360.app.shop.util.PushUtils;
import com.zj360.app.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.MsgCountCallBack;
import unnamed.ReplyListClickListener;
import unnamed.ShopSettingClickListener;
import unnamed.OrderListClickListener;
import unnamed.TakeOrderClickListener;
import unnamed.ReplyClickListener;
import unnamed.SignOutClickListener;
import unnamed.ShopApplyOrSignInClickListener;
import unnamed.SignOutFinishClickListener;
import unnamed.MessageClickListener;
import unnamed.UserInfoCallBack;
import unnamed.MessageCallBack;
import unnamed.MainBroadcastReceiver;
import unnamed.NoopClickListener;
import unnamed.MoreMsgClickListener;
import unnamed.OrderManageClickListener;
import unnamed.SetMenuClickListener;
import unnamed.CodeViewClickListener;

public class MainActivity extends NavbarActivity{

	/**
	 * Read from the "local.zj360.shop.type" preference in ensureUi. The values "3", "301" and
	 * "302" select the dispatch tile and keep the panel visible.
	 */
	public String userType;
	public String pushUserId,pushChannelId;
	private LayoutInflater inflater;
	public ScrollView scrollView;
	public TextView ui_pending;
	public TextView ui_shipped;
	public TextView refundCountText;
	public TextView completedCountText;
	public TextView commentCountText;
	public ImageView ui_avatar;

	public Message message;
	LinearLayout ui_order;
	LinearLayout ui_product;
	LinearLayout ui_history;
	LinearLayout ui_shopmanage;
	LinearLayout ui_message;
	LinearLayout ui_replys;
	RelativeLayout ui_item0;
	RelativeLayout ui_item1;
	RelativeLayout ui_item2;
	RelativeLayout ui_bulletin;
	RelativeLayout ui_shopset;

	RelativeLayout ui_pannel;
	public int dialogAction = 0;
	
	public UserInfo userInfo;
	/**
	 * Back-key state: 1 until the first back press shows the leave prompt, then 2, after which a
	 * back press finishes the activity.
	 */
	int notquit = 1;
	/**
	 * The callbacks are built during field initialisation with this activity, so they exist before
	 * onCreate runs and can be handed straight to each Api request.
	 */
	CallBack numCallBack = new MsgCountCallBack(this);
	public CallBack fillCallBack = new UserInfoCallBack(this);
	CallBack getmsgCallBack = new MessageCallBack(this);
	BroadcastReceiver receiver;

	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		alabSetContentView(R.layout.activity_main);
		// setMessage needs this inflater, so it is set before ensureUi and onResume start any
		// requests.
		inflater = (LayoutInflater) mActivity.getBaseContext().
				  getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The order matters: linkUiVar fills the view fields that bindListener and ensureUi then
		// dereference.
		linkUiVar();
		bindListener();
		ensureUi();
		startPushFor(this);
		//注册一个广播接收器
		receiver = new MainBroadcastReceiver(this);
		//注册广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.zj360.shop.user.signout");
		intentFilter.addAction("com.zj360.shop.update");
		intentFilter.addAction("com.zj360.shop.bindpush");
		intentFilter.addAction("com.zj360.shop.takeout.pushonbind");
		intentFilter.addAction("com.zj360.shop.unbindpush");
		// Marking the receiver not exported means broadcasts from other apps are not delivered to
		// it.
		registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	}
	// 取消广播监听
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the registerReceiver call in onCreate, so the receiver does not outlive the
		// activity.
		unregisterReceiver(receiver);
	}
	@Override
	public void linkUiVar() {
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		ui_pending = (TextView) findViewById(R.id.ui_pending);
		ui_shipped = (TextView) findViewById(R.id.ui_shipped);
		refundCountText = (TextView) findViewById(R.id.ui_refund);
		completedCountText = (TextView) findViewById(R.id.ui_finished);
		commentCountText = (TextView) findViewById(R.id.ui_comment);

		ui_order = (LinearLayout) findViewById(R.id.ui_order);
		ui_product = (LinearLayout) findViewById(R.id.ui_product);
		ui_history = (LinearLayout) findViewById(R.id.ui_history);
		ui_shopmanage = (LinearLayout) findViewById(R.id.ui_shopmanage);
		ui_message = (LinearLayout) findViewById(R.id.ui_message);
		ui_replys = (LinearLayout) findViewById(R.id.ui_replys);
		ui_item0 = (RelativeLayout) findViewById(R.id.ui_item0);
		ui_item1 = (RelativeLayout) findViewById(R.id.ui_item1);
		ui_item2 = (RelativeLayout) findViewById(R.id.ui_item2);
		ui_shopset = (RelativeLayout) findViewById(R.id.ui_shopset);
		ui_bulletin = (RelativeLayout) findViewById(R.id.ui_bulletin);
		ui_avatar = (ImageView) findViewById(R.id.ui_avatar);
		ui_pannel = (RelativeLayout) findViewById(R.id.ui_pannel);

		// Tile heights scale with screen width from a 320-unit base. For a width of 720, the large
		// tiles get 164*720/320 = 369 and the bottom bars get 80*720/320 = 180. Multiplying before
		// dividing keeps the integer result exact to the pixel.
		int screenwidth = getWidth();
		//resize items
		LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				164*screenwidth/320);
		l_params.weight = 1;
		LinearLayout.LayoutParams bl_params = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				80*screenwidth/320);
		bl_params.weight = 1;
		ui_item0.setLayoutParams(l_params);
		ui_item1.setLayoutParams(l_params);
		ui_item2.setLayoutParams(l_params);
		ui_shopset.setLayoutParams(bl_params);
		ui_bulletin.setLayoutParams(bl_params);
		
	}

	@Override
	public void bindListener() {
		ui_order.setOnClickListener(new NoopClickListener(this));
		ui_message.setOnClickListener(new MoreMsgClickListener(this));
		ui_item0.setOnClickListener(new OrderManageClickListener(this));
		ui_item1.setOnClickListener(new SetMenuClickListener(this));
		ui_item2.setOnClickListener(new CodeViewClickListener(this));
		ui_shopset.setOnClickListener(new ReplyListClickListener(this));
		ui_bulletin.setOnClickListener(new ShopSettingClickListener(this));
		ui_history.setOnClickListener(new OrderListClickListener(this));
		ui_product.setOnClickListener(new TakeOrderClickListener(this));
		ui_shopmanage.setOnClickListener(new ReplyClickListener(this));
	}

	@Override
	@SuppressLint("NewApi")
	public void ensureUi() {
		setNavbarTitleText("商家管理中心");
		hideLeft(true);//隐藏返回按钮
		hideRight(false);
		getRight().setText("退出");
		getRight().setOnClickListener(new SignOutClickListener(this));
		// The content stays hidden while the loading layout is shown during the info request
		// below.
		scrollView.setVisibility(View.GONE);
		
		userType = mApp.getPreference("local.zj360.shop.type");
		// The null check comes first because getPreference returns null for a missing or empty
		// type. Any type other than 3, 301 or 302 gets the other background, and the panel is
		// hidden.
		if(userType!=null&&(userType.equals("3")||userType.equals("301")||userType.equals("302"))){
			ui_item1.setBackground(this.getResources().getDrawable(
					R.drawable.main_paidan));
		}else {
			ui_item1.setBackground(this.getResources().getDrawable(
					R.drawable.main_grzx));
			ui_pannel.setVisibility(View.GONE);
		}
		showLoadingLayout("努力加载中...");
		// The get_Info response goes to fillCallBack, which also holds this activity.
		Api fillApi = new Api(fillCallBack, mApp);
		fillApi.get_Info();
		
		//set dialog listener
		getSure().setOnClickListener(new ShopApplyOrSignInClickListener(this));
		getCancal().setOnClickListener(new SignOutFinishClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// These requests run on every resume, not only on create, so coming back to this screen
		// refreshes the message list and the counters.
		Api getmsgApi = new Api(getmsgCallBack, mApp);
		getmsgApi.getMessage(2, 1, 10, 0);
		Api getNum = new Api(numCallBack, mApp);
		getNum.getNum();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always reported as handled. Other keys get the superclass result.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (notquit == 1) {
				showMessage("再按一次离开指尖360商家版");
				notquit = 2;
			} else if (notquit == 2) {
				this.finish();
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Rebuilds the reply list from scratch. Each message inflates one text_message row showing its
	 * creation time and content on two lines, and the row gets a click listener that carries that
	 * message. An empty list leaves the container empty.
	 */
	public void setMessage(ArrayList<Msg> msgList) {
		ui_replys.removeAllViews();
		for(int i=0;i<msgList.size();i++){
			View messageView = inflater.inflate(R.layout.text_message, null);
			ui_replys.addView(messageView);
			Msg msg = msgList.get(i);
			TextView ui_callcenter = (TextView) messageView
					.findViewById(R.id.ui_callcenter);
			LinearLayout ui_mess = (LinearLayout)messageView.findViewById(R.id.ui_message);
			ui_callcenter
			.setText((msg.created_at) + "\n" + msg.content);
			ui_mess.setOnClickListener(new MessageClickListener(this,msg));
		}
	}
	
	/**
	 * Starts push work on the application context, using the API key that PushUtils.getMetaValue
	 * returns for the "com.baidu.lbsapi.API_KEY" entry.
	 */
	public static void startPushFor(MainActivity activity) {
		PushManager.startWork(activity.getApplicationContext(),
				PushConstants.LOGIN_TYPE_API_KEY, PushUtils.getMetaValue(
						activity, "com.baidu.lbsapi.API_KEY"));
	}
	public static void stopPush(MainActivity activity) {
        PushManager.stopWork(activity.getApplicationContext());
    }
	
}
