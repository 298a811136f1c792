/*
 * Runnable that sends message 1 to the loading activity's handler, the code LoadingHandler answers
 * with a version check.
 */
package unnamed;

import com.zj360.app.shop.LoadingActivity;

public final class LoadingDelayTask implements Runnable {
  final LoadingActivity activity;

  public LoadingDelayTask(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    LoadingActivity.getHandler(this.activity).sendEmptyMessage(1);
  }
}
