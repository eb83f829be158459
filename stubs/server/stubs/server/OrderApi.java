package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.Json.Obj;

/**
 * Orders (OrderInfraService), card-terminal transactions and M-cash (PaymentInfraService).
 * Order life cycle: SUBMITTED --claim--> ASSIGNED --pickup--> PICKED_UP --deliver--> DELIVERED;
 * give-up returns an ASSIGNED order to SUBMITTED.
 */
final class OrderApi {
    private final State st;
    private final Wire wire;
    private final StubServer server;

    OrderApi(State st, Wire wire, StubServer server) {
        this.st = st;
        this.wire = wire;
        this.server = server;
    }

    private Obj answer(Obj order) {
        return Obj.of("order", wire.order(order));
    }

    private static void expectStatus(Obj order, String... allowed) {
        if (!State.list(allowed).contains(order.str("status"))) {
            throw new ApiError("INVALID_ORDER_STATUS", "Order " + order.lng("id") + " is " + order.str("status"));
        }
    }

    /** The rider's own order, or a submitted one still open to claim. */
    private Obj visibleOrder(Req r) {
        Obj o = st.order(r.orderId());
        return o.get("riderId") == null && "SUBMITTED".equals(o.str("status")) ? o : st.ownOrder(r.rider, r.orderId());
    }

    private void touch(Obj order) {
        order.put("updatedAt", st.now());
    }

    // ---- reads ----

    Obj getOrder(Req r) {
        return answer(visibleOrder(r));
    }

    Obj deliveryGuide(Req r) {
        return Obj.of("overloadAndDeliveryGuides", visibleOrder(r).str("deliveryGuide"));
    }

    Obj listSubmitted(Req r) {
        Obj here = here(r);
        List<Obj> open = st.orders.values().stream().filter(o -> "SUBMITTED".equals(o.str("status")) && o.get("riderId") == null)
            .collect(Collectors.toList());
        String sort = r.body.str("sortDirection");
        Comparator<Obj> order;
        if (sort != null && sort.startsWith("SUBMITTED_AT")) order = Comparator.comparing((Obj o) -> st.time(o.get("submittedAt")));
        else if (sort != null && sort.startsWith("REMAINING_TIME")) order = Comparator.comparing((Obj o) -> st.time(o.get("requestedPickupAt")));
        else if (here != null) order = Comparator.comparing((Obj o) -> distanceKm(here, pickupPoint(o)));
        else order = Comparator.comparing((Obj o) -> -st.time(o.get("submittedAt")));
        if (sort != null && sort.endsWith("_DESC")) order = order.reversed();
        open.sort(order);
        Obj partner = st.partners.get(r.rider.lng("partnerId"));
        boolean outOfRange = here != null && partner != null && partner.obj("address") != null
            && distanceKm(here, partner.obj("address").obj("latLng")) > partner.dbl("rangeKm", 15);
        int page = r.page(), size = r.size(Integer.MAX_VALUE);
        return State.paging(open.size(), page, size).with("totalItems", open.size())
            .with("orders", State.page(open, page, size).stream().map(wire::order).collect(Collectors.toList()))
            .with("requestedAt", st.fmt(st.now())).with("isOutOfPartnerRange", outOfRange)
            .with("agentLocation", here == null ? null : Obj.of("latitude", here.dbl("latitude", 0), "longitude", here.dbl("longitude", 0),
                "collectedAt", st.fmt(here.get("at")), "expired", false));
    }

    /** The rider's last traced location if under 10 minutes old, else the request's fallback location. */
    private Obj here(Req r) {
        Obj last = r.rider.obj("lastLocation");
        if (last != null && st.now() - st.time(last.get("at")) < 10 * 60_000) return last;
        Obj fallback = r.body.obj("fallbackLocation");
        return fallback == null ? null : Obj.of("latitude", fallback.dbl("latitude", 0), "longitude", fallback.dbl("longitude", 0), "at", st.now());
    }

