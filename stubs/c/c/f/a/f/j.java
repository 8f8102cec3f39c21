package c.c.f.a.f;

/** VPN SDK stand-in: the logged-in (anonymous) user. */
public class j {
}
