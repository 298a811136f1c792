package unnamed;

final class PriorityThread extends Thread {
  public PriorityThread(Runnable runnable) {
    super(runnable);
  }

  @Override
  public final void run() {
    // Set inside run, so priority 10 applies to this new thread rather than to its creator.
    android.os.Process.setThreadPriority(10);
    super.run();
  }
}