    private static Obj pickupPoint(Obj order) {
        Obj origin = order.obj("origin");
        return origin == null || origin.obj("address") == null ? null : origin.obj("address").obj("latLng");
    }

    static double distanceKm(Obj a, Obj b) {
        if (a == null || b == null) return Double.MAX_VALUE;
        double lat1 = Math.toRadians(a.dbl("latitude", 0)), lat2 = Math.toRadians(b.dbl("latitude", 0));
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.dbl("longitude", 0) - a.dbl("longitude", 0));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    Obj listMine(Req r) {
        List<Obj> mine = st.ordersOf(r.rider, State.strings(r.body.get("orderStatus")));
        mine.sort(Comparator.comparing((Obj o) -> st.time(o.get("assignedAt")), Comparator.nullsLast(Comparator.reverseOrder())));
        int page = r.page(), size = r.size(Integer.MAX_VALUE);
        return State.paging(mine.size(), page, size).with("totalItems", mine.size())
            .with("orders", State.page(mine, page, size).stream().map(wire::order).collect(Collectors.toList()))
            .with("requestedAt", st.fmt(st.now()));
    }

    Obj listUpdates(Req r) {
        Obj o = visibleOrder(r);
        long confirmed = o.lng("lastConfirmedUpdateId", 0);
        // Newest first: the app confirms up to the first update it lists (lastConfirmedUpdateId).
        return Obj.of("updates", o.<Obj>list("updates").stream().filter(u -> u.lng("id") > confirmed)
            .sorted(Comparator.comparing((Obj u) -> u.lng("id")).reversed())
            .map(u -> Obj.of("id", u.lng("id"), "field", u.str("field"), "updatedAt", st.fmt(u.get("updatedAt"))))
            .collect(Collectors.toList()));
    }

    Obj confirmUpdates(Req r) {
        Obj o = st.ownOrder(r.rider, r.orderId());
        long last = r.body.lng("lastConfirmedUpdateId", 0);
        if (o.<Obj>list("updates").stream().noneMatch(u -> u.lng("id") == last)) throw new ApiError("ORDER_IS_CHANGED", "No update " + last);
        o.put("lastConfirmedUpdateId", Math.max(last, o.lng("lastConfirmedUpdateId", 0)));
        return new Obj();
    }

    Obj deliveredPhoto(Req r) {
        return Obj.of("photoUrl", st.ownOrder(r.rider, r.orderId()).str("photoUrl"));
    }

    /** Whether an upload is still required: the rule applies and no photo is held yet. */
    Obj deliveredPhotoRequired(Req r) {
        Obj o = st.ownOrder(r.rider, r.orderId());
        return Obj.of("requiredDeliveredPhotoUpload", o.bool("deliveredPhotoRequired") && AgentApi.isBlank(o.str("photoUrl")));
    }

    Obj giveUpPlan(Req r) {
        Obj o = st.ownOrder(r.rider, r.orderId());
        expectStatus(o, "ASSIGNED");
        return Obj.of("elapsedTime", st.now() - st.time(o.get("assignedAt")), "freeGiveUpOrderCount", r.rider.lng("freeGiveUps", 0),
            "agentGiveUpOrderPricingList", st.giveUpPricing.stream().map(p -> Obj.of("startTime", p.lng("startTime"),
                "giveUpFee", Wire.money(p.dbl("fee", 0)))).collect(Collectors.toList()),
            "aiAssignedOrderFreeGiveUpTime", null);
    }

    // ---- actions ----

