/*
 * Page change listener for a ViewPager on the loading activity that keeps its page indicator in
 * step by passing each newly selected position to setPagerIndex.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.zj360.app.shop.LoadingActivity;

public final class LoadingPageChangeListener implements OnPageChangeListener {
  final LoadingActivity activity;

  public LoadingPageChangeListener(LoadingActivity activity) {
    this.activity = activity;
  }

  /**
   * Scrolling and scroll-state changes do nothing; the indicator moves only once a page is
   * selected.
   */
  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    this.activity.pageIndicator.setPagerIndex(position);
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }
}
