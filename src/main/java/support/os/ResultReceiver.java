/*
 * send delivers straight to the subclass's onReceiveResult on the calling thread, with no queue or
 * handler in between. ReceiverBinder just holds the receiver it was made for.
 */
package support.os;

import android.os.Bundle;

/**
 * Receives a result sent to it, locally or through its ReceiverBinder from another process.
 */
public abstract class ResultReceiver {

   public static final class ReceiverBinder extends IResultReceiver.ResultReceiverStub {
      public final ResultReceiver outer;

      public ReceiverBinder(ResultReceiver outer) {
         this.outer = outer;
      }
   }

   public void send(int resultCode, Bundle resultData) {
      onReceiveResult(resultCode, resultData);
   }

   protected abstract void onReceiveResult(int resultCode, Bundle resultData);
}
