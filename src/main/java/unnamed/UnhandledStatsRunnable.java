package unnamed;

import android.os.Message;

final class UnhandledStatsRunnable implements Runnable {
  final StatsHandler handler;
  final Message message;

  UnhandledStatsRunnable(StatsHandler handler, Message message) {
    this.handler = handler;
    this.message = message;
  }

  @Override
  public final void run() {
    // There is no space before the code, so what 7 reads "Unhandled stats message.7".
    throw new AssertionError("Unhandled stats message." + this.message.what);
  }
}
