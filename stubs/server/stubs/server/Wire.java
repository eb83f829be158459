/*
 * Builds the app's JSON response objects from the records held in a State, with one method per
 * record kind returning an Obj keyed by the DTO field names. Nested shapes reuse the small
 * builders: order and agent call partner, contact, location and money, and every timestamp passes
 * through State.fmt. Many fields are fixed values rather than read from the record, such as the
 * KRW currency, the VAN relay type, and true for isCertificated and driverLicenseRequired. The
 * derived values are sums and time checks against State.now. Extra charges are summed into
 * extraCharge and clientCharge, approved payments are compared with the billing amount, and a last
 * location older than ten minutes is marked expired.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Json.Obj;

/**
 * Turns state records into the JSON shapes of the app's DTOs (field names as in their @Json
 * annotations). Only fields whose DTO types can be read are written: the empty placeholder types
 * (EmploymentStatusDto, EnterpriseDto, CargoInfoDto, DeliveryTypeDto, OrderFeeStatusDto) never are.
 */
final class Wire {

    /** Server status name → AgentStatusDto constant. */
    static String agentStatus(String status) {
        return "ON_RESTING".equals(status) ? "REJECTING_ORDERS" : status;
    }

    private final State st;

    Wire(State st) {
        this.st = st;
    }

    static Obj money(double amount) {
        return Obj.of("amount", amount, "currency", "KRW");
    }

    static Obj contact(String name, String phone) {
        return Obj.of("name", name, "phone1", phone, "phone2", null);
    }

    Obj user(Obj rider) {
        return Obj.of("id", rider.lng("id"), "username", rider.str("username"), "name", rider.str("name"), "email", rider.str("email"));
    }

    Obj partner(Long partnerId) {
        Obj p = st.partners.get(partnerId);
        if (p == null) return null;
        return Obj.of("id", p.lng("id"), "partnerName", p.str("name"), "partnerNumber", p.str("number"),
            "pickupDelayAtInMinutes", p.lng("pickupDelayAtInMinutes", 0), "contact", contact(p.str("name"), p.str("phone")),
            "address", p.get("address"), "zoneCode", p.str("zoneCode"), "isCertificated", true, "useOrderAssigning", true);
    }

    Obj agent(Obj r) {
        List<Obj> current = st.ordersOf(r, State.list("ASSIGNED", "PICKED_UP", "RETURN"));
        Obj a = Obj.of(
            "id", r.lng("id"), "externalId", r.str("externalId"), "agentNumber", r.str("agentNumber"),
            "user", user(r), "partner", partner(r.lng("partnerId")), "address", r.get("address"),
            "contact", contact(r.str("name"), r.str("phone")), "status", agentStatus(r.str("status")),
            "assigningType", r.str("assigningType"), "contractType", r.get("contractType"),
            "bankAccount", r.get("bankAccount"), "virtualAccount", r.get("virtualAccount"),
            "virtualAccountNumber", r.obj("virtualAccount") == null ? null : r.obj("virtualAccount").str("number"),
            "mcashAmount", money(st.mcashBalance(r)),
            "mcashWithdrawAllowStatus", r.bool("mcashWithdrawAllowed") ? "ALLOW" : "NOT_ALLOW",
            "nameCertification", nameCertification(r.obj("nameCertification")), "driverLicenseRequired", true,
            "photoUrl", r.str("photoUrl"), "withholdingTaxEnabled", r.bool("withholdingTaxEnabled"),
            "joinedAt", st.fmt(r.get("joinedAt")), "createdAt", st.fmt(r.get("joinedAt")),
            "startedDutyAt", st.fmt(r.get("startedDutyAt")), "rank", r.str("rank"),
            "vehicleType", r.str("vehicleType"), "vehicleNumber", r.str("vehicleNumber"),
            "currentOrdersCount", current.size(), "limitOrderCount", r.lng("limitOrderCount"),
            "hasLimitOrderCountPolicy", r.lng("limitOrderCount") != null, "foreigner", false,
            "identificationNumberRequested", false, "operatingRegionIds", new ArrayList<>(),
            "hasCreditCardDongle", true, "versionCode", null);
        Obj loc = r.obj("lastLocation");
        if (loc != null) {
            a.put("agentLocation", Obj.of("latitude", loc.dbl("latitude", 0), "longitude", loc.dbl("longitude", 0),
                "collectedAt", st.fmt(loc.get("at")), "expired", st.now() - st.time(loc.get("at")) > 10 * 60_000));
        }
        return a;
    }

    Obj nameCertification(Obj cert) {
        return cert == null ? null : Obj.of("id", cert.lng("id"), "certName", cert.str("certName"), "certId", cert.str("certId"),
            "dateOfBirth", st.fmt(cert.get("dateOfBirth")));
    }

