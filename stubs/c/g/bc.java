package c.g;

import android.content.Context;

/** Push SDK stand-in: no push service exists here, so its set-up chain only returns. */
public class bc {
    /** How notifications are displayed. */
    public enum o { None, Notification }

    public static m p(Context context) {
        return new m();
    }

    /** The set-up builder. */
    public static class m {
        public m a(o display) {
            return this;
        }

        public m d(boolean unsubscribeWhenDisabled) {
            return this;
        }

        public void a() {
        }
    }
}
