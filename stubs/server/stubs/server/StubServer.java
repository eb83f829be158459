/*
 * Answers the app's HTTP calls from in-memory State on 127.0.0.1. Requests go through a fixed
 * flow: exchange reads the request, and dispatch picks the first Route whose method and
 * slash-split pattern match, with {name} segments becoming path parameters. For authed routes,
 * dispatch then resolves the bearer token to a rider, runs the handler while holding the lock on
 * State, and wraps any result that is not a Raw in the success envelope. ApiError and other
 * runtime failures become the error reply with their status. The public methods let a test read
 * and set that same State under the same lock.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.server.Json.Obj;

/**
 * Stand-in for every back end the app calls: the lastmile REST API (the Retrofit services in
 * agent.service.* and app.network.auth), its OAuth2 token endpoint, the agent-data trace upload,
 * the delivered-photo upload and the log collector. Bound to 127.0.0.1 only; state lives in memory
 * and is seeded from seed.json (see {@link State#load}).
 *
 * <p>Answers use the lastmile envelope: {"success": true, ...payload} or {"success": false,
 * "error": {"errorCode", "displayMessage", "message"}} (HTTP 200 for refusals, 401 for a missing,
 * unknown or expired bearer token).
 *
 * <p>Run: {@code java -cp CLASSES stubs.server.StubServer [port] [seed.json]} (port 8080 by default).
 */
public final class StubServer {

    /** A reply other than the JSON envelope. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean authed;
        final Handler handler;

        Route(String method, String pattern, boolean authed, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.authed = authed;
            this.handler = handler;
        }

        /** Path parameters when the path matches, else null. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                else if (!segments[i].equals(path[i])) return null;
            }
            return params;
        }
    }

    private final State st;
    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private final AgentApi agents;
    private volatile boolean logging = Boolean.getBoolean("stubs.server.log");

    private StubServer(State st, int port) throws IOException {
        this.st = st;
        Wire wire = new Wire(st);
        agents = new AgentApi(st, wire, this);
        OrderApi orders = new OrderApi(st, wire, this);

        // OAuth2 token (app.network.auth.InternalService) and start-up meta (PartnerInfraService2)
        open("POST", "oauth/token", agents::token);
        open("GET", "meta", agents::meta);
        // forgotten password (PartnerInfraService2)
        open("POST", "agents/password/auth-number", agents::sendAuthNumber);
        open("POST", "agents/password/reset", agents::resetPassword);
        // the signed-in rider (PartnerInfraService)
        authed("GET", "agents/me", agents::getAgent);
        authed("GET", "agents/me/password-status", agents::passwordStatus);
        authed("GET", "agents/me/driver-license-certification", agents::driverLicense);
        authed("POST", "agents/me/mcash/bank-account", agents::registerBankAccount);
        authed("POST", "agents/me/status/on-duty", agents::onDuty);
        authed("POST", "agents/me/status/resting", agents::resting);
        authed("POST", "agents/me/status/off-duty", agents::offDuty);
        authed("POST", "agents/me/password", agents::changePassword);
        authed("POST", "agents/me/name-certification", agents::updateCertification);
        authed("POST", "agents/me/stats", agents::agentStats);
        authed("POST", "announcements/list", agents::listAnnouncements);
        authed("POST", "announcements/get", agents::getAnnouncement);
        authed("POST", "announcements/read", agents::markAnnouncementRead);
        // agreements, banks, devices (AgreementInfraService, BankInfraService, DeviceApi)
        authed("GET", "agreements/login", agents::loginAgreements);
        authed("GET", "agreements/informed", agents::informedAgreements);
        authed("POST", "agreements/sign", agents::signAgreements);
        authed("GET", "banks", agents::banks);
        authed("POST", "devices", agents::addDevice);
        authed("POST", "devices/remove", agents::removeDevice);
        // orders (OrderInfraService)
        authed("POST", "orders/get", orders::getOrder);
        authed("POST", "orders/claim", orders::claim);
        authed("POST", "orders/pickup", orders::pickup);
        authed("POST", "orders/adjust-pickup", orders::adjustPickup);
        authed("POST", "orders/deliver", orders::deliver);
        authed("POST", "orders/give-up-plan", orders::giveUpPlan);
        authed("POST", "orders/give-up", orders::giveUp);
        authed("POST", "orders/delivery-guide", orders::deliveryGuide);
        authed("GET", "orders/{orderId}/delivered-photo", orders::deliveredPhoto);
        authed("PUT", "orders/{orderId}/delivered-photo", orders::updateDeliveredPhoto);
        authed("GET", "orders/{orderId}/delivered-photo/required", orders::deliveredPhotoRequired);
        authed("POST", "orders/updates", orders::listUpdates);
        authed("POST", "orders/updates/confirm", orders::confirmUpdates);
        authed("POST", "orders/submitted", orders::listSubmitted);
        authed("POST", "orders/mine", orders::listMine);
        authed("POST", "orders/payments", orders::submitPayment);
        authed("POST", "orders/payments/cancel", orders::cancelPayment);
        authed("POST", "orders/payments/cash-receipt", orders::submitCashReceipt);
        authed("POST", "orders/payments/history", orders::payHistory);
        // M-cash and card-terminal transactions (PaymentInfraService)
        authed("POST", "mcash/entries", orders::mcashEntries);
        authed("POST", "mcash/adjustment-schedulers", orders::mcashSchedulers);
        authed("GET", "mcash/adjustment-schedulers/new", orders::checkNewSchedulers);
        authed("POST", "payments/transactions/request", orders::transactionRequest);
        authed("POST", "payments/transactions/response", orders::transactionResponse);
        // services with no caller yet (StatsInfraService, SafetyGuardInfraService, PromotionInfraService,
        // OrderRegionInfraService, AppMarker)
        authed("POST", "stats/active-ymds", agents::activeYmds);
        authed("POST", "stats/activity/daily", agents::dailyChart);
        authed("POST", "stats/activity/interval", agents::intervalChart);
        authed("POST", "stats/schedules", agents::schedules);
        authed("POST", "stats/work-histories", agents::workHistories);
        authed("GET", "safety-guides", agents::safetyGuides);
        authed("POST", "promotions", agents::promotions);
        authed("GET", "system/statuses", agents::systemStatuses);
        authed("POST", "order-regions/get", agents::orderRegion);
        // other hosts: agent-data traces (TraceApi), delivered photos (UploadApi), log collector (CollectApi)
        open("POST", "data/agents/traces", this::trace);
        open("POST", "upload/deliveredphoto", this::upload);
        open("GET", "images/{name}", this::image);
        open("POST", "collect", this::collect);
        open("POST", "collect-any", this::collect);
        // the identity service's name-certification page (CertFragment's WebView)
        open("GET", "common/cert/form", this::certForm);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
    }

    // ---- public face ----

    /** Starts on 127.0.0.1:port (0 = a free port) with the default seed. */
    public static StubServer start(int port) {
        return start(port, null);
    }

