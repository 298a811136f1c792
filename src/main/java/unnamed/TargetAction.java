package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.Target;

public final class TargetAction extends Action<Target> {
  public TargetAction(Picasso picasso, Target target, Request request, boolean skipCache, int errorResId, Drawable errorDrawable, String key, Object tag) {
    super(picasso, target, request, skipCache, false, errorResId, errorDrawable, key, tag);
  }

  @Override
  final void complete(Bitmap bitmap, Picasso.LoadedFrom from) {
    // Completion requires a bitmap. A null result is an AssertionError, not a silent skip.
    if(bitmap == null) {
      throw new AssertionError(String.format("Attempted to complete action with no result!\n%s", new Object[]{this}));
    } else {
      Target target = this.getTarget();
      // The target may already be gone. In that case the callback is skipped.
      if(target != null) {
        target.onBitmapLoaded(bitmap, from);
        // Checked after the callback, so recycling the bitmap inside onBitmapLoaded throws here.
        if(bitmap.isRecycled()) {
          throw new IllegalStateException("Target callback must not recycle bitmap!");
        }
      }

    }
  }

  @Override
  final void error() {
    Target target = this.getTarget();
    if(target != null) {
      // A nonzero errorResId wins over errorDrawable. The drawable is then loaded fresh through
      // picasso.c.
      if(this.errorResId != 0) {
        target.onBitmapFailed(this.picasso.c.getResources().getDrawable(this.errorResId));
      } else {
        target.onBitmapFailed(this.errorDrawable);
      }

    }
  }
}
