/*
 * Forwards process lifecycle events to BasicAppController. Only a non-onAny ON_START event calls
 * onMoveToForeground, and when a logger is given, approveCall must allow it, which keeps a single
 * event from calling the method twice.
 */
package basic.simple.code;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BasicAppController_LifecycleAdapter implements GeneratedAdapter {
  public final BasicAppController mReceiver;

  public BasicAppController_LifecycleAdapter(BasicAppController receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The receiver has no ON_ANY handler, so an onAny pass does nothing.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
      return;
    }
  }
}