    Obj claim(Req r) {
        Obj o = st.order(r.orderId());
        if (!"ON_DUTY".equals(r.rider.str("status"))) throw new ApiError("INVALID_ACTION", "Go on duty to take orders");
        if (o.get("riderId") != null) throw new ApiError("ORDER_ALREADY_ASSIGNED", "Order " + o.lng("id") + " is taken");
        expectStatus(o, "SUBMITTED");
        Long limit = r.rider.lng("limitOrderCount");
        if (limit != null && st.ordersOf(r.rider, State.list("ASSIGNED", "PICKED_UP")).size() >= limit) {
            throw new ApiError("INVALID_ACTION", "At most " + limit + " orders at a time").with("limitOrderCount", limit);
        }
        o.put("riderId", r.rider.lng("id"));
        o.put("status", "ASSIGNED");
        o.put("assignedAt", st.now());
        touch(o);
        server.log(r.rider.str("username") + " claimed order " + o.lng("id"));
        return answer(o);
    }

    Obj pickup(Req r) {
        Obj o = st.ownOrder(r.rider, r.orderId());
        expectStatus(o, "ASSIGNED");
        Long availableAt = st.time(o.get("pickupAvailableAt"));
        if (availableAt != null && availableAt > st.now()) {
            throw new ApiError("PICKUP_NOT_ALLOWED", "The order is not ready yet").with("remainingSeconds", (availableAt - st.now()) / 1000);
        }
        long minutes = r.body.lng("minutesTilComplete", 0);
        if (minutes <= 0) throw new ApiError("INVALID_ACTION", "Minutes until delivery must be positive");
        o.put("status", "PICKED_UP");
        o.put("pickedUpAt", st.now());
        o.put("expectedAt", st.now() + minutes * 60_000);
        touch(o);
        return answer(o);
    }

    Obj adjustPickup(Req r) {
        Obj o = st.ownOrder(r.rider, r.orderId());
        expectStatus(o, "ASSIGNED");
        if (o.get("lastPickupAdjustment") != null) throw new ApiError("NOT_ALLOW_PICKUP_DELAY_ORDER_SETTING", "The pickup was adjusted already");
        long minutes = r.body.lng("minutes", 0);
        if (minutes <= 0) throw new ApiError("INVALID_ACTION", "Minutes must be positive");
        o.put("lastPickupAdjustment", Obj.of("requestedPickupAt", st.now() + minutes * 60_000, "createdAt", st.now(), "applicantType", "AGENT"));
        touch(o);
        return answer(o);
    }

    /** Credits the agent fee and extra charges to M-cash. */
    Obj deliver(Req r) {
        Obj o = st.ownOrder(r.rider, r.orderId());
        expectStatus(o, "PICKED_UP");
        if (o.bool("deliveredPhotoRequired") && AgentApi.isBlank(o.str("photoUrl"))) {
            throw new ApiError("INVALID_ACTION", "Upload the delivered photo first");
        }
        o.put("status", "DELIVERED");
        o.put("deliveredAt", st.now());
        touch(o);
        double fee = o.dbl("agentFee", 0) + o.<Obj>list("extraCharges").stream().mapToDouble(c -> c.dbl("amount", 0)).sum();
        st.addMcashEntry(r.rider, "DELIVERY_FEE", "DEPOSIT", fee, "Delivery fee " + o.str("orderNumber"), o.str("orderNumber"));
        return answer(o);
    }

    /** The fee of the pricing step reached since assignment; a free step uses up one of the rider's free give-ups. */
    Obj giveUp(Req r) {
        Obj o = st.ownOrder(r.rider, r.orderId());
        expectStatus(o, "ASSIGNED");
        long free = r.rider.lng("freeGiveUps", 0);
        long elapsed = st.now() - st.time(o.get("assignedAt"));
        double fee = 0;
        // The step open at the elapsed time, as the app's plan shows it: a free step only while free give-ups remain
        // (else the next paid step's fee applies).
        for (int i = 0; i < st.giveUpPricing.size(); i++) {
            Obj p = st.giveUpPricing.get(i);
            Long end = i + 1 < st.giveUpPricing.size() ? st.giveUpPricing.get(i + 1).lng("startTime") : null;
            if ((end == null || end > elapsed) && (p.dbl("fee", 0) > 0 || free > 0)) {
                fee = p.dbl("fee", 0);
                break;
            }
        }
        Obj expected = r.body.obj("expectedFee");
        if (expected != null && expected.dbl("amount", fee) != fee) {
            throw new ApiError("GIVE_UP_ORDER_FEE_MISMATCHED", "The give-up fee is now " + (long) fee);
        }
        if (fee <= 0 && free > 0) r.rider.put("freeGiveUps", free - 1);
        if (fee > 0) st.addMcashEntry(r.rider, "GIVE_UP_ORDER_FEE", "WITHDRAW", fee, "Give-up fee " + o.str("orderNumber"), o.str("orderNumber"));
        for (String key : State.list("riderId", "assignedAt", "lastPickupAdjustment", "expectedAt")) o.remove(key);
        o.put("status", "SUBMITTED");
        touch(o);
        server.log(r.rider.str("username") + " gave up order " + o.lng("id") + " (fee " + (long) fee + ")");
        return answer(o);
    }

