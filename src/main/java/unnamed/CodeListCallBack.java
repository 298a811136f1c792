/*
 * Parses a code-list response with Gson into CodeType and loads its items into the CodeList
 * according to actionType. It then updates the paging flags and dismisses the loading layout. On
 * failure it shows the message instead.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zj360.app.shop.list.CodeList;
import com.zj360.app.shop.type.CodeType;
import com.zj360.app.shop.widget.FLActivity;

import java.util.ArrayList;

public final class CodeListCallBack extends CallBack
{
  final CodeList list;

  public CodeListCallBack(CodeList codeList)
  {
    this.list = codeList;
  }

  @Override
  public final void onFailure(String message)
  {
    this.list.showMessage(message);
    ((FLActivity)this.list.mActivity).dismissLoadingLayout();
  }

  @Override
  public final void onSuccess(String response)
  {
    Gson gson = new Gson();
    ArrayList<CodeType.Code> items = null;
    try
    {
      // Only JsonSyntaxException is caught; in that case items stays null and no rows are added.
      CodeType codeType = gson.fromJson(response, CodeType.class);
      if (codeType != null)
        items = codeType.items;
      else
        items = null;
      if (items != null)
        items.size();
    }
    catch (JsonSyntaxException e)
    {
      e.printStackTrace();
    }
    // Action types 1 and 2 empty both lists before falling into 3, which appends the items
    // followed by the "bottom" string. A null items list after 1 or 2 leaves the list empty, and
    // other types change nothing.
    switch (this.list.actionType)
    {
    case 1:
    case 2:
      this.list.mLVIsList.clear();
      this.list.mDataList.clear();
      // fall through
    case 3:
      if (items != null)
      {
        this.list.mDataList.addAll(items);
        if ((items.size() < 10) && (items.size() >= 0))
          this.list.reachedEnd = true;
        this.list.mDataList.add("bottom");
      }
      break;
    default:
      break;
    }
    // Example with mPerpage at 10: 7 items set reachedEnd and turn off more pages, while 10 items
    // turn on more pages and set reachedEnd to false.
    if ((items != null) && (items.size() >= this.list.mPerpage))
    {
      this.list.setMorePage(true);
      this.list.reachedEnd = false;
    }
    else
    {
      this.list.setMorePage(false);
    }
    this.list.setFinish();
    ((FLActivity)this.list.mActivity).dismissLoadingLayout();
  }
}
