/*
 * Handler bound to the given looper. The three constructors differ in whether a callback is
 * attached, and the int argument is not stored.
 */
package app.service;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public LooperHandler(Looper looper, int variant) {
        super(looper);
        Looper.getMainLooper();
    }

}
