package storeserver;

/** For the tests: what the stand-in server holds, read as its own package may. */
public class ServerState {

    /** The verification code last issued to a phone number or e-mail (the real server sends it by SMS or mail). */
    public static String code(StoreServer server, String to) {
        synchronized (server.store) {
            return server.store.codes.get(to).code;
        }
    }

    public static boolean knowsToken(StoreServer server, String token) {
        synchronized (server.store) {
            return server.store.tokens.containsKey(token);
        }
    }
}
