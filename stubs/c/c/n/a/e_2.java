package c.c.n.a;

/** VPN SDK stand-in: a callback for an action that completes or fails. */
public interface e_2 {
    void complete();

    void a(c.c.n.d.r e);
}
