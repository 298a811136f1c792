/*
 * Callback for the message count request that parses a list of MsgType entries and updates three
 * badges on the main activity. Type 1 drives the refund count, type 2 the completed count and type
 * 3 the comment count. Each badge shows its number text when the number is above zero and is
 * hidden otherwise. An empty list hides all three, and entries of any other type are skipped.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.MainActivity;
import com.zj360.app.shop.type.MsgType;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class MsgCountCallBack extends CallBack {
  final MainActivity activity;

  public MsgCountCallBack(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String response) {
    Gson gson = new Gson();
    // The TypeToken subclass carries the full ArrayList<MsgType> type, which Gson needs to build
    // MsgType elements instead of generic maps.
    Type type = (new MsgTypeToken(this)).getType();

    try {
      ArrayList list = (ArrayList)gson.fromJson(response, type);
      if(list.size() > 0) {
        for(int i = 0; i < list.size(); ++i) {
          // A badge whose type is absent from a non-empty list keeps whatever state it had before.
          if(((MsgType)list.get(i)).type == 1) {
            // num is a string: "3" shows "3", while null or "0" hides the badge. A non-numeric num
            // makes Integer.valueOf throw into the empty catch, which stops the loop and leaves
            // later entries unapplied; a null parse result also lands there, changing no badge.
            if(((MsgType)list.get(i)).num != null && Integer.valueOf(((MsgType)list.get(i)).num).intValue() > 0) {
              this.activity.refundCountText.setText(((MsgType)list.get(i)).num);
              this.activity.refundCountText.setVisibility(View.VISIBLE);
            } else {
              this.activity.refundCountText.setVisibility(View.GONE);
            }
          } else if(((MsgType)list.get(i)).type == 2) {
            if(((MsgType)list.get(i)).num != null && Integer.valueOf(((MsgType)list.get(i)).num).intValue() > 0) {
              this.activity.completedCountText.setText(((MsgType)list.get(i)).num);
              this.activity.completedCountText.setVisibility(View.VISIBLE);
            } else {
              this.activity.completedCountText.setVisibility(View.GONE);
            }
          } else if(((MsgType)list.get(i)).type == 3) {
            if(((MsgType)list.get(i)).num != null && Integer.valueOf(((MsgType)list.get(i)).num).intValue() > 0) {
              this.activity.commentCountText.setText(((MsgType)list.get(i)).num);
              this.activity.commentCountText.setVisibility(View.VISIBLE);
            } else {
              this.activity.commentCountText.setVisibility(View.GONE);
            }
          }
        }
      } else {
        this.activity.refundCountText.setVisibility(View.GONE);
        this.activity.completedCountText.setVisibility(View.GONE);
        this.activity.commentCountText.setVisibility(View.GONE);
      }
    } catch (Exception e) {
    }

  }

  @Override
  public final void onFailure(String response) {
    super.onFailure(response);
  }
}