    Obj updateDeliveredPhoto(Req r) {
        Obj o = st.ownOrder(r.rider, r.orderId());
        expectStatus(o, "PICKED_UP", "DELIVERED");
        if (AgentApi.isBlank(r.body.str("photoUrl"))) throw new ApiError("FAILED", "photoUrl is required");
        o.put("photoUrl", r.body.str("photoUrl"));
        touch(o);
        return new Obj();
    }

    // ---- payments on an order ----

    Obj submitPayment(Req r) {
        Obj o = st.ownOrder(r.rider, r.orderId());
        expectStatus(o, "PICKED_UP", "DELIVERED");
        Obj tx = r.body.obj("transaction");
        if (tx == null || tx.obj("amount") == null) throw new ApiError("FAILED", "transaction with an amount is required");
        Obj pay = Obj.of("id", st.newId(), "payMethod", tx.str("payMethod"), "paymentStatus", "APPROVED",
            "amount", tx.obj("amount").dbl("amount", 0), "createdAt", st.now());
        if ("CREDITCARD".equals(tx.str("payMethod"))) {
            Obj reply = approvedTransaction(r, tx.str("requestNo"), o);
            for (Obj p : o.<Obj>list("payments")) {
                if (tx.str("requestNo").equals(p.str("requestNo"))) throw new ApiError("DUPLICATE_PAYMENT_HISTORY", "Payment " + tx.str("requestNo") + " is already recorded");
            }
            pay.put("requestNo", tx.str("requestNo"));
            // The history needs every card field; a reply without a date, company or number still shows.
            pay.put("card", Obj.of("approvalNo", reply.str("approvalNo"),
                "approvalAt", reply.get("approvalAt") != null ? reply.get("approvalAt") : st.now(),
                "cardCompany", reply.str("cardCompany") != null ? reply.str("cardCompany") : "",
                "cardNo", reply.str("cardNo") != null ? reply.str("cardNo") : ""));
        } else if (!"CASH".equals(tx.str("payMethod"))) {
            throw new ApiError("INVALID_ACTION", "Only CASH and CREDITCARD are taken on the road");
        }
        o.<Obj>list("payments").add(pay);
        touch(o);
        return new Obj();
    }

