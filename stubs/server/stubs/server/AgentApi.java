package stubs.server;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import stubs.server.Json.Obj;

/**
 * Sign-in, the rider's own data, agreements, announcements, banks, devices, statistics and the
 * small read-only lists (safety guides, promotions, system statuses, order regions).
 */
final class AgentApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final State st;
    private final Wire wire;
    private final StubServer server;

    AgentApi(State st, Wire wire, StubServer server) {
        this.st = st;
        this.wire = wire;
        this.server = server;
    }

    // ---- OAuth2 token (InternalService) and start-up meta (PartnerInfraService2.logout) ----

    Obj token(Req r) {
        String grant = r.body.str("grant_type");
        if ("password".equals(grant)) {
            Obj rider = st.riderByLogin(r.body.str("username"));
            if (rider == null) throw new ApiError("AGENT_NOT_FOUND", "No rider with that username");
            if (!rider.str("password").equals(r.body.str("password"))) throw new ApiError("PASSWORD_INCORRECT", "Wrong password");
            return issueToken(rider);
        }
        if ("refresh_token".equals(grant)) {
            Obj old = st.refreshTokens.remove(String.valueOf(r.body.str("refresh_token")));
            if (old == null) throw new ApiError("PERMISSION_DENIED", "Unknown or used refresh token");
            return issueToken(st.riders.get(old.lng("riderId")));
        }
        throw new ApiError("INVALID_ACTION", "grant_type must be password or refresh_token");
    }

    Obj issueToken(Obj rider) {
        String access = randomToken();
        String refresh = randomToken();
        long now = st.now();
        st.accessTokens.put(access, Obj.of("riderId", rider.lng("id"), "expiresAt", now + st.tokenTtlSeconds * 1000));
        st.refreshTokens.put(refresh, Obj.of("riderId", rider.lng("id")));
        server.log("token issued for " + rider.str("username"));
        return Obj.of("access_token", access, "token_type", "Bearer", "refresh_token", refresh,
            "expires_in", st.tokenTtlSeconds, "scope", "agent", "issued_at", st.fmt(now));
    }

    private static String randomToken() {
        byte[] b = new byte[20];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** The start-up check: an app older than the minimum version is refused with INVALID_APP_VERSION. */
    Obj meta(Req r) {
        if (r.appVersion != null && st.minAppVersion != null && compareVersions(r.appVersion, st.minAppVersion) < 0) {
            throw new ApiError("INVALID_APP_VERSION", "App version " + r.appVersion + " is below " + st.minAppVersion);
        }
        return Obj.of("version", Obj.of("agentAppMinVersion", st.minAppVersion));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ---- the rider (PartnerInfraService) ----

    Obj getAgent(Req r) {
        LocalDate today = st.day(st.now());
        long deliveredToday = st.ordersOf(r.rider, State.list("DELIVERED")).stream()
            .filter(o -> st.day(st.time(o.get("deliveredAt"))).equals(today)).count();
        return Obj.of("agent", wire.agent(r.rider), "dailyCompletedOrdersCount", deliveredToday,
            "isTPhonTermsAcceptance", r.rider.bool("tPhoneTermsAccepted"), "pendingMoney", Wire.money(st.mcashPending(r.rider)));
    }

    Obj passwordStatus(Req r) {
        String status = r.rider.str("passwordRenewalStatus") == null ? "UNNECESSARY" : r.rider.str("passwordRenewalStatus");
        return Obj.of("needChangePassword", !"UNNECESSARY".equals(status), "passwordRenewalStatus", status);
    }

    Obj driverLicense(Req r) {
        return Obj.of("agentDriverLicenseCertification", wire.driverLicense(r.rider));
    }

    Obj registerBankAccount(Req r) {
        checkPassword(r.rider, r.body.str("password"));
        Obj account = r.body.obj("bankAccount");
        if (account == null || account.obj("bank") == null || isBlank(account.str("number"))) {
            throw new ApiError("INVALID_ACCOUNT_NUMBER", "Bank account is incomplete");
        }
        Obj bank = st.banks.stream().filter(b -> b.str("code").equals(account.obj("bank").str("code"))).findFirst()
            .orElseThrow(() -> new ApiError("INVALID_ACCOUNT_NUMBER", "Unknown bank code " + account.obj("bank").str("code")));
        if (!r.rider.str("name").equals(account.str("holderName"))) {
            throw new ApiError("NAME_CERTIFICATION_MISMATCH", "The account holder must be " + r.rider.str("name"));
        }
        r.rider.put("bankAccount", Obj.of("holderName", account.str("holderName"), "number", account.str("number"), "bank", bank));
        return Obj.of("agent", wire.agent(r.rider));
    }

    Obj onDuty(Req r) {
        return setStatus(r.rider, "ON_DUTY");
    }

    Obj resting(Req r) {
        return setStatus(r.rider, "ON_RESTING");
    }

    Obj offDuty(Req r) {
        return setStatus(r.rider, "OFF_DUTY");
    }

    /** Keeps a duty log (start and end of each on-duty period) for the work history. */
    private Obj setStatus(Obj rider, String status) {
        String before = rider.str("status");
        if ("OFF_DUTY".equals(status) && !st.ordersOf(rider, State.list("ASSIGNED", "PICKED_UP")).isEmpty()) {
            throw new ApiError("INVALID_ACTION", "Finish or give up your orders before going off duty");
        }
        long now = st.now();
        if ("OFF_DUTY".equals(before) && !"OFF_DUTY".equals(status)) {
            rider.put("startedDutyAt", now);
            rider.<Obj>list("dutyLog").add(Obj.of("startedAt", now));
        }
        if (!"OFF_DUTY".equals(before) && "OFF_DUTY".equals(status)) {
            List<Obj> log = rider.list("dutyLog");
            if (!log.isEmpty() && log.get(log.size() - 1).get("endedAt") == null) log.get(log.size() - 1).put("endedAt", now);
            rider.remove("startedDutyAt");
        }
        rider.put("status", status);
        server.log(rider.str("username") + ": " + before + " -> " + status);
        return Obj.of("agent", wire.agent(rider));
    }

    Obj changePassword(Req r) {
        String username = r.body.str("username");
        if (username != null && !username.equals(r.rider.str("username"))) throw new ApiError("PERMISSION_DENIED", "Not your username");
        checkPassword(r.rider, r.body.str("currentPassword"));
        String next = r.body.str("newPassword");
        checkNewPassword(next);
        if (next.equals(r.rider.str("password"))) throw new ApiError("PASSWORD_EQUAL_TO_OLD_ONE", "The new password must differ from the current one");
        r.rider.put("password", next);
        r.rider.put("passwordRenewalStatus", "UNNECESSARY");
        return Obj.of("user", wire.user(r.rider));
    }

    Obj updateCertification(Req r) {
        if (isBlank(r.body.str("recCert")) || isBlank(r.body.str("certNum"))) {
            throw new ApiError("INVALID_NAME_CERT", "Certification data is missing");
        }
        String certId = "CERT-" + st.newId();
        r.rider.put("nameCertification", Obj.of("id", st.newId(), "certName", r.rider.str("name"), "certId", certId,
            "dateOfBirth", r.rider.get("dateOfBirth")));
        return Obj.of("certId", certId);
    }

    Obj agentStats(Req r) {
        long from = r.body.get("startDate") == null ? Long.MIN_VALUE : st.time(r.body.get("startDate"));
        long to = r.body.get("endDate") == null ? Long.MAX_VALUE : endOfDay(st.time(r.body.get("endDate")));
        List<Obj> done = deliveredBetween(r.rider, from, to);
        double profit = 0, distance = 0, cash = 0, card = 0;
        for (Obj o : done) {
            profit += o.dbl("agentFee", 0) + o.<Obj>list("extraCharges").stream().mapToDouble(c -> c.dbl("amount", 0)).sum();
            distance += o.dbl("distanceKm", 0);
            for (Obj p : o.<Obj>list("payments")) {
                if (!"APPROVED".equals(p.str("paymentStatus"))) continue;
                if ("CASH".equals(p.str("payMethod"))) cash += p.dbl("amount", 0);
                else card += p.dbl("amount", 0);
            }
        }
        double withdrawn = 0, adjustments = 0;
        for (Obj e : st.entriesOf(r.rider)) {
            long at = st.time(e.get("createdAt"));
            if (at < from || at > to) continue;
            if ("WITHDRAW".equals(e.str("entryType"))) withdrawn += e.dbl("amount", 0);
            if ("POST_ADJUSTMENT".equals(e.str("mainCategory"))) adjustments += e.dbl("amount", 0);
        }
        long assigned = st.ordersOf(r.rider, null).stream().map(o -> st.time(o.get("assignedAt")))
            .filter(t -> t != null && t >= from && t <= to).count();
        Obj stats = Obj.of("agent", wire.agent(r.rider), "completedOrderCount", done.size(),
            "currentOrderCount", st.ordersOf(r.rider, State.list("ASSIGNED", "PICKED_UP")).size(), "totalOrderCount", assigned,
            "totalDistance", distance, "totalProfit", Wire.money(profit), "totalCash", Wire.money(cash),
            "totalCardCreditTransfer", Wire.money(card), "totalReceiveCashTransfer", Wire.money(0),
            "mcashAmount", Wire.money(st.mcashBalance(r.rider)), "mcashSendPendingAmount", Wire.money(st.mcashPending(r.rider)),
            "mcashSendPendingCount", st.entriesOf(r.rider).stream().filter(e -> "WITHDRAW".equals(e.str("entryType"))
                && !"COMPLETED".equals(e.str("status"))).count(),
            "totalWithdrawl", Wire.money(withdrawn), "totalPostAdjustmentAmount", Wire.money(adjustments),
            "totalWithholdingTax", Wire.money(r.rider.bool("withholdingTaxEnabled") ? Math.floor(profit * 0.033) : 0));
        return Obj.of("agentStats", stats);
    }

    // ---- announcements ----

    Obj listAnnouncements(Req r) {
        List<Obj> visible = st.announcements.stream().filter(a -> st.time(a.get("timestamp")) <= st.now())
            .sorted(Comparator.comparing((Obj a) -> st.time(a.get("timestamp"))).reversed()).collect(Collectors.toList());
        int page = r.page(), size = r.size(20);
        return State.paging(visible.size(), page, size).with("totalItems", visible.size())
            .with("announcements", State.page(visible, page, size).stream().map(a -> wire.announcement(a, r.rider)).collect(Collectors.toList()));
    }

    Obj getAnnouncement(Req r) {
        return Obj.of("announcement", wire.announcement(announcement(r.body.lng("announcementId")), r.rider));
    }

    Obj markAnnouncementRead(Req r) {
        Obj a = announcement(r.body.lng("announcementId"));
        List<Object> readBy = a.list("readBy");
        if (!State.strings(readBy).contains(String.valueOf(r.rider.lng("id")))) readBy.add(r.rider.lng("id"));
        return Obj.of("announcement", wire.announcement(a, r.rider));
    }

    private Obj announcement(Long id) {
        return st.announcements.stream().filter(a -> a.lng("id").equals(id)).findFirst()
            .orElseThrow(() -> new ApiError("ANNOUNCEMENT_NOT_FOUND", "No announcement " + id));
    }

    // ---- agreements (AgreementInfraService) ----

    private static Obj latest(Obj agreement) {
        List<Obj> contents = agreement.list("contents");
        return contents.get(contents.size() - 1);
    }

    /** The rider's answer to the agreement's current version, or null. */
    private static Obj answer(Obj rider, Obj agreement) {
        Obj signed = rider.objOrNew("signedAgreements").obj(String.valueOf(agreement.lng("id")));
        return signed != null && latest(agreement).str("version").equals(signed.str("version")) ? signed : null;
    }

    Obj loginAgreements(Req r) {
        List<Obj> open = st.agreements.stream().filter(a -> !"INFORM".equals(a.str("type")) && answer(r.rider, a) == null)
            .map(a -> wire.agreement(a, latest(a))).collect(Collectors.toList());
        return Obj.of("agreements", open);
    }

    Obj informedAgreements(Req r) {
        List<Obj> all = new ArrayList<>();
        for (Obj a : st.agreements) {
            Obj answer = answer(r.rider, a);
            all.add(Obj.of("id", a.lng("id"), "title", a.str("title"), "description", a.str("description"),
                "certificationRequired", a.bool("certificationRequired"), "historyRequired", a.<Obj>list("contents").size() > 1,
                "agreed", answer != null && answer.bool("agree"), "agreementType", a.str("type"),
                // Newest version first, as the app reads the list.
                "agreementContents", a.<Obj>list("contents").stream().sorted(Comparator.comparing((Obj c) -> st.time(c.get("date"))).reversed())
                    .map(c -> Obj.of("date", st.fmt(c.get("date")),
                    "version", c.str("version"), "contents", c.str("content"))).collect(Collectors.toList())));
        }
        return Obj.of("agreements", all);
    }

    Obj signAgreements(Req r) {
        boolean certified = r.rider.get("nameCertification") != null || !isBlank(r.body.str("certId"));
        List<Obj> toSign = r.body.list("versionsToSign");
        for (Obj v : toSign) {
            Obj a = st.agreements.stream().filter(x -> x.lng("id").equals(v.lng("agreementId"))).findFirst()
                .orElseThrow(() -> new ApiError("FAILED", "No agreement " + v.lng("agreementId")));
            if (!latest(a).str("version").equals(v.str("version"))) {
                throw new ApiError("FAILED", a.str("title") + " is now at version " + latest(a).str("version"));
            }
            if ("REQUIRED".equals(a.str("type")) && !v.bool("agree")) throw new ApiError("INVALID_ACTION", a.str("title") + " is required");
            if (a.bool("certificationRequired") && v.bool("agree") && !certified) {
                throw new ApiError("NAME_CERTIFICATION_REQUIRED", a.str("title") + " needs a name certification");
            }
        }
        for (Obj v : toSign) {
            r.rider.objOrNew("signedAgreements").put(String.valueOf(v.lng("agreementId")),
                Obj.of("version", v.str("version"), "agree", v.bool("agree"), "at", st.now()));
        }
        return new Obj();
    }

    // ---- forgotten password (PartnerInfraService2) ----

    Obj sendAuthNumber(Req r) {
        Obj rider = st.riderByLogin(r.body.str("username"));
        if (rider == null) throw new ApiError("AGENT_NOT_FOUND", "No rider with that username");
        String phone = String.valueOf(r.body.str("phoneNumber")).replaceAll("\\D", "");
        if (!phone.equals(rider.str("phone").replaceAll("\\D", ""))) throw new ApiError("NOT_EQUAL_PHONE_NUMBER", "The phone number does not match");
        String number = String.format("%06d", RANDOM.nextInt(1_000_000));
        st.authNumbers.put(rider.lng("id"), number);
        server.log("SMS to " + rider.str("phone") + ": authentication number " + number);
        return new Obj();
    }

    Obj resetPassword(Req r) {
        Obj rider = st.riderByLogin(r.body.str("username"));
        if (rider == null) throw new ApiError("AGENT_NOT_FOUND", "No rider with that username or phone");
        String expected = st.authNumbers.get(rider.lng("id"));
        if (expected == null || !expected.equals(r.body.str("authenticationNumber"))) {
            throw new ApiError("NOT_EQUAL_AUTHENTICATION_NUMBER", "Wrong or expired authentication number");
        }
        checkNewPassword(r.body.str("newPassword"));
        st.authNumbers.remove(rider.lng("id"));
        rider.put("password", r.body.str("newPassword"));
        rider.put("passwordRenewalStatus", "UNNECESSARY");
        st.accessTokens.values().removeIf(t -> t.lng("riderId").equals(rider.lng("id")));
        st.refreshTokens.values().removeIf(t -> t.lng("riderId").equals(rider.lng("id")));
        return new Obj();
    }

    // ---- banks, devices ----

    Obj banks(Req r) {
        return Obj.of("banks", st.banks);
    }

    /** A device id belongs to one rider: registering it moves it away from any other. */
    Obj addDevice(Req r) {
        String deviceId = r.body.str("deviceId");
        if (isBlank(deviceId) || isBlank(r.body.str("gcmRegistrationId"))) throw new ApiError("FAILED", "deviceId and gcmRegistrationId are required");
        for (Obj other : st.riders.values()) other.objOrNew("devices").remove(deviceId);
        r.rider.objOrNew("devices").put(deviceId, Obj.of("pushToken", r.body.str("gcmRegistrationId"), "at", st.now()));
        return new Obj();
    }

    /** Removes by device id, or by push token; removing an unknown device succeeds. */
    Obj removeDevice(Req r) {
        String key = r.body.str("deviceId");
        r.rider.objOrNew("devices").entrySet().removeIf(e -> e.getKey().equals(key) || key != null && key.equals(((Obj) e.getValue()).str("pushToken")));
        return new Obj();
    }

    // ---- statistics (StatsInfraService) ----

    Obj activeYmds(Req r) {
        long from = r.body.get("dateFrom") == null ? Long.MIN_VALUE : st.time(r.body.get("dateFrom"));
        long to = r.body.get("dateTo") == null ? Long.MAX_VALUE : endOfDay(st.time(r.body.get("dateTo")));
        Map<Integer, Map<Integer, List<Integer>>> days = new TreeMap<>();
        for (Obj o : deliveredBetween(r.rider, from, to)) {
            LocalDate d = st.day(st.time(o.get("deliveredAt")));
            List<Integer> list = days.computeIfAbsent(d.getYear(), y -> new TreeMap<>()).computeIfAbsent(d.getMonthValue(), m -> new ArrayList<>());
            if (!list.contains(d.getDayOfMonth())) list.add(d.getDayOfMonth());
        }
        List<Obj> years = new ArrayList<>();
        days.forEach((year, months) -> years.add(Obj.of("year", year, "monthDays", months.entrySet().stream()
            .map(e -> Obj.of("month", e.getKey(), "days", e.getValue().stream().sorted().collect(Collectors.toList()))).collect(Collectors.toList()))));
        return Obj.of("activeYmds", years);
    }

    Obj dailyChart(Req r) {
        LocalDate day = st.day(r.body.get("requestedAt") == null ? st.now() : st.time(r.body.get("requestedAt")));
        return Obj.of("dailyChart", activity(r.rider, day, day.plusDays(1)), "previousChart", activity(r.rider, day.minusDays(1), day));
    }

    Obj intervalChart(Req r) {
        String type = r.body.str("intervalType") == null ? "DAILY" : r.body.str("intervalType");
        LocalDate from = st.day(r.body.get("intervalFrom") == null ? st.now() : st.time(r.body.get("intervalFrom")));
        LocalDate to = st.day(r.body.get("intervalTo") == null ? st.now() : st.time(r.body.get("intervalTo"))).plusDays(1);
        if ("WEEKLY".equals(type)) from = from.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        if ("MONTHLY".equals(type)) from = from.withDayOfMonth(1);
        List<Obj> list = new ArrayList<>();
        for (LocalDate d = from; d.isBefore(to) && list.size() < 400; ) {
            LocalDate next = "WEEKLY".equals(type) ? d.plusWeeks(1) : "MONTHLY".equals(type) ? d.plusMonths(1) : d.plusDays(1);
            list.add(activity(r.rider, d, next));
            d = next;
        }
        Obj total = activity(r.rider, from, to);
        return Obj.of("agentActivityStatsList", list, "totalActiveDates", total.get("activeDateCount"),
            "totalDeliveredOrderCount", total.get("deliveredOrderCount"), "totalPickupOverdueOrderCount", total.get("pickupOverdueOrderCount"),
            "avgAssignedToPickupMinutes", total.get("avgAssignedToPickupMinutes"), "avgPickupToDeliveredMinutes", total.get("avgPickupToDeliveredMinutes"),
            "avgOriginToDestDistance", total.get("avgOriginToDestDistance"), "totalOriginToDestDistance", total.get("totalOriginToDestDistance"),
            "totalPickupRequestFulfilledCount", total.get("pickupRequestFulfilledCount"),
            "totalPickupTimeFulfilledCount", total.get("pickupTimeFulfilledCount"), "totalDeliveredTimeFulfilledCount", total.get("deliveredTimeFulfilledCount"));
    }

    /** Activity over the days [from, to): AgentActivityStatsDto. */
    private Obj activity(Obj rider, LocalDate from, LocalDate to) {
        List<Obj> done = deliveredBetween(rider, st.startOfDay(from), st.startOfDay(to) - 1);
        long overdue = 0, onTime = 0, toPickup = 0, toDeliver = 0;
        double distance = 0;
        for (Obj o : done) {
            Long requested = st.time(o.get("requestedPickupAt")), picked = st.time(o.get("pickedUpAt"));
            Long assigned = st.time(o.get("assignedAt")), delivered = st.time(o.get("deliveredAt")), expected = st.time(o.get("expectedAt"));
            if (requested != null && picked != null && picked > requested) overdue++;
            if (expected == null || delivered <= expected) onTime++;
            if (assigned != null && picked != null) toPickup += (picked - assigned) / 60_000;
            if (picked != null) toDeliver += (delivered - picked) / 60_000;
            distance += o.dbl("distanceKm", 0);
        }
        int n = done.size();
        long activeDays = done.stream().map(o -> st.day(st.time(o.get("deliveredAt")))).distinct().count();
        return Obj.of("activeDateCount", activeDays, "deliveredOrderCount", n, "pickupOverdueOrderCount", overdue,
            "avgAssignedToPickupMinutes", n == 0 ? 0 : toPickup / n, "avgPickupToDeliveredMinutes", n == 0 ? 0 : toDeliver / n,
            "avgOriginToDestDistance", n == 0 ? 0.0 : distance / n, "totalOriginToDestDistance", distance,
            "pickupRequestFulfilledCount", n - overdue, "pickupTimeFulfilledCount", n - overdue, "deliveredTimeFulfilledCount", onTime,
            "intervalFrom", st.fmt(st.startOfDay(from)), "intervalTo", st.fmt(st.startOfDay(to) - 1));
    }

    /** No work schedules are planned in the stand-in; DailyWorkScheduleDto has no fields to fill. */
    Obj schedules(Req r) {
        return Obj.of("workSchedules", new ArrayList<>());
    }

    /** On-duty periods from the duty log, grouped by day. */
    Obj workHistories(Req r) {
        long from = r.body.get("dateFrom") == null ? Long.MIN_VALUE : st.time(r.body.get("dateFrom"));
        long to = r.body.get("dateTo") == null ? Long.MAX_VALUE : endOfDay(st.time(r.body.get("dateTo")));
        Map<LocalDate, List<Obj>> byDay = new TreeMap<>();
        for (Obj period : r.rider.<Obj>list("dutyLog")) {
            long start = st.time(period.get("startedAt"));
            if (start < from || start > to) continue;
            byDay.computeIfAbsent(st.day(start), d -> new ArrayList<>())
                .add(Obj.of("startedAt", st.fmt(start), "endedAt", st.fmt(period.get("endedAt"))));
        }
        List<Obj> days = new ArrayList<>();
        byDay.forEach((day, hours) -> days.add(Obj.of("workDate", st.fmt(st.startOfDay(day)), "present", "PRESENT", "workHours", hours)));
        return Obj.of("dailyWorkHistories", days);
    }

    // ---- read-only lists ----

    Obj safetyGuides(Req r) {
        return Obj.of("agentSafetyGuides", st.safetyGuides.stream().map(g -> Obj.of("id", g.lng("id"), "title", g.str("title"),
            "url", g.str("url"), "createdAt", st.fmt(g.get("createdAt")))).collect(Collectors.toList()));
    }

    Obj promotions(Req r) {
        boolean exposedOnly = r.body.bool("exposedOnly");
        List<Obj> list = new ArrayList<>();
        for (Obj p : st.promotions) {
            boolean expired = p.get("endsAt") != null && st.time(p.get("endsAt")) < st.now();
            if (exposedOnly && expired) continue;
            list.add(Obj.of("title", p.str("title"), "expired", expired, "contentsUrl", p.str("contentsUrl"),
                "smallBannerImageUrl", p.str("bannerUrl"), "largeBannerImageUrl", p.str("bannerUrl"),
                "smallExpiredBannerImageUrl", p.str("bannerUrl"), "largeExpiredBannerImageUrl", p.str("bannerUrl")));
        }
        return Obj.of("promotions", list);
    }

    Obj systemStatuses(Req r) {
        return Obj.of("systemStatuses", st.systemStatuses);
    }

    Obj orderRegion(Req r) {
        String id = r.body.str("orderRegionId");
        Obj region = st.orderRegions.stream().filter(x -> x.str("externalId").equals(id)).findFirst()
            .orElseThrow(() -> new ApiError("FAILED", "No order region " + id));
        return Obj.of("orderRegionDto", region);
    }

    // ---- helpers ----

    private List<Obj> deliveredBetween(Obj rider, long from, long to) {
        return st.ordersOf(rider, State.list("DELIVERED")).stream().filter(o -> {
            long t = st.time(o.get("deliveredAt"));
            return t >= from && t <= to;
        }).collect(Collectors.toList());
    }

    private long endOfDay(long t) {
        return st.startOfDay(st.day(t).plusDays(1)) - 1;
    }

    private static void checkPassword(Obj rider, String password) {
        if (!rider.str("password").equals(password)) throw new ApiError("PASSWORD_INCORRECT", "Wrong password");
    }

    private static void checkNewPassword(String password) {
        if (password == null || password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[A-Za-z].*")) {
            throw new ApiError("PASSWORD_PATTERN_INVALID", "A password has at least 8 characters with letters and digits");
        }
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