    Obj location(Obj place) {
        if (place == null) return null;
        return Obj.of("address", place.get("address"), "companyName", place.str("companyName"),
            "contact", contact(place.str("name"), place.str("phone")), "departmentName", null);
    }

    Obj order(Obj o) {
        double extra = 0;
        List<Obj> items = new ArrayList<>();
        for (Obj c : o.<Obj>list("extraCharges")) {
            extra += c.dbl("amount", 0);
            items.add(Obj.of("title", c.str("title"), "charge", money(c.dbl("amount", 0))));
        }
        Obj rider = st.riders.get(o.lng("riderId"));
        Obj p = st.partners.get(o.lng("partnerId"));
        Long lastUpdate = null;
        for (Obj u : o.<Obj>list("updates")) lastUpdate = Math.max(lastUpdate == null ? 0 : lastUpdate, st.time(u.get("updatedAt")));
        Obj adjustment = o.obj("lastPickupAdjustment");
        return Obj.of(
            "id", o.lng("id"), "orderNumber", o.str("orderNumber"), "status", o.str("status"),
            "origin", location(o.obj("origin")), "dest", location(o.obj("dest")),
            "distOriginToDest", o.dbl("distanceKm", 0),
            "billingAmount", money(o.dbl("billingAmount", 0)), "billingAmountPayMethod", o.str("billingAmountPayMethod"),
            "billingAmountPayTime", o.dbl("billingAmount", 0) > 0 ? "AT_DESTINATION" : "NOT_REQUIRED",
            "agentFee", money(o.dbl("agentFee", 0)), "baseCharge", money(o.dbl("agentFee", 0)),
            "extraCharge", money(extra), "extraChargeItems", items, "expenseFee", money(o.dbl("expenseFee", 0)),
            "clientCharge", money(o.dbl("agentFee", 0) + extra), "notes", o.str("notes"),
            "applicantOrderNumber", o.str("applicantOrderNumber"), "applicantDeliveryNumber", o.str("applicantDeliveryNumber"),
            "monitoringPartnerId", o.lng("partnerId"), "monitoringPartnerName", p == null ? null : p.str("name"),
            "managementPartnerId", o.lng("partnerId"), "managementPartnerName", p == null ? null : p.str("name"),
            "createdAt", st.fmt(o.get("submittedAt")), "submittedAt", st.fmt(o.get("submittedAt")),
            "updatedAt", st.fmt(o.containsKey("updatedAt") ? o.get("updatedAt") : o.get("submittedAt")),
            "assignedAt", st.fmt(o.get("assignedAt")), "pickedUpAt", st.fmt(o.get("pickedUpAt")),
            "deliveredAt", st.fmt(o.get("deliveredAt")), "canceledAt", st.fmt(o.get("canceledAt")),
            "expectedAt", st.fmt(o.get("expectedAt")), "initialRequestedPickupAt", st.fmt(o.get("requestedPickupAt")),
            "pickupAvailableAt", st.fmt(o.get("pickupAvailableAt")),
            "pickupAdjustmentAllowed", "ASSIGNED".equals(o.str("status")) && adjustment == null,
            "lastPickupAdjustment", adjustment == null ? null : Obj.of("requestedPickupAt", st.fmt(adjustment.get("requestedPickupAt")),
                "createdAt", st.fmt(adjustment.get("createdAt")), "applicantType", adjustment.str("applicantType")),
            "assignedAgent", rider == null ? null : Obj.of("id", rider.lng("id"), "name", rider.str("name"),
                "agentNumber", rider.str("agentNumber"), "partnerId", rider.lng("partnerId"),
                "partnerName", partner(rider.lng("partnerId")) == null ? "" : partner(rider.lng("partnerId")).str("partnerName"),
                "contact", contact(rider.str("name"), rider.str("phone"))),
            "paymentFinished", paymentFinished(o), "hasPaymentHistory", !o.<Obj>list("payments").isEmpty(),
            "paymentRelayType", "VAN", "agentPurchasePermit", false, "tphoneSupport", false,
            "enforcedAssignmentStatus", "NONE", "enforcedAssignmentBySystem", false,
            "lastConfirmRequiredUpdateTime", st.fmt(lastUpdate), "destInfoExpired", o.get("deliveredAt") != null
                && st.now() - st.time(o.get("deliveredAt")) > 3 * 3_600_000L,
            "identicalAddress", true, "returnRequested", false,
            "storeBizNo", o.str("storeBizNo"), "storeSerialNo", o.str("storeSerialNo"),
            "storeDownloadPassword", o.str("storeDownloadPassword"));
    }

