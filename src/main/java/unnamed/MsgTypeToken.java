/*
 * Gson type token for ArrayList<MsgType>; the subclass keeps the generic type so MsgCountCallBack
 * can parse its list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zj360.app.shop.type.MsgType;

import java.util.ArrayList;

final class MsgTypeToken extends TypeToken<ArrayList<MsgType>> {
  final MsgCountCallBack owner;

  MsgTypeToken(MsgCountCallBack owner) {
    this.owner = owner;
  }
}
