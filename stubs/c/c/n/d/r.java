package c.c.n.d;

/** VPN SDK stand-in: the SDK's exception. */
public class r extends Exception {
    public r(String message) {
        super(message);
    }
}