    /** Prepaid orders, and orders whose approved payments cover the billing amount. */
    boolean paymentFinished(Obj o) {
        if ("PREPAID".equals(o.str("billingAmountPayMethod"))) return true;
        double paid = 0;
        for (Obj pay : o.<Obj>list("payments")) if ("APPROVED".equals(pay.str("paymentStatus"))) paid += pay.dbl("amount", 0);
        return paid >= o.dbl("billingAmount", 0);
    }

    Obj payment(Obj pay) {
        Obj card = pay.obj("card");
        Obj receipt = pay.obj("cashReceipt");
        return Obj.of("id", pay.lng("id"), "payMethod", pay.str("payMethod"), "paymentStatus", pay.str("paymentStatus"),
            "value", money(pay.dbl("amount", 0)), "notes", pay.str("notes"), "createdAt", st.fmt(pay.get("createdAt")),
            "canceledAt", st.fmt(pay.get("canceledAt")),
            "creditCardApprovalInfo", card == null ? null : Obj.of("paymentRelayType", "VAN",
                "approvalNumber", card.str("approvalNo"), "approvalDate", st.fmt(card.get("approvalAt")),
                "cardCompany", card.str("cardCompany"), "cardNumber", card.str("cardNo")),
            "cashReceiptInfo", receipt == null ? null : Obj.of("paymentRelayType", "VAN",
                "approvalNumber", receipt.str("approvalNo"), "approvalDate", st.fmt(receipt.get("approvalAt"))));
    }

    Obj announcement(Obj a, Obj rider) {
        return Obj.of("id", a.lng("id"), "title", a.str("title"), "message", a.str("message"),
            "partnersOnly", a.bool("partnersOnly"), "read", State.strings(a.get("readBy")).contains(String.valueOf(rider.lng("id"))),
            "timestamp", st.fmt(a.get("timestamp")), "sender", Obj.of("id", 1L, "name", a.str("sender"), "username", "operator"));
    }

    Obj mcashEntry(Obj e) {
        return Obj.of("id", e.str("id"), "mainCategory", e.str("mainCategory"), "entryType", e.str("entryType"),
            "description", e.str("description"), "amount", money(e.dbl("amount", 0)),
            "withholdingTax", e.containsKey("withholdingTax") ? money(e.dbl("withholdingTax", 0)) : null,
            "referenceNumber", e.str("referenceNumber"), "status", e.str("status"),
            "applicantName", e.str("applicantName"), "correspondingName", e.str("correspondingName"),
            "requesterUsername", e.str("requesterUsername"), "createdAt", st.fmt(e.get("createdAt")));
    }

    Obj mcashScheduler(Obj s) {
        long installments = s.lng("installmentCount", 1);
        long executed = s.lng("executionCount", 0);
        double total = s.dbl("totalAmount", 0);
        return Obj.of("id", s.lng("id"), "adjustmentType", s.str("adjustmentType"), "schedulerStatus", s.str("status"),
            "name", s.str("name"), "mainCategory", s.str("mainCategory"), "subCategory", s.str("subCategory"),
            "description", s.str("description"), "totalAdjustmentAmount", money(total),
            "remainingAdjustmentAmount", money(total - total * executed / Math.max(1, installments)),
            "applicantName", s.str("applicantName"), "applicantType", "PARTNER", "applicantUserId", 1L,
            "correspondingName", s.str("correspondingName"), "correspondingType", "AGENT", "correspondingUserId", s.lng("riderId"),
            "installmentCount", installments, "executionCount", executed, "pendingCount", installments - executed,
            "startedAt", st.fmt(s.get("startedAt")), "weeklyInterval", s.str("weeklyInterval"), "monthlyInterval", s.str("monthlyInterval"),
            "firstExecutionDate", st.fmt(s.get("startedAt")), "nextExecutionDate", st.fmt(s.get("nextExecutionAt")),
            "lastExecutionDate", st.fmt(s.get("lastExecutionAt")), "createdByName", s.str("applicantName"), "memo", s.str("memo"));
    }

    Obj agreement(Obj a, Obj latest) {
        return Obj.of("id", a.lng("id"), "title", a.str("title"), "description", a.str("description"),
            "version", latest.str("version"), "content", latest.str("content"),
            "certificationRequired", a.bool("certificationRequired"), "agreementType", a.str("type"));
    }

    Obj driverLicense(Obj rider) {
        Obj d = rider.obj("driverLicense");
        if (d == null) return null;
        return Obj.of("agentId", rider.lng("id"), "name", rider.str("name"), "status", d.str("status"),
            "identificationNumber", d.str("identificationNumber"), "licenseNumber", d.str("licenseNumber"),
            "licenseTypes", d.get("licenseTypes"), "acfn", d.str("acfn"), "issuedAt", st.fmt(d.get("issuedAt")),
            "expiredAt", st.fmt(d.get("expiredAt")), "imageUrl", d.str("imageUrl"));
    }
}
