/*
 * Application object kept as a static singleton. onCreate loads the default shared preferences,
 * publishes the instance and registers a receiver for completed downloads. The preference helpers
 * treat a missing, empty or false value as absent. The token, device id, URL, login state and
 * account type are all derived from those stored strings.
 */
package com.zj360.app.shop;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.baidu.frontia.FrontiaApplication;

import java.io.File;
import java.util.Random;

import unnamed.ApkDownloadReceiver;

@SuppressLint("NewApi")
public class MainApplication extends FrontiaApplication {
	
    private final String logTag = MainApplication.class.getSimpleName();
	/**
	 * Assigned in onCreate, so getInstance returns null before the application has been created.
	 */
	private static MainApplication instance = null;
	private SharedPreferences prefs;
    private BroadcastReceiver downloadReceiver;
    
    @Override
    public void onCreate() {
    	super.onCreate();
    	prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.this);
    	instance = this;
    	
		//注册download 用receiver, 监听download完成
		downloadReceiver = new ApkDownloadReceiver(this);
		
		registerReceiver(downloadReceiver,
		        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
    
    // for fetching app instance
    public static MainApplication getInstance() {
        return instance;
    }
    
    public SharedPreferences getPref() {
        return prefs;
    }

	@SuppressLint("NewApi")
	public void setPreference(String key, boolean value) {
		// Storing false removes the key instead, so a read with a default of false sees the same
		// value. commit writes synchronously.
		if (value == false) {
			prefs.edit().remove(key).commit();
		} else {
			prefs.edit().putBoolean(key, value).commit();
		}
        return;
    }
    
    public void setPreference(String key, String value) {
		// A null or empty string removes the key, which matches getPreference returning null in
		// both cases.
		if (TextUtils.isEmpty(value)) {
			prefs.edit().remove(key).commit();
		} else {
			prefs.edit().putString(key, value).commit();
		}
        return;
    }
    
	/**
	 * get preference from pref, return null if empty
	 */
	public String getPreference(String key) {
		String pref = prefs.getString(key, null);
		if (TextUtils.isEmpty(pref)) {
			return null;
		}
		return pref;
	}

	/**
	 * return the stored device id, falling back to the wifi mac address or a random one
	 */
	public String getImei() {
		// The id is cached in preferences, so only the first call touches wifi. Later calls return
		// the same stored string.
		String pref = getPreference("local.imei");
		if (TextUtils.isEmpty(pref)) {
			WifiManager wifiManager = (WifiManager) getBaseContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			pref = wifiInfo.getMacAddress();
			// no mac address available; Android 6 and later answer the fixed 02:00:00:00:00:00
			if (TextUtils.isEmpty(pref) || "02:00:00:00:00:00".equals(pref)) {
				pref = "random_imei_"
						+ new Random(System.currentTimeMillis()).nextInt(1000000);
			}
			setPreference("local.imei", pref);
		}
		return pref;
	}

    /**
     * return the token 
     */
    public String getToken() {
        String pref = getPreference("local.zj360.shop.token");
        if (TextUtils.isEmpty(pref))
            return null;
        
        return pref;
    }
    
    /**
     * return the url
     */
    public String getUrl(){
    	String pref = getPreference("local.url");
        if (TextUtils.isEmpty(pref))
            return null;
        
        return pref;
    }

    /**
     * logged flag
     */
    public boolean isLogged() {
        // True exactly when a non-empty token is stored, the same test getToken uses to return
        // non-null.
        String pref = getPreference("local.zj360.shop.token");
        if (TextUtils.isEmpty(pref))
            return false;
        
        return true;
    }
    
    public Boolean installPackage(File apkfile) {
        Uri uri = Uri.fromFile(apkfile);
        Intent intent = new Intent(Intent.ACTION_VIEW);  
        intent.setDataAndType(uri, "application/vnd.android.package-archive");  
        // The intent is started from the application context rather than from an activity, which
        // is why the new-task flag is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //启动安装更新界面
        startActivity(intent);
        return true;
    }
    
    public int getUserType(String name){
    	// Starts at 1, so a missing type or any unlisted value yields 1. For example, a stored
    	// "301" gives 301, while "5" gives 1.
    	int type = 1;
		String pref = getPreference("local.zj360.shop.type");
		if(pref!=null&&pref.equals("3")){
			type = 3;
		}else if(pref!=null&&pref.equals("1")){
			type = 1;
		}else if(pref!=null&&pref.equals("301")){
			type = 301;
		}else if(pref!=null&&pref.equals("302")){
			type = 302;
		}
		else if(pref!=null&&pref.equals("16")){
			type = 16;
		}else if(pref!=null&&pref.equals("17")){
			type = 17;
		}else if(pref!=null&&pref.equals("18")){
			type = 18;
		}else if(pref!=null&&pref.equals("19")){
			type = 19;
		}else if(pref!=null&&pref.equals("20")){
			type = 20;
		}else if(pref!=null&&pref.equals("21")){
			type = 21;
		}else if(pref!=null&&pref.equals("22")){
			type = 22;
		}
    	return type;
    }
    
}
