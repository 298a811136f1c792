package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread this factory creates is a PriorityThread and runs at background priority.
 */
final class PriorityThreadFactory implements ThreadFactory {
  @Override
  public final Thread newThread(Runnable runnable) {
    return new PriorityThread(runnable);
  }
}
