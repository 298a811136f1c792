package unnamed;

final class PriorityThread extends Thread {
  public PriorityThread(Runnable runnable) {
    super(runnable);
  }

  @Override
  public final void run() {
    // Set inside run, so the background priority applies to this new thread rather than to its
    // creator.
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    super.run();
  }
}
