package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubs.server.Json.Obj;

/**
 * Everything the stand-in knows, in plain maps and lists of {@link Obj} records, seeded from
 * seed.json. Dates are kept as epoch milliseconds (Long) once set at run time; seed dates stay as
 * written ("now-2h", "2024-05-01", ...) and are read through {@link #time(Object)}.
 */
final class State {

    /** The format the app's Date adapters read: "2024-05-01T10:00:00.000+0900". */
    static final String WIRE_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-])(\\d+)([smhd]))?");
    private static final String[] INPUT_DATES = {
        WIRE_DATE, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
    };

    final long startedAt = System.currentTimeMillis();
    final ZoneId zone;
    final long tokenTtlSeconds;
    String minAppVersion;

    final Map<Long, Obj> riders = new LinkedHashMap<>();
    final Map<Long, Obj> partners = new LinkedHashMap<>();
    final Map<Long, Obj> orders = new LinkedHashMap<>();
    final List<Obj> agreements;
    final List<Obj> announcements;
    final List<Obj> mcashEntries;
    final List<Obj> mcashSchedulers;
    final List<Obj> banks;
    final List<Obj> giveUpPricing;
    final List<Obj> safetyGuides;
    final List<Obj> promotions;
    final List<Obj> systemStatuses;
    final List<Obj> orderRegions;

    /** access token → {riderId, expiresAt}; refresh token → {riderId}. */
    final Map<String, Obj> accessTokens = new HashMap<>();
    final Map<String, Obj> refreshTokens = new HashMap<>();
    /** Card-terminal transactions by request number. */
    final Map<String, Obj> transactions = new LinkedHashMap<>();
    /** Outstanding SMS authentication numbers by rider id. */
    final Map<Long, String> authNumbers = new HashMap<>();
    /** Log-collector posts, location traces and uploaded photos, kept as received. */
    final List<Obj> collected = new ArrayList<>();
    final List<Obj> traces = new ArrayList<>();
    final Map<String, byte[]> images = new LinkedHashMap<>();

    private final AtomicLong ids = new AtomicLong(900_000);

    State(Obj seed) {
        zone = ZoneId.of(seed.str("timeZone") == null ? "Asia/Seoul" : seed.str("timeZone"));
        tokenTtlSeconds = seed.lng("tokenTtlSeconds", 3600);
        Obj meta = seed.objOrNew("meta");
        minAppVersion = meta.str("agentAppMinVersion");
        for (Obj p : seed.<Obj>list("partners")) partners.put(p.lng("id"), p);
        for (Obj r : seed.<Obj>list("riders")) riders.put(r.lng("id"), r);
        for (Obj o : seed.<Obj>list("orders")) orders.put(o.lng("id"), o);
        agreements = seed.list("agreements");
        announcements = seed.list("announcements");
        mcashEntries = seed.list("mcashEntries");
        mcashSchedulers = seed.list("mcashSchedulers");
        banks = seed.list("banks");
        giveUpPricing = seed.list("giveUpPricing");
        safetyGuides = seed.list("safetyGuides");
        promotions = seed.list("promotions");
        systemStatuses = seed.list("systemStatuses");
        orderRegions = seed.list("orderRegions");
    }

    /**
     * Reads the seed: the given path, else the system property stubs.seed, else
     * stubs/server/seed.json under the working directory, else seed.json on the class path.
     */
    static State load(Path seedFile) throws IOException {
        String text;
        if (seedFile == null && System.getProperty("stubs.seed") != null) seedFile = Paths.get(System.getProperty("stubs.seed"));
        if (seedFile == null && Files.exists(Paths.get("stubs/server/seed.json"))) seedFile = Paths.get("stubs/server/seed.json");
        if (seedFile != null) {
            text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
                if (in == null) throw new IOException("seed.json not found (set -Dstubs.seed=PATH)");
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new State((Obj) Json.parse(text));
    }

    long now() {
        return System.currentTimeMillis();
    }

    long newId() {
        return ids.incrementAndGet();
    }

    // ---- dates ----

    /** Epoch millis of a stored or received date: a Long, "now", "now-90m", "now+2d" or a date string. */
    Long time(Object v) {
        if (v == null) return null;
        if (v instanceof Number) return ((Number) v).longValue();
        String s = v.toString().trim();
        Matcher m = RELATIVE.matcher(s);
        if (m.matches()) {
            if (m.group(1) == null) return startedAt;
            long unit = Map.of("s", 1_000L, "m", 60_000L, "h", 3_600_000L, "d", 86_400_000L).get(m.group(3));
            return startedAt + ("-".equals(m.group(1)) ? -1 : 1) * Long.parseLong(m.group(2)) * unit;
        }
        for (String pattern : INPUT_DATES) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone(pattern.endsWith("'Z'") ? ZoneId.of("UTC") : zone));
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) return d.getTime();
        }
        throw new ApiError("INVALID_DATE", "Unreadable date: " + s, 400);
    }

    /** The wire form of a date, or null. */
    String fmt(Object v) {
        Long t = time(v);
        if (t == null) return null;
        SimpleDateFormat f = new SimpleDateFormat(WIRE_DATE, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone(zone));
        return f.format(new Date(t));
    }

    LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(zone).toLocalDate();
    }

    long startOfDay(LocalDate d) {
        return d.atStartOfDay(zone).toInstant().toEpochMilli();
    }

    // ---- lookups ----

    Obj riderByLogin(String usernameOrPhone) {
        if (usernameOrPhone == null) return null;
        String digits = usernameOrPhone.replaceAll("\\D", "");
        for (Obj r : riders.values()) {
            if (usernameOrPhone.equals(r.str("username"))) return r;
            if (!digits.isEmpty() && digits.equals(String.valueOf(r.str("phone")).replaceAll("\\D", ""))) return r;
        }
        return null;
    }

    Obj order(Long id) {
        Obj o = id == null ? null : orders.get(id);
        if (o == null) throw new ApiError("ORDER_NOT_FOUND", "No order " + id);
        return o;
    }

    /** The order, which must be assigned to the rider. */
    Obj ownOrder(Obj rider, Long id) {
        Obj o = order(id);
        if (!rider.lng("id").equals(o.lng("riderId"))) throw new ApiError("PERMISSION_DENIED", "Order " + id + " is not yours");
        return o;
    }

    List<Obj> ordersOf(Obj rider, List<String> statuses) {
        return orders.values().stream()
            .filter(o -> rider.lng("id").equals(o.lng("riderId")))
            .filter(o -> statuses == null || statuses.isEmpty() || statuses.contains(o.str("status")))
            .collect(Collectors.toList());
    }

    List<Obj> entriesOf(Obj rider) {
        return mcashEntries.stream().filter(e -> rider.lng("id").equals(e.lng("riderId"))).collect(Collectors.toList());
    }

    /** Completed deposits minus completed withdrawals, over the rider's opening balance. */
    double mcashBalance(Obj rider) {
        double sum = rider.dbl("mcashOpeningBalance", 0);
        for (Obj e : entriesOf(rider)) {
            if (!"COMPLETED".equals(e.str("status"))) continue;
            sum += ("WITHDRAW".equals(e.str("entryType")) ? -1 : 1) * e.dbl("amount", 0);
        }
        return sum;
    }

    /** Withdrawals not completed yet. */
    double mcashPending(Obj rider) {
        double sum = 0;
        for (Obj e : entriesOf(rider)) {
            if ("WITHDRAW".equals(e.str("entryType")) && !"COMPLETED".equals(e.str("status"))) sum += e.dbl("amount", 0);
        }
        return sum;
    }

    void addMcashEntry(Obj rider, String category, String type, double amount, String description, String reference) {
        mcashEntries.add(Obj.of("id", "E" + newId(), "riderId", rider.lng("id"), "mainCategory", category,
            "entryType", type, "amount", amount, "status", "COMPLETED", "description", description,
            "referenceNumber", reference, "createdAt", now(), "applicantName", "Operations", "correspondingName", rider.str("name")));
    }

    static List<String> strings(Object list) {
        if (!(list instanceof List)) return List.of();
        return ((List<?>) list).stream().map(String::valueOf).collect(Collectors.toList());
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (int) Math.min((long) page * size, all.size());
        int to = (int) Math.min((long) from + size, all.size());
        return new ArrayList<>(all.subList(from, to));
    }

    static Obj paging(int total, int page, int size) {
        int pages = size <= 0 ? 0 : (int) ((total + (long) size - 1) / size);
        return Obj.of("hasNext", page + 1 < pages, "hasPrevious", page > 0 && total > 0, "totalPages", pages);
    }

    static List<String> list(String... values) {
        return Arrays.asList(values);
    }
}
