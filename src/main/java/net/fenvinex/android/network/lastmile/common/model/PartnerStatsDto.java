/*
 * Carries one partner's aggregated figures as a mutable bean that Moshi binds to JSON by the @Json
 * key on each public field: MoneyDto totals, a completed-delivery count and a list of
 * OrderFeeStatusDto entries. All fields start null, so any total the payload omits reads back as
 * null, not zero. equals and hashCode are inherited from Object, so two instances are equal only
 * when they are the same object and cannot be matched by content in sets or maps.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;
import java.util.List;

import com.squareup.moshi.Json;

/**
 * Java serialization writes the list and each OrderFeeStatusDto in it along with the MoneyDto
 * fields, so all of those types must be Serializable too.
 */
public class PartnerStatsDto implements Serializable {
    @Json(name = "mcashAmount")
    public MoneyDto mcashAmount = null;

    @Json(name = "partnerId")
    public Long partnerId = null;

    @Json(name = "partnerName")
    public String partnerName = null;

    /**
     * Holds whatever List the deserializer or setter supplied, and is null when the key is absent,
     * which is distinct from an empty list. getOrderFeeStatuses returns this same reference, so a
     * caller that adds or removes entries changes this object.
     */
    @Json(name = "orderFeeStatuses")
    public List<OrderFeeStatusDto> orderFeeStatuses = null;

    @Json(name = "totalAgentFee")
    public MoneyDto totalAgentFee = null;

    /**
     * A boxed Integer, so null means no count was sent; unboxing it to int throws
     * NullPointerException.
     */
    @Json(name = "totalCompleteCount")
    public Integer totalCompleteCount = null;

    @Json(name = "totalManagementFee")
    public MoneyDto totalManagementFee = null;

    @Json(name = "totalMonitoringFee")
    public MoneyDto totalMonitoringFee = null;

    @Json(name = "totalProfit")
    public MoneyDto totalProfit = null;

    @Json(name = "totalSalesFee")
    public MoneyDto totalSalesFee = null;

    @Json(name = "totalWithdrawal")
    public MoneyDto totalWithdrawal = null;

    /**
     * Declared last among the fields, yet toString prints it right after orderFeeStatuses,
     * following where its accessors sit rather than the field order.
     */
    @Json(name = "totalAccountingAmount")
    public MoneyDto totalAccountingAmount = null;


    /**
     * 대행기사에 대한 mcash 금액
     */
    public MoneyDto getMcashAmount() {
        return mcashAmount;
    }
    public void setMcashAmount(MoneyDto mcashAmount) {
        this.mcashAmount = mcashAmount;
    }

    /**
     * 대행기사 id
     */
    public Long getPartnerId() {
        return partnerId;
    }
    public void setPartnerId(Long partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * 대행 기사 이름
     */
    public String getPartnerName() {
        return partnerName;
    }
    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    /**
     * 수수료 항목 별 집계 정보
     */
    public List<OrderFeeStatusDto> getOrderFeeStatuses() {
        return orderFeeStatuses;
    }

    public void setOrderFeeStatuses(List<OrderFeeStatusDto> orderFeeStatuses) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // through this object.
        this.orderFeeStatuses = orderFeeStatuses;
    }

    /**
     * 대행 정산 금액
     */
    public MoneyDto getTotalAccountingAmount() {
        return totalAccountingAmount;
    }

    public void setTotalAccountingAmount(MoneyDto totalAccountingAmount) {
        this.totalAccountingAmount = totalAccountingAmount;
    }

    public MoneyDto getTotalAgentFee() {
        return totalAgentFee;
    }

    public void setTotalAgentFee(MoneyDto totalAgentFee) {
        this.totalAgentFee = totalAgentFee;
    }

    /**
     * 배송 완료 건수
     */
    public Integer getTotalCompleteCount() {
        return totalCompleteCount;
    }

    public void setTotalCompleteCount(Integer totalCompleteCount) {
        this.totalCompleteCount = totalCompleteCount;
    }

    /**
     * 콜 관리비
     */
    public MoneyDto getTotalManagementFee() {
        return totalManagementFee;
    }

    public void setTotalManagementFee(MoneyDto totalManagementFee) {
        this.totalManagementFee = totalManagementFee;
    }

    public MoneyDto getTotalMonitoringFee() {
        return totalMonitoringFee;
    }

    public void setTotalMonitoringFee(MoneyDto totalMonitoringFee) {
        this.totalMonitoringFee = totalMonitoringFee;
    }

    /**
     * 총 손익
     */
    public MoneyDto getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(MoneyDto totalProfit) {
        this.totalProfit = totalProfit;
    }

    /**
     * 판매 수익금
     */
    public MoneyDto getTotalSalesFee() {
        return totalSalesFee;
    }

    public void setTotalSalesFee(MoneyDto totalSalesFee) {
        this.totalSalesFee = totalSalesFee;
    }

    public MoneyDto getTotalWithdrawal() {
        return totalWithdrawal;
    }

    public void setTotalWithdrawal(MoneyDto totalWithdrawal) {
        this.totalWithdrawal = totalWithdrawal;
    }


    @Override
    public String toString()  {
        // Produces a multi-line block with one two-space-indented "name: value" pair per line,
        // each ending in a newline. Nested values use their own toString, null prints as null,
        // and, unlike PartnerDto, String values are not quoted.
        StringBuilder sb = new StringBuilder();
        sb.append("class PartnerStatsDto {\n");

        sb.append("  mcashAmount: ").append(mcashAmount).append("\n");
        sb.append("  partnerId: ").append(partnerId).append("\n");
        sb.append("  partnerName: ").append(partnerName).append("\n");
        sb.append("  orderFeeStatuses: ").append(orderFeeStatuses).append("\n");
        sb.append("  totalAccountingAmount: ").append(totalAccountingAmount).append("\n");
        sb.append("  totalAgentFee: ").append(totalAgentFee).append("\n");
        sb.append("  totalCompleteCount: ").append(totalCompleteCount).append("\n");
        sb.append("  totalManagementFee: ").append(totalManagementFee).append("\n");
        sb.append("  totalMonitoringFee: ").append(totalMonitoringFee).append("\n");
        sb.append("  totalProfit: ").append(totalProfit).append("\n");
        sb.append("  totalSalesFee: ").append(totalSalesFee).append("\n");
        sb.append("  totalWithdrawal: ").append(totalWithdrawal).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