    Obj cancelPayment(Req r) {
        Obj o = st.ownOrder(r.rider, r.orderId());
        String approvalNo = r.body.str("approvalNo");
        Obj pay = null;
        for (Obj p : o.<Obj>list("payments")) {
            if (!"APPROVED".equals(p.str("paymentStatus"))) continue;
            boolean match = approvalNo == null ? "CASH".equals(p.str("payMethod"))
                : p.obj("card") != null && approvalNo.equals(p.obj("card").str("approvalNo"));
            if (match) pay = p;
        }
        if (pay == null && approvalNo != null) {
            // The app sends the approval number of the terminal's cancel reply; when that is not the
            // original one, the cancel transaction it was reported on names the amount to cancel.
            for (Obj tx : st.transactions.values()) {
                if (!"CANCEL".equals(tx.str("mode")) || !tx.lng("orderId").equals(o.lng("id")) || !approvalNo.equals(tx.str("approvalNo"))) continue;
                for (Obj p : o.<Obj>list("payments")) {
                    if ("APPROVED".equals(p.str("paymentStatus")) && p.obj("card") != null && p.dbl("amount", 0) == tx.dbl("amount", 0)) pay = p;
                }
            }
        }
        if (pay == null && approvalNo != null) {
            for (Obj p : o.<Obj>list("payments")) {
                if ("CANCELED".equals(p.str("paymentStatus")) && p.obj("card") != null && approvalNo.equals(p.obj("card").str("approvalNo"))) {
                    throw new ApiError("PAYMENT_ALREADY_CANCELED", "Payment " + approvalNo + " is already canceled");
                }
            }
        }
        if (pay == null) throw new ApiError("PAYMENT_NOT_FOUND", "No approved payment to cancel");
        pay.put("paymentStatus", "CANCELED");
        pay.put("canceledAt", st.now());
        pay.put("notes", r.body.str("notes"));
        touch(o);
        return new Obj();
    }

    Obj submitCashReceipt(Req r) {
        Long id = r.body.lng("paymentHistoryId");
        for (Obj o : st.ordersOf(r.rider, null)) {
            for (Obj p : o.<Obj>list("payments")) {
                if (!p.lng("id").equals(id)) continue;
                if (!"CASH".equals(p.str("payMethod")) || !"APPROVED".equals(p.str("paymentStatus"))) {
                    throw new ApiError("FAILED", "A cash receipt needs an approved cash payment");
                }
                if (p.obj("cashReceipt") != null) throw new ApiError("DUPLICATE_CASH_RECEIPT", "Payment " + id + " already has a cash receipt");
                Obj reply = approvedTransaction(r, r.body.str("requestNo"), o);
                p.put("cashReceipt", Obj.of("approvalNo", reply.str("approvalNo"),
                    "approvalAt", reply.get("approvalAt") != null ? reply.get("approvalAt") : st.now()));
                return new Obj();
            }
        }
        throw new ApiError("PAYMENT_NOT_FOUND", "No payment " + id);
    }

    Obj payHistory(Req r) {
        Obj o = st.ownOrder(r.rider, r.orderId());
        List<Obj> all = new ArrayList<>(o.list("payments"));
        all.sort(Comparator.comparing((Obj p) -> st.time(p.get("createdAt"))).reversed());
        int page = r.page(), size = r.size(Integer.MAX_VALUE);
        return State.paging(all.size(), page, size).with("totalItems", all.size())
            .with("history", State.page(all, page, size).stream().map(wire::payment).collect(Collectors.toList()));
    }

    // ---- card-terminal transactions (PaymentInfraService) ----

    Obj transactionRequest(Req r) {
        Obj o = st.ownOrder(r.rider, r.orderId());
        if (r.body.obj("amount") == null) throw new ApiError("FAILED", "amount is required");
        String requestNo = "RQ" + st.newId();
        st.transactions.put(requestNo, Obj.of("requestNo", requestNo, "orderId", o.lng("id"), "riderId", r.rider.lng("id"),
            "amount", r.body.obj("amount").dbl("amount", 0), "mode", r.body.str("paymentMode"),
            "type", r.body.str("transactionType"), "createdAt", st.now()));
        return Obj.of("requestNo", requestNo);
    }

    Obj transactionResponse(Req r) {
        Obj tx = transaction(r, r.body.str("requestNo"), st.order(r.orderId()));
        for (String key : State.list("approvalNo", "transactionMethod", "replyCode", "replyMsg", "cardCompany", "cardCompanyCode",
            "issuerCompany", "issuerCompanyCode", "cardNo", "cashReceiptNo", "cashReceiptType")) {
            tx.put(key, r.body.get(key));
        }
        tx.put("approvalAt", r.body.get("approvalAt") == null ? null : st.time(r.body.get("approvalAt")));
        return new Obj();
    }

