/*
 * Handles the reply to a consume-code validation for CodeViewActivity. On success it parses a Code
 * and opens an order screen chosen by its type, passing order_sn. On failure it shows the message
 * in a dialog. Both paths dismiss the loading layout and reset consumeCode to an empty string.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.code.CodeViewActivity;
import com.zj360.app.shop.order.FoodOrderViewActivity;
import com.zj360.app.shop.order.OrderOtherViewActivity;
import com.zj360.app.shop.order.TakeOrderViewActivity;
import com.zj360.app.shop.type.Code;

public final class CodeValidateCallBack extends CallBack
{
  final CodeViewActivity activity;

  public CodeValidateCallBack(CodeViewActivity codeViewActivity)
  {
    this.activity = codeViewActivity;
  }

  @Override
  public final void onFailure(String message)
  {
    super.onFailure(message);
    this.activity.dismissLoadingLayout();
    this.activity.showDialog("", message);
    this.activity.consumeCode = "";
  }

  @Override
  public final void onSuccess(String response)
  {
    Gson gson = new Gson();
    try
    {
      Code code = gson.fromJson(response, Code.class);
      if (code != null)
      {
        // Type 301 opens FoodOrderViewActivity with an extra type of 1, type 302 opens
        // TakeOrderViewActivity, and every other type opens OrderOtherViewActivity.
        if (code.type == 301)
        {
          Intent intent = new Intent();
          intent.putExtra("order_sn", code.order_sn);
          intent.putExtra("type", 1);
          intent.setClass(this.activity.mContext, FoodOrderViewActivity.class);
          this.activity.startActivity(intent);
        }
        else if (code.type == 302)
        {
          // The delivery message is shown only for a non-null order_sn; the order screen opens in
          // both cases.
          if (code.order_sn != null)
            this.activity.showMessage("验证成功,请用户确认外卖已送到");
          Intent intent = new Intent();
          intent.putExtra("order_sn", code.order_sn);
          intent.setClass(this.activity.mContext, TakeOrderViewActivity.class);
          this.activity.startActivity(intent);
        }
        else
        {
          Intent intent = new Intent();
          intent.putExtra("order_sn", code.order_sn);
          intent.setClass(this.activity.mContext, OrderOtherViewActivity.class);
          this.activity.startActivity(intent);
        }
      }
    }
    catch (Exception e)
    {
      // Any exception from parsing or from starting an activity shows a bad-data message, while a
      // null Code opens nothing and shows nothing.
      this.activity.showMessage("服务器返回数据有误");
    }
    this.activity.dismissLoadingLayout();
    this.activity.consumeCode = "";
  }
}
