/*
 * Runs the owner loader's load with the cache's current entry, then clears that cache unless the
 * owner's retainCache flag is set.
 */
package app.ui;

class BackgroundTask implements Runnable {
   
   final BackgroundActionListener listener;
   
   BackgroundTask(BackgroundActionListener listener) {
      super();
      this.listener = listener;
   }

   public void run() {
      BackgroundLoader.runLoad(listener.owner, listener.owner.cache.current());
      if (!listener.owner.retainCache) {
         listener.owner.cache.clear();
      }
   }
}