    private Obj transaction(Req r, String requestNo, Obj order) {
        Obj tx = requestNo == null ? null : st.transactions.get(requestNo);
        if (tx == null || !tx.lng("riderId").equals(r.rider.lng("id")) || !tx.lng("orderId").equals(order.lng("id"))) {
            throw new ApiError("PAYMENT_TRANSACTION_NOT_FOUND", "No payment request " + requestNo + " for order " + order.lng("id"));
        }
        return tx;
    }

    private Obj approvedTransaction(Req r, String requestNo, Obj order) {
        Obj tx = transaction(r, requestNo, order);
        if (AgentApi.isBlank(tx.str("approvalNo"))) throw new ApiError("PAYMENT_NOT_COMPLETED", "The terminal reported no approval for " + requestNo);
        return tx;
    }

    // ---- M-cash ----

    Obj mcashEntries(Req r) {
        long from = r.body.get("startDate") == null ? Long.MIN_VALUE : st.time(r.body.get("startDate"));
        long to = r.body.get("endDate") == null ? Long.MAX_VALUE : st.startOfDay(st.day(st.time(r.body.get("endDate"))).plusDays(1)) - 1;
        List<String> categories = State.strings(r.body.get("mainCategories")), types = State.strings(r.body.get("entryTypes"));
        List<String> statuses = State.strings(r.body.get("statuses"));
        List<Obj> found = st.entriesOf(r.rider).stream().filter(e -> {
            long at = st.time(e.get("createdAt"));
            return at >= from && at <= to && (categories.isEmpty() || categories.contains(e.str("mainCategory")))
                && (types.isEmpty() || types.contains(e.str("entryType"))) && (statuses.isEmpty() || statuses.contains(e.str("status")));
        }).sorted(newestFirst(r, "createdAt")).collect(Collectors.toList());
        int page = r.page(), size = r.size(20);
        return State.paging(found.size(), page, size).with("totalItems", found.size())
            .with("entries", State.page(found, page, size).stream().map(wire::mcashEntry).collect(Collectors.toList()));
    }

    /** Listing marks the rider's schedulers seen, which clears checkNewSchedulers. */
    Obj mcashSchedulers(Req r) {
        List<String> statuses = State.strings(r.body.get("statuses")), categories = State.strings(r.body.get("mainCategories"));
        List<Obj> mine = schedulersOf(r.rider);
        List<Object> seen = r.rider.list("seenSchedulerIds");
        for (Obj s : mine) if (!State.strings(seen).contains(String.valueOf(s.lng("id")))) seen.add(s.lng("id"));
        List<Obj> found = mine.stream().filter(s -> (statuses.isEmpty() || statuses.contains(s.str("status")))
            && (categories.isEmpty() || categories.contains(s.str("mainCategory")))).sorted(newestFirst(r, "startedAt")).collect(Collectors.toList());
        int page = r.page(), size = r.size(20);
        return State.paging(found.size(), page, size).with("totalSchedulerCount", found.size())
            .with("adjustmentSchedulers", State.page(found, page, size).stream().map(wire::mcashScheduler).collect(Collectors.toList()));
    }

    Obj checkNewSchedulers(Req r) {
        List<String> seen = State.strings(r.rider.get("seenSchedulerIds"));
        return Obj.of("existNewScheduler", schedulersOf(r.rider).stream().anyMatch(s -> !seen.contains(String.valueOf(s.lng("id")))));
    }

    private List<Obj> schedulersOf(Obj rider) {
        return st.mcashSchedulers.stream().filter(s -> rider.lng("id").equals(s.lng("riderId"))).collect(Collectors.toList());
    }

    private Comparator<Obj> newestFirst(Req r, String dateKey) {
        Comparator<Obj> oldest = Comparator.comparing((Obj e) -> st.time(e.get(dateKey)));
        return "OLDEST_FIRST".equals(r.body.str("sortBy")) ? oldest : oldest.reversed();
    }
}
