package stubs.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Just enough JSON for the stand-in: objects parse to {@link Obj}, arrays to List, numbers to Long
 * (integral) or Double, plus String, Boolean and null. Writing takes the same kinds of values and
 * leaves out object members whose value is null.
 */
final class Json {

    /** A JSON object with typed getters; a missing key or JSON null reads as null. */
    static final class Obj extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;

        static Obj of(Object... keyValues) {
            Obj o = new Obj();
            for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
            return o;
        }

        Obj with(String key, Object value) {
            put(key, value);
            return this;
        }

        String str(String key) {
            Object v = get(key);
            return v == null ? null : v.toString();
        }

        Long lng(String key) {
            Object v = get(key);
            if (v instanceof Number) return ((Number) v).longValue();
            if (v instanceof String && !((String) v).isEmpty()) return Long.parseLong((String) v);
            return null;
        }

        long lng(String key, long fallback) {
            Long v = lng(key);
            return v == null ? fallback : v;
        }

        double dbl(String key, double fallback) {
            Object v = get(key);
            if (v instanceof Number) return ((Number) v).doubleValue();
            if (v instanceof String && !((String) v).isEmpty()) return Double.parseDouble((String) v);
            return fallback;
        }

        boolean bool(String key) {
            Object v = get(key);
            return v instanceof Boolean ? (Boolean) v : "true".equals(v);
        }

        Obj obj(String key) {
            Object v = get(key);
            return v instanceof Obj ? (Obj) v : null;
        }

        /** The list under key, created (and stored) empty when absent. */
        @SuppressWarnings("unchecked")
        <T> List<T> list(String key) {
            Object v = get(key);
            if (v instanceof List) return (List<T>) v;
            List<T> created = new ArrayList<>();
            put(key, created);
            return created;
        }

        /** The object under key, created (and stored) empty when absent. */
        Obj objOrNew(String key) {
            Obj v = obj(key);
            if (v == null) put(key, v = new Obj());
            return v;
        }
    }

    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    static Object parse(String text) {
        Json p = new Json(text);
        p.ws();
        Object v = p.value();
        p.ws();
        if (p.i != p.s.length()) throw p.error("trailing characters");
        return v;
    }

    private Object value() {
        if (i >= s.length()) throw error("unexpected end");
        char c = s.charAt(i);
        switch (c) {
            case '{': return object();
            case '[': return array();
            case '"': return string();
            case 't': return literal("true", Boolean.TRUE);
            case 'f': return literal("false", Boolean.FALSE);
            case 'n': return literal("null", null);
            default: return number();
        }
    }

    private Obj object() {
        Obj o = new Obj();
        i++;
        ws();
        if (peek('}')) return o;
        do {
            ws();
            String key = string();
            ws();
            expect(':');
            ws();
            o.put(key, value());
            ws();
        } while (peek(','));
        expect('}');
        return o;
    }

    private List<Object> array() {
        List<Object> a = new ArrayList<>();
        i++;
        ws();
        if (peek(']')) return a;
        do {
            ws();
            a.add(value());
            ws();
        } while (peek(','));
        expect(']');
        return a;
    }

    private String string() {
        expect('"');
        StringBuilder b = new StringBuilder();
        while (true) {
            if (i >= s.length()) throw error("unterminated string");
            char c = s.charAt(i++);
            if (c == '"') return b.toString();
            if (c != '\\') {
                b.append(c);
                continue;
            }
            char e = s.charAt(i++);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 't': b.append('\t'); break;
                case 'r': b.append('\r'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                // An escape letter that standard JSON does not define, such as "\q", is kept as
                // the bare letter here, where standard JSON rejects it. Control characters that
                // appear unescaped inside a string are also taken as they are, though the standard
                // requires them to be escaped.
                default: b.append(e);
            }
        }
    }

    private Object number() {
        int start = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(start, i);
        if (n.isEmpty()) throw error("unexpected character");
        // Standard JSON forbids a leading plus sign and leading zeros, but this takes any run of
        // these characters: "+5" fails the integer pattern and reads as the Double 5.0, and "007"
        // reads as the Long 7. An integer outside the long range throws NumberFormatException,
        // although standard JSON allows any number of digits.
        return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
    }

    private Object literal(String word, Object value) {
        if (!s.startsWith(word, i)) throw error("unexpected literal");
        i += word.length();
        return value;
    }

    private void ws() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    private boolean peek(char c) {
        if (i < s.length() && s.charAt(i) == c) {
            i++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!peek(c)) throw error("expected '" + c + "'");
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException("JSON: " + what + " at " + i);
    }

    static String write(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v == null) {
            b.append("null");
        } else if (v instanceof Map) {
            b.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                // Null members are left out: the app's Date adapter is not null-safe and reads an
                // explicit null as an error, while an absent member reads as null.
                if (e.getValue() == null) continue;
                if (!first) b.append(',');
                first = false;
                quote(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
            }
            b.append('}');
        } else if (v instanceof Collection) {
            b.append('[');
            boolean first = true;
            for (Object e : (Collection<?>) v) {
                if (!first) b.append(',');
                first = false;
                write(b, e);
            }
            b.append(']');
        } else if (v instanceof Number || v instanceof Boolean) {
            // A Double that is NaN or infinite is written as "NaN" or "Infinity", which standard
            // JSON has no form for.
            b.append(v);
        } else {
            quote(b, v.toString());
        }
    }

    private static void quote(StringBuilder b, String s) {
        b.append('"');
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        b.append('"');
    }
}
