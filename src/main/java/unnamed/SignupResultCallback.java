package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.user.SignupAcivity;

public final class SignupResultCallback  extends  CallBack {
	 final SignupAcivity activity;

	 public SignupResultCallback(final SignupAcivity activity) {
	        this.activity = activity;
	 }
	 
	 @Override
	 public final void onSuccess(final String responseBody) {
		 final Gson gson = new Gson();
        
         try {
        	 // SignupFinishClickListener reads alreadyRegistered. False only closes sign-up; true
        	 // also opens sign-in.
        	 activity.alreadyRegistered=false;
             activity.showDialog("注册成功", "恭喜您注册成功，您需要先申请商家", "", "去申请");
             
             
         } catch (JsonSyntaxException e) {
             e.printStackTrace();
         }
		 
	 }

	 @Override
	 public final void onFailure(final String errorMessage) {
        super.onFailure(errorMessage);
       // An error containing "存在" (exists) is treated as an already-registered phone.
       // alreadyRegistered is set so the user is sent to sign-in.
       if(errorMessage.contains("存在")){
        	activity.alreadyRegistered=true;
        	activity.showDialog("友情提示", errorMessage+"，请该手机号直接登陆", "", "登陆");
        }else{
        	 activity.showMessage(errorMessage);
        }
	 }
	
}
