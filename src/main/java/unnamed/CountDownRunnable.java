package unnamed;

import com.squareup.picasso.RequestCreator;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands the value of RequestCreator.b() to a thread that waits on the latch.
 */
public final class CountDownRunnable implements Runnable {
  final AtomicInteger counter;
  final CountDownLatch latch;

  public CountDownRunnable(AtomicInteger counter, CountDownLatch latch) {
    this.counter = counter;
    this.latch = latch;
  }

  @Override
  public final void run() {
    this.counter.set(RequestCreator.b());
    // Counts down only after the set, so a thread released by the latch sees the stored value.
    this.latch.countDown();
  }
}
