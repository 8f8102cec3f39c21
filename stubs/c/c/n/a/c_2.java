package c.c.n.a;

/** VPN SDK stand-in: a callback that gets either a result or the SDK's exception. */
public interface c_2<T> {
    void a(T data);

    void a(c.c.n.d.r e);
}
