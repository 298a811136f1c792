/*
 * Click handler for the loading activity whose onClick does nothing, so a click on its view has no
 * effect.
 */
package unnamed;

import android.view.View;

import com.zj360.app.shop.LoadingActivity;

public final class EmptyClickListener implements View.OnClickListener {
  final LoadingActivity activity;

  public EmptyClickListener(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
  }
}
