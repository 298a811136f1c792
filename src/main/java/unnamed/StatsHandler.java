package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.squareup.picasso.Picasso;

/**
 * Runs on the looper passed in, so every counter update happens on that one thread.
 */
final class StatsHandler extends Handler {
  private final StatsCollector stats;

  public StatsHandler(Looper looper, StatsCollector stats) {
    super(looper);
    this.stats = stats;
  }

  @Override
  public final void handleMessage(Message message) {
    switch(message.what) {
      case 0:
        StatsCollector hitStats = this.stats;
        ++hitStats.cacheHits;
        break;
      case 1:
        StatsCollector missStats = this.stats;
        ++missStats.cacheMisses;
        break;
      case 2:
        StatsCollector originalStats = this.stats;
        int originalSize = message.arg1;
        ++originalStats.originalBitmapCount;
        originalStats.totalOriginalBytes += (long)originalSize;
        int originalCount = originalStats.originalBitmapCount;
        // Running mean with integer division: sizes 100 and 151 give a total of 251 and an average
        // of 125.
        originalStats.averageOriginalBytes = originalStats.totalOriginalBytes / (long)originalCount;
        break;
      case 3:
        StatsCollector decodedStats = this.stats;
        int decodedSize = message.arg1;
        ++decodedStats.decodedBitmapCount;
        decodedStats.totalDecodedBytes += (long)decodedSize;
        int decodedCount = decodedStats.decodedBitmapCount;
        decodedStats.averageDecodedBytes = decodedStats.totalDecodedBytes / (long)decodedCount;
        break;
      case 4:
        StatsCollector downloadStats = this.stats;
        // obj must be a Long. A null obj fails on unboxing. The value is added to totalLoadMillis.
        Long downloadSize = (Long)message.obj;
        ++downloadStats.downloadCount;
        downloadStats.totalLoadMillis += downloadSize.longValue();
        int downloadCount = downloadStats.downloadCount;
        downloadStats.averageLoadMillis = downloadStats.totalLoadMillis / (long)downloadCount;
        break;
      default:
        // Unknown codes are posted through Picasso.a as a runnable that throws, rather than
        // failing on this thread.
        Picasso.a.post(new UnhandledStatsRunnable(this, message));
    }

  }
}
