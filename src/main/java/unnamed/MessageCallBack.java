/*
 * Callback for the message request that parses the response into the activity's message field,
 * shows its items if there are any, then reveals the content.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.type.Message;

public final class MessageCallBack extends CallBack {
  final MainActivity activity;

  public MessageCallBack(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String response) {
    Gson gson = new Gson();

    try {
      this.activity.message = gson.fromJson(response, Message.class);
      if(this.activity.message.items != null) {
        this.activity.setMessage(this.activity.message.items);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Reached even when parsing or setMessage throws, since the catch is inside, so the loading
    // layout is always dismissed and the scroll view shown after a successful response.
    this.activity.dismissLoadingLayout();
    this.activity.scrollView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onFailure(String response) {
    super.onFailure(response);
  }
}
