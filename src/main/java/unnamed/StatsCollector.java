package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;

import com.squareup.picasso.Cache;
import com.squareup.picasso.StatsSnapshot;

/**
 * Counters are written only by StatsHandler on statsThread. Callers post messages rather than
 * touching the fields.
 */
public final class StatsCollector {
  final Cache cache;
  public final HandlerThread statsThread = new HandlerThread("Picasso-Stats", 10);
  public final Handler handler;
  long cacheHits;
  long cacheMisses;
  long totalLoadMillis;
  long totalOriginalBytes;
  long totalDecodedBytes;
  long averageOriginalBytes;
  long averageDecodedBytes;
  long averageLoadMillis;
  int originalBitmapCount;
  int decodedBitmapCount;
  int downloadCount;

  public StatsCollector(Cache cache) {
    this.cache = cache;
    // Must start before getLooper(), which returns null for a thread that is not alive.
    this.statsThread.start();
    this.handler = new StatsHandler(this.statsThread.getLooper(), this);
  }

  public final void recordHit() {
    // StatsHandler counts what 0 as a cache hit.
    this.handler.sendEmptyMessage(0);
  }

  public final StatsSnapshot createSnapshot() {
    return new StatsSnapshot(this.cache.maxSize(), this.cache.size(), this.cacheHits, this.cacheMisses, this.totalLoadMillis, this.totalOriginalBytes, this.totalDecodedBytes, this.averageLoadMillis, this.averageOriginalBytes, this.averageDecodedBytes, this.downloadCount, this.originalBitmapCount, this.decodedBitmapCount, System.currentTimeMillis());
  }

  final void recordBitmap(Bitmap bitmap, int what) {
    int size = PicassoUtils.getBitmapBytes(bitmap);
    Handler statsHandler = this.handler;
    // The byte size travels in arg1. The what code picks the counter: 2 for original bitmaps, 3
    // for decoded ones.
    this.handler.sendMessage(statsHandler.obtainMessage(what, size, 0));
  }
}
