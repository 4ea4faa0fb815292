/*
 * Stand-in for the Supabase project behind RalteZo's cloud sync (Supabase Auth + its REST API), for
 * runs and tests on this machine. It is not Supabase: one single-file program, no database, no JWTs.
 *
 *   java stubs/sync-server/SyncServer.java <port> <dir> [anon-key]
 *
 * Listens on 127.0.0.1 (port 0 picks a free one) and prints "listening on http://127.0.0.1:<port>".
 * Everything it stores lives in <dir> as JSON: users.json (accounts with salted PBKDF2 password
 * hashes, sessions) and one <table>.json per table. With an anon key given, requests must carry it
 * in the apikey header.
 *
 * Auth, under /auth/v1:
 *   POST signup {email,password}                    creates the account and opens a session
 *   POST token?grant_type=password {email,password} opens a session; a wrong password gets 400
 *   POST token?grant_type=refresh_token {refresh_token}
 *   POST otp {email,create_user}                    "mails" a 6-digit code: <dir>/mail/<email>.txt
 *   POST verify {type:"email",email,token}          opens a session for a valid code
 * A session is {access_token, refresh_token, token_type, expires_in, user:{id,email}}; access tokens
 * last one hour.
 *
 * Tables, under /rest/v1/<table> (any name of a-z and _), with "Authorization: Bearer <access>":
 *   GET  ?col=op.value&...&order=col.asc|desc&limit=n   op: eq neq gt gte lt lte; only the caller's rows
 *   POST ?on_conflict=id  (a row or an array)           upserts by id, merging columns, and stamps
 *                                                       server_updated_at (strictly increasing);
 *                                                       rows must carry the caller's user_id
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SyncServer {
    static final long ACCESS_TTL_SECONDS = 3600;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);

    final Path dir;
    final String anonKey;
    final SecureRandom random = new SecureRandom();
    /** users.json: {"users": {email: {id, email, salt, hash}}, "refresh": {token: userId}}. */
    Map<String, Object> auth;
    final Map<String, Object[]> accessTokens = new HashMap<>(); // token -> {userId, expiresAtEpochSec}
    final Map<String, Object[]> codes = new HashMap<>(); // email -> {code, expiresAtEpochSec}
    final Map<String, List<Object>> tables = new HashMap<>();
    long lastStampMicros;

    SyncServer(Path dir, String anonKey) throws IOException {
        this.dir = dir;
        this.anonKey = anonKey;
        Files.createDirectories(dir);
        Path users = dir.resolve("users.json");
        auth = Files.exists(users) ? asMap(Json.parse(Files.readString(users))) : new LinkedHashMap<>();
        auth.putIfAbsent("users", new LinkedHashMap<String, Object>());
        auth.putIfAbsent("refresh", new LinkedHashMap<String, Object>());
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java SyncServer.java <port> <dir> [anon-key]");
            System.exit(2);
        }
        SyncServer server = new SyncServer(Path.of(args[1]), args.length > 2 ? args[2] : "");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        http.createContext("/", server::handle);
        http.start();
        System.out.println("listening on http://127.0.0.1:" + http.getAddress().getPort());
        System.out.flush();
    }

    void handle(HttpExchange exchange) throws IOException {
        int status;
        Object body;
        try {
            Object[] result = route(exchange);
            status = (Integer) result[0];
            body = result[1];
        } catch (Exception e) {
            status = 400;
            body = error("bad_request", String.valueOf(e.getMessage()));
        }
        byte[] bytes = body == null ? new byte[0] : Json.write(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
        exchange.close();
    }

    synchronized Object[] route(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        if (!anonKey.isEmpty() && !anonKey.equals(exchange.getRequestHeaders().getFirst("apikey"))) {
            return reply(401, error("invalid_api_key", "Invalid API key"));
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.startsWith("/auth/v1/") && method.equals("POST")) {
            Map<String, Object> in = text.isBlank() ? new LinkedHashMap<>() : asMap(Json.parse(text));
            return auth(path.substring("/auth/v1/".length()), query, in);
        }
        if (path.matches("/rest/v1/[a-z_]+")) {
            String user = bearerUser(exchange.getRequestHeaders().getFirst("Authorization"));
            if (user == null) return reply(401, error("PGRST301", "JWT expired or invalid"));
            String table = path.substring("/rest/v1/".length());
            if (method.equals("GET")) return reply(200, select(table, user, query));
            if (method.equals("POST")) return upsert(table, user, Json.parse(text));
        }
        return reply(404, error("not_found", "No route for " + method + " " + path));
    }

    // ---- auth ----

    Object[] auth(String action, Map<String, String> query, Map<String, Object> in) throws Exception {
        Map<String, Object> users = asMap(auth.get("users"));
        String email = in.get("email") == null ? null : in.get("email").toString().trim().toLowerCase();
        switch (action) {
            case "signup": {
                String password = String.valueOf(in.get("password"));
                if (email == null || !email.contains("@")) return reply(400, error("validation_failed", "Unable to validate email address: invalid format"));
                if (password.length() < 6) return reply(422, error("weak_password", "Password should be at least 6 characters."));
                if (users.containsKey(email)) return reply(422, error("user_already_exists", "User already registered"));
                Map<String, Object> user = newUser(email);
                setPassword(user, password);
                saveAuth();
                return reply(200, session(user));
            }
            case "token": {
                String grant = query.get("grant_type");
                if ("password".equals(grant)) {
                    Map<String, Object> user = email == null ? null : asMap(users.get(email));
                    if (user == null || user.get("hash") == null || !hash(String.valueOf(in.get("password")), (String) user.get("salt")).equals(user.get("hash"))) {
                        return reply(400, error("invalid_grant", "Invalid login credentials"));
                    }
                    return reply(200, session(user));
                }
                if ("refresh_token".equals(grant)) {
                    Object userId = asMap(auth.get("refresh")).remove(String.valueOf(in.get("refresh_token")));
                    Map<String, Object> user = userId == null ? null : userById(userId.toString());
                    if (user == null) return reply(400, error("invalid_grant", "Invalid Refresh Token: Refresh Token Not Found"));
                    return reply(200, session(user));
                }
                return reply(400, error("unsupported_grant_type", "Unsupported grant type"));
            }
            case "otp": {
                if (email == null || !email.contains("@")) return reply(400, error("validation_failed", "Unable to validate email address: invalid format"));
                if (!users.containsKey(email) && Boolean.FALSE.equals(in.get("create_user"))) return reply(400, error("otp_disabled", "Signups not allowed for otp"));
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(email, new Object[] {code, now() + 600});
                Path mail = dir.resolve("mail").resolve(email + ".txt");
                Files.createDirectories(mail.getParent());
                Files.writeString(mail, "Your RalteZo sign-in code is " + code + "\n");
                System.out.println("code for " + email + ": " + code);
                return reply(200, new LinkedHashMap<>());
            }
            case "verify": {
                Object[] pending = email == null ? null : codes.get(email);
                if (pending == null || (Long) pending[1] < now() || !pending[0].equals(String.valueOf(in.get("token")))) {
                    return reply(403, error("otp_expired", "Token has expired or is invalid"));
                }
                codes.remove(email);
                Map<String, Object> user = users.containsKey(email) ? asMap(users.get(email)) : newUser(email);
                saveAuth();
                return reply(200, session(user));
            }
            default:
                return reply(404, error("not_found", "Unknown auth action " + action));
        }
    }

    Map<String, Object> newUser(String email) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", UUID.randomUUID().toString());
        user.put("email", email);
        asMap(auth.get("users")).put(email, user);
        return user;
    }

    void setPassword(Map<String, Object> user, String password) throws Exception {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        user.put("salt", HexFormat.of().formatHex(salt));
        user.put("hash", hash(password, (String) user.get("salt")));
    }

    static String hash(String password, String saltHex) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), HexFormat.of().parseHex(saltHex), 10_000, 256);
        return HexFormat.of().formatHex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
    }

    Map<String, Object> session(Map<String, Object> user) throws IOException {
        String access = token();
        String refresh = token();
        accessTokens.put(access, new Object[] {user.get("id"), now() + ACCESS_TTL_SECONDS});
        asMap(auth.get("refresh")).put(refresh, user.get("id"));
        saveAuth();
        Map<String, Object> publicUser = new LinkedHashMap<>();
        publicUser.put("id", user.get("id"));
        publicUser.put("email", user.get("email"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", access);
        out.put("token_type", "bearer");
        out.put("expires_in", ACCESS_TTL_SECONDS);
        out.put("refresh_token", refresh);
        out.put("user", publicUser);
        return out;
    }

    String bearerUser(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        Object[] entry = accessTokens.get(header.substring(7).trim());
        return entry == null || (Long) entry[1] < now() ? null : (String) entry[0];
    }

    Map<String, Object> userById(String id) {
        for (Object user : asMap(auth.get("users")).values()) if (id.equals(asMap(user).get("id"))) return asMap(user);
        return null;
    }

    String token() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    void saveAuth() throws IOException {
        writeAtomically(dir.resolve("users.json"), Json.write(auth));
    }

    // ---- tables ----

    List<Object> table(String name) throws IOException {
        List<Object> rows = tables.get(name);
        if (rows == null) {
            Path file = dir.resolve(name + ".json");
            rows = Files.exists(file) ? asList(Json.parse(Files.readString(file))) : new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    List<Object> select(String name, String user, Map<String, String> query) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Object row : table(name)) {
            Map<String, Object> map = asMap(row);
            if (!user.equals(map.get("user_id"))) continue;
            boolean keep = true;
            for (Map.Entry<String, String> filter : query.entrySet()) {
                String column = filter.getKey();
                if (column.equals("select") || column.equals("order") || column.equals("limit") || column.equals("offset")) continue;
                int dot = filter.getValue().indexOf('.');
                if (dot < 0) throw new IllegalArgumentException("Bad filter " + column);
                keep &= matches(map.get(column), filter.getValue().substring(0, dot), filter.getValue().substring(dot + 1));
            }
            if (keep) out.add(map);
        }
        String order = query.get("order");
        if (order != null) {
            String[] parts = order.split("\\.");
            Comparator<Object> comparator = (a, b) -> compare(asMap(a).get(parts[0]), asMap(b).get(parts[0]));
            out.sort(parts.length > 1 && parts[1].equals("desc") ? comparator.reversed() : comparator);
        }
        int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : Integer.MAX_VALUE;
        return new ArrayList<>(out.subList(Math.min(offset, out.size()), (int) Math.min((long) offset + limit, out.size())));
    }

    static boolean matches(Object value, String op, String operand) {
        if (op.equals("is")) return operand.equals("null") ? value == null : String.valueOf(value).equals(operand);
        if (value == null) return op.equals("neq");
        int c = compare(value, operand);
        switch (op) {
            case "eq": return c == 0;
            case "neq": return c != 0;
            case "gt": return c > 0;
            case "gte": return c >= 0;
            case "lt": return c < 0;
            case "lte": return c <= 0;
            default: throw new IllegalArgumentException("Unknown operator " + op);
        }
    }

    /** Numbers compare as numbers, everything else as text; nulls sort first. */
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        try {
            if (a instanceof Number || b instanceof Number) {
                return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
            }
        } catch (NumberFormatException ignored) {
        }
        return a.toString().compareTo(b.toString());
    }

    Object[] upsert(String name, String user, Object payload) throws IOException {
        List<Object> incoming = payload instanceof List ? asList(payload) : List.of(payload);
        List<Object> rows = table(name);
        Map<Object, Map<String, Object>> byId = new HashMap<>();
        for (Object row : rows) byId.put(asMap(row).get("id"), asMap(row));
        for (Object item : incoming) {
            Map<String, Object> row = asMap(item);
            if (row.get("id") == null) return reply(400, error("23502", "null value in column \"id\" violates not-null constraint"));
            Map<String, Object> existing = byId.get(row.get("id"));
            if (!user.equals(row.get("user_id")) || (existing != null && !user.equals(existing.get("user_id")))) {
                return reply(403, error("42501", "new row violates row-level security policy for table \"" + name + "\""));
            }
        }
        for (Object item : incoming) {
            Map<String, Object> row = new LinkedHashMap<>(asMap(item));
            row.put("server_updated_at", nextStamp());
            Map<String, Object> existing = byId.get(row.get("id"));
            if (existing != null) {
                existing.putAll(row);
            } else {
                rows.add(row);
                byId.put(row.get("id"), row);
            }
        }
        writeAtomically(dir.resolve(name + ".json"), Json.write(rows));
        return reply(201, null);
    }

    String nextStamp() {
        Instant now = Instant.now();
        long micros = Math.max(now.getEpochSecond() * 1_000_000 + now.getNano() / 1000, lastStampMicros + 1);
        lastStampMicros = micros;
        return STAMP.format(Instant.ofEpochSecond(micros / 1_000_000, (micros % 1_000_000) * 1000));
    }

    // ---- helpers ----

    static Object[] reply(int status, Object body) {
        return new Object[] {status, body};
    }

    static Map<String, Object> error(String code, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("error", code);
        out.put("error_description", message);
        out.put("message", message);
        return out;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    static void writeAtomically(Path file, String text) throws IOException {
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        Files.writeString(tmp, text);
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        if (o != null && !(o instanceof Map)) throw new IllegalArgumentException("Expected a JSON object");
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> asList(Object o) {
        if (!(o instanceof List)) throw new IllegalArgumentException("Expected a JSON array");
        return (List<Object>) o;
    }

    /** A small JSON reader and writer: objects, arrays, strings, numbers (Long or Double), booleans, null. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            Object value = p.value();
            p.space();
            if (p.i != p.s.length()) throw new IllegalArgumentException("Trailing characters in JSON");
            return value;
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            space();
            if (i >= s.length()) throw new IllegalArgumentException("Unexpected end of JSON");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                space();
                if (s.charAt(i) == '}') { i++; return map; }
                while (true) {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    map.put(key, value());
                    space();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect('}');
                    return map;
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                space();
                if (s.charAt(i) == ']') { i++; return list; }
                while (true) {
                    list.add(value());
                    space();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect(']');
                    return list;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String number = s.substring(start, i);
            if (number.isEmpty()) throw new IllegalArgumentException("Bad JSON at " + start);
            return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("Expected '" + c + "' at " + i);
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return out.toString();
                if (c != '\\') { out.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u': out.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: out.append(e);
                }
            }
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null) {
                out.append("null");
            } else if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    if (!first) out.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), out);
                    out.append(':');
                    write(e.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    if (!first) out.append(',');
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') out.append('\\').append(c);
                    else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
                }
                out.append('"');
            } else {
                out.append(value);
            }
        }
    }
}