    public static StubServer start(int port, Path seedFile) {
        try {
            StubServer server = new StubServer(State.load(seedFile), port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Stub server could not start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public StubServer logging(boolean on) {
        logging = on;
        return this;
    }

    /** Changes the minimum app version the meta check answers. */
    public void setMinAppVersion(String version) {
        synchronized (st) {
            st.minAppVersion = version;
        }
    }

    /** Signs a rider in as the token endpoint would (for a test that starts with a stored rider). */
    public Map<String, Object> issueToken(String username) {
        synchronized (st) {
            Obj rider = st.riderByLogin(username);
            if (rider == null) throw new IllegalArgumentException("No rider " + username);
            return agents.issueToken(rider);
        }
    }

    /** The ids of the devices registered for the rider's push messages. */
    public java.util.Set<String> devicesOf(String username) {
        synchronized (st) {
            Obj rider = st.riderByLogin(username);
            return rider == null ? java.util.Collections.emptySet() : new java.util.HashSet<>(rider.objOrNew("devices").keySet());
        }
    }

    /** The authentication number last "sent by SMS" to the rider, or null. */
    public String authNumber(String username) {
        synchronized (st) {
            Obj rider = st.riderByLogin(username);
            return rider == null ? null : st.authNumbers.get(rider.lng("id"));
        }
    }

    /** A copy of the order as the stand-in keeps it (status, riderId, lastPickupAdjustment, ...). */
    public Map<String, Object> orderOf(long id) {
        synchronized (st) {
            return new java.util.LinkedHashMap<>(st.order(id));
        }
    }

    /** Sets one field of an order, as the back office would (a test's starting point). */
    public void setOrderField(long id, String key, Object value) {
        synchronized (st) {
            st.order(id).put(key, value);
        }
    }

    /** Adds an approved or cancelled payment to an order (CASH, or CREDITCARD when approvalNo is given); returns its id. */
    public long addPayment(long orderId, String status, double amount, String approvalNo) {
        synchronized (st) {
            Obj pay = Obj.of("id", st.newId(), "payMethod", approvalNo == null ? "CASH" : "CREDITCARD", "paymentStatus", status,
                "amount", amount, "createdAt", st.now());
            if (approvalNo != null) pay.put("card", Obj.of("approvalNo", approvalNo, "approvalAt", st.now(), "cardCompany", "KB", "cardNo", "5412123412341234"));
            if ("CANCELED".equals(status)) pay.put("canceledAt", st.now());
            st.order(orderId).<Obj>list("payments").add(pay);
            return pay.lng("id");
        }
    }

    /** Copies of the rider's M-cash entries, in booking order. */
    public java.util.List<Map<String, Object>> mcashEntriesOf(String username) {
        synchronized (st) {
            return st.entriesOf(st.riderByLogin(username)).stream().map(java.util.LinkedHashMap<String, Object>::new)
                .collect(java.util.stream.Collectors.toList());
        }
    }

    /** Books a completed M-cash entry for the rider (as the back office would) and answers the new balance. */
    public double addMcashEntry(String username, String entryType, double amount, String description) {
        synchronized (st) {
            Obj rider = st.riderByLogin(username);
            st.addMcashEntry(rider, "ETC", entryType, amount, description, null);
            return st.mcashBalance(rider);
        }
    }

    /** The order as the API sends it (JSON), e.g. for a push message's "order". */
    public String orderJson(long id) {
        synchronized (st) {
            return Json.write(new Wire(st).order(st.orders.get(id)));
        }
    }

    /** The rider's M-cash balance. */
    public double mcashBalance(String username) {
        synchronized (st) {
            return st.mcashBalance(st.riderByLogin(username));
        }
    }

    /** The rider's withdraw account as the server keeps it (holderName, number, bank), or null. */
    public Map<String, Object> bankAccountOf(String username) {
        synchronized (st) {
            return st.riderByLogin(username).obj("bankAccount");
        }
    }

    /** The ids of the riders who have read the announcement. */
    public java.util.Set<String> announcementReadBy(long id) {
        synchronized (st) {
            return st.announcements.stream().filter(a -> a.lng("id").equals(id)).findFirst()
                .map(a -> new java.util.HashSet<>(State.strings(a.list("readBy")))).orElseThrow(IllegalArgumentException::new);
        }
    }

    /** The location traces received on data/agents/traces, oldest first. */
    public List<Map<String, Object>> traces() {
        synchronized (st) {
            return new ArrayList<>(st.traces);
        }
    }

    /** The log-collector uploads received (each: the query, path and raw body). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> collected() {
        synchronized (st) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Obj o : st.collected) out.add((Map<String, Object>) o.get("entry"));
            return out;
        }
    }

    /** A field of the rider as the server holds it (status, password, ...), or null. */
    public Object riderField(String username, String field) {
        synchronized (st) {
            Obj rider = st.riderByLogin(username);
            return rider == null ? null : rider.get(field);
        }
    }

    /** Sets one field of a rider, as the back office would (a test's starting point). */
    public void setRiderField(String username, String field, Object value) {
        synchronized (st) {
            st.riderByLogin(username).put(field, value);
        }
    }

    /** The rider's recorded answer (agree) to the agreement, or null when none is recorded. */
    public Boolean agreementAnswer(String username, long agreementId) {
        synchronized (st) {
            Obj signed = st.riderByLogin(username).objOrNew("signedAgreements").obj(String.valueOf(agreementId));
            return signed == null ? null : signed.bool("agree");
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port, args.length > 1 ? Paths.get(args[1]) : null).logging(true);
        System.out.println("Stub server listening on " + server.baseUrl() + " (Ctrl-C to stop)");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    void log(String line) {
        if (logging) System.out.println("[stub] " + line);
    }

    // ---- routing ----

    private void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    private void authed(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object reply;
        int status = 200;
        try {
            reply = dispatch(method, path, ex.getRequestURI().getRawQuery(), rawBody,
                ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestHeaders().getFirst("Authorization"),
                ex.getRequestHeaders().getFirst("X-App-Version"));
        } catch (ApiError e) {
            reply = e.body();
            status = e.httpStatus;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new ApiError("SERVER_ERROR", String.valueOf(e), 500).body();
            status = 500;
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
            : new Raw(status, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
        log(method + " /" + path + " -> " + raw.status + (reply instanceof Obj && Boolean.FALSE.equals(((Obj) reply).get("success"))
            ? " " + ((Obj) reply).obj("error").str("errorCode") : ""));
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private Object dispatch(String method, String path, String query, String rawBody, String contentType, String authorization, String appVersion) {
        String[] segments = path.split("/");
        for (Route route : routes) {
            Map<String, String> params = route.match(method, segments);
            if (params == null) continue;
            Req r = new Req(method, path, params, form(query), body(rawBody, contentType), rawBody, authorization);
            r.appVersion = appVersion;
            synchronized (st) {
                if (route.authed) r.rider = riderOf(authorization);
                Object result = route.handler.handle(r);
                if (result instanceof Raw) return result;
                Obj envelope = Obj.of("success", true);
                envelope.putAll((Obj) result);
                return envelope;
            }
        }
        throw new ApiError("NOT_FOUND", "No endpoint " + method + " /" + path, 404);
    }

    private Obj riderOf(String authorization) {
        String[] parts = authorization == null ? new String[0] : authorization.trim().split("\\s+");
        if (parts.length != 2 || !parts[0].equalsIgnoreCase("Bearer")) throw new ApiError("UNAUTHORIZED", "A bearer token is required", 401);
        Obj token = st.accessTokens.get(parts[1]);
        if (token == null) throw new ApiError("INVALID_TOKEN", "Unknown access token", 401);
        if (token.lng("expiresAt") < st.now()) throw new ApiError("TOKEN_EXPIRED", "The access token has expired", 401);
        return st.riders.get(token.lng("riderId"));
    }

    private static Obj body(String raw, String contentType) {
        if (raw.isBlank()) return new Obj();
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) return form(raw);
        try {
            Object parsed = Json.parse(raw);
            return parsed instanceof Obj ? (Obj) parsed : new Obj();
        } catch (IllegalArgumentException e) {
            throw new ApiError("BAD_REQUEST", e.getMessage(), 400);
        }
    }

    private static Obj form(String encoded) {
        Obj o = new Obj();
        if (encoded == null || encoded.isEmpty()) return o;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            o.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return o;
    }

    // ---- other hosts ----

    /** A location trace: kept, and it moves the rider it names (by externalId or username). */
    private Object trace(Req r) {
        st.traces.add(r.body);
        for (Obj rider : st.riders.values()) {
            if (r.body.get("externalId") != null && r.body.get("externalId").equals(rider.get("externalId"))
                || r.body.get("username") != null && r.body.get("username").equals(rider.get("username"))) {
                rider.put("lastLocation", Obj.of("latitude", r.body.dbl("lat", 0), "longitude", r.body.dbl("lng", 0),
                    "at", r.body.get("timestamp") == null ? st.now() : st.time(r.body.get("timestamp"))));
            }
        }
        return new Raw(200, "application/json", new byte[0]);
    }

    /** Stores the base64 image and answers the URL it is served at. */
    private Object upload(Req r) {
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(String.valueOf(r.body.str("imageData")));
        } catch (IllegalArgumentException e) {
            throw new ApiError("INVALID_IMAGE", "imageData is not base64", 400);
        }
        if (image.length == 0) throw new ApiError("INVALID_IMAGE", "imageData is empty", 400);
        String name = "photo-" + st.newId() + ".jpg";
        st.images.put(name, image);
        return Obj.of("imageUrl", baseUrl() + "images/" + name);
    }

    private Object image(Req r) {
        byte[] image = st.images.get(r.params.get("name"));
        if (image == null) throw new ApiError("NOT_FOUND", "No image " + r.params.get("name"), 404);
        return new Raw(200, "image/jpeg", image);
    }

    /**
     * The name-certification page, a plain form standing in for the identity service's. Submitting
     * it hands the result to the app as the real page does, through the WebView's JS bridge:
     * external.handleCertResult(recCert, certNum). recCert carries what the rider typed (base64 of
     * "name|birth date|phone"); certNum is this page's request number.
     */
    private Object certForm(Req r) {
        // No check is made on what the rider types: any name, eight-digit birth date and phone
        // number come back as a certification result, whereas the identity service this page
        // stands in for verifies the person before it answers.
        String certNum = "CN" + st.newId();
        String html = "<!DOCTYPE html>\n<html lang=\"ko\"><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>본인인증</title></head>\n"
            + "<body><h1>본인인증</h1>\n"
            + "<form id=\"cert\" onsubmit=\"return certify()\">\n"
            + "<p><label>이름 <input name=\"certName\" required></label></p>\n"
            + "<p><label>생년월일 <input name=\"birth\" placeholder=\"YYYYMMDD\" pattern=\"\\d{8}\" required></label></p>\n"
            + "<p><label>휴대폰 번호 <input name=\"phone\" type=\"tel\" required></label></p>\n"
            + "<input type=\"hidden\" name=\"certNum\" value=\"" + certNum + "\">\n"
            + "<button type=\"submit\">인증하기</button>\n"
            + "</form>\n"
            + "<script>\n"
            + "function certify() {\n"
            + "  var f = document.getElementById('cert');\n"
            + "  var e = f.elements;\n"
            + "  var text = e.certName.value + '|' + e.birth.value + '|' + e.phone.value.replace(/\\D/g, '');\n"
            + "  var recCert = btoa(unescape(encodeURIComponent(text)));\n"
            + "  window.external.handleCertResult(recCert, e.certNum.value);\n"
            + "  return false;\n"
            + "}\n"
            + "</script></body></html>\n";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Object collect(Req r) {
        Map<String, Object> entry = new LinkedHashMap<>(r.query);
        entry.put("path", r.path);
        entry.put("body", r.rawBody);
        st.collected.add(Obj.of("entry", entry));
        return new Raw(200, "application/json", new byte[0]);
    }
}
