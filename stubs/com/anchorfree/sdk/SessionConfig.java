package com.anchorfree.sdk;

import c.c.j.j.b_2;

import java.util.List;

/** VPN SDK stand-in: what a session is started with. */
public class SessionConfig {
    public String reason;
    public List<String> transports;
    public String country = "";
    public String transport;
    public b_2 bypassRule;

    /** The builder. */
    public static class a_2 {
        final SessionConfig config = new SessionConfig();

        public a_2 b(String reason) {
            config.reason = reason;
            return this;
        }

        public a_2 c(List<String> transports) {
            config.transports = transports;
            return this;
        }

        public a_2 e(String country) {
            config.country = country;
            return this;
        }

        public a_2 d(String transport) {
            config.transport = transport;
            return this;
        }

        public a_2 a(b_2 bypassRule) {
            config.bypassRule = bypassRule;
            return this;
        }

        public SessionConfig a() {
            return config;
        }
    }
}
