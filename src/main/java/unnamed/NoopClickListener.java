/*
 * Click handler for the main activity whose onClick does nothing, so clicks on its view have no
 * effect.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.MainActivity;

public final class NoopClickListener implements View.OnClickListener {
  final MainActivity activity;

  public NoopClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
  }
}
