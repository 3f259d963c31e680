/*
 * Binds itself to the calling thread for the length of runReentrant. While bound, execute runs
 * tasks directly on that thread instead of passing them to the parent executor. The static
 * thread-local records which executor the current thread is inside. runReentrant saves and
 * restores both that value and the bound thread, so nested calls unwind to the outer binding.
 */
package analytics.session;

import java.util.concurrent.Future;

public class ThreadBoundExecutor extends ThreadSafeExecutor {

   public static final ThreadLocal<ThreadBoundExecutor> currentExecutor = new ThreadLocal();
   public Thread boundThread;

   public ThreadBoundExecutor(String name, TaskQueue queue) {
      super(name, queue, false);
   }

   @Override
   public final void executeNow(Runnable runnable) {
      // Does nothing when called from any thread other than the bound one.
      if (Thread.currentThread() == boundThread) {
         ((TaskQueue.QueuedTask) runnable).run();
      }
   }

   @Override
   public final Future<Void> submit(Runnable runnable) {
      return super.submit(runnable);
   }

   @Override
   public final void execute(Runnable runnable) {
      // Short circuit by running the task directly if on the bound thread
      synchronized (this) {
         // On the bound thread, a QueuedTask goes back through the queue and is dropped if there
         // is no queue. Any other runnable is cast to SafeRunnable and run directly.
         if (boundThread == Thread.currentThread()) {
            if (runnable instanceof TaskQueue.QueuedTask) {
               TaskQueue queue = this.queue;
               if (queue != null) {
                  queue.execute(runnable);
               }
            } else {
               ((SafeRunnable) runnable).run();
            }
            return;
         }
      }
      super.execute(runnable);
   }

   @Override
   public final boolean runReentrant(Runnable runnable) {
      ThreadBoundExecutor prevExecutor;
      Thread prevThread;
      // Saving the previous values lets calls nest, because each finally block puts back the
      // binding that was active before it.
      synchronized (this) {
         prevExecutor = ThreadBoundExecutor.currentExecutor.get();
         ThreadBoundExecutor.currentExecutor.set(this);
         prevThread = this.boundThread;
         boundThread = Thread.currentThread();
      }
      try {
         dispatch(runnable);
      } finally {
         synchronized (this) {
            this.boundThread = prevThread;
            ThreadBoundExecutor.currentExecutor.set(prevExecutor);
         }
      }
      // Always returns true; an exception from dispatch still propagates after the binding is
      // restored.
      return true;
   }
}
