/*
 * Holds an agent's summary figures as decoded by Moshi: order counts, a travelled distance, a list
 * of fee statuses and a set of money totals, with each public field bound to its @Json key. Values
 * arrive through decoding, the public fields or setters, though totalWithholdingTax and
 * totalPostAdjustmentAmount have only getters. equals, hashCode and toString each walk all sixteen
 * fields in one fixed order, so any field added must go into all three to keep equal objects
 * hashing alike.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;
import java.util.List;

import com.squareup.moshi.Json;

/**
 * Agent stats DTO
 *
 */
public class AgentStatsDto implements Serializable
{

    /**
     * Every field starts null, so a key missing from the JSON leaves null rather than 0, an empty
     * list or a zero amount.
     */
    @Json(name = "agent")
    public AgentDto agent = null;

    @Json(name = "completedOrderCount")
    public Integer completedOrderCount = null;

    @Json(name = "currentOrderCount")
    public Integer currentOrderCount = null;

    /**
     * Money values are held as MoneyDto objects, so comparing and hashing them depends on
     * MoneyDto's own equals and hashCode.
     */
    @Json(name = "mcashAmount")
    public MoneyDto mcashAmount = null;

    @Json(name = "mcashSendPendingAmount")
    public MoneyDto mcashSendPendingAmount = null;

    @Json(name = "mcashSendPendingCount")
    public Integer mcashSendPendingCount = null;

    /**
     * List equality goes element by element in order, so the same fee statuses in a different
     * order make two stats objects unequal.
     */
    @Json(name = "orderFeeStatuses")
    public List<OrderFeeStatusDto> orderFeeStatuses = null;

    @Json(name = "totalCardCreditTransfer")
    public MoneyDto totalCardCreditTransfer = null;

    @Json(name = "totalCash")
    public MoneyDto totalCash = null;

    /**
     * This is a boxed Double, and equals here uses Double.equals. That counts two NaN values as
     * equal but treats 0.0 and -0.0 as different.
     */
    @Json(name = "totalDistance")
    public Double totalDistance = null;

    @Json(name = "totalOrderCount")
    public Integer totalOrderCount = null;


    /**
     * This field has no initializer, unlike the fields above, but an object field defaults to
     * null, so it behaves the same.
     */
    @Json(name = "totalProfit")
    public MoneyDto totalProfit;

    @Json(name = "totalReceiveCashTransfer")
    public MoneyDto totalReceiveCashTransfer = null;

    /**
     * Binding uses the annotation's key totalWithdrawl. Renaming the field leaves decoding intact,
     * but the key must match the JSON key exactly.
     */
    @Json(name = "totalWithdrawl")
    public MoneyDto totalWithdrawl = null;

    /**
     * This field has a getter but no setter, so it changes only through decoding or by assigning
     * the public field.
     */
    @Json(name = "totalWithholdingTax")
    public MoneyDto totalWithholdingTax;


    @Json(name = "totalPostAdjustmentAmount")
    public MoneyDto totalPostAdjustmentAmount;

    /**
     * Get agent
     * @return agent
     **/
    public AgentDto getAgent()
    {
        return agent;
    }

    /**
     * Setters store the given reference as is with no null check, so passing null is accepted and
     * clears the field.
     */
    public void setAgent(AgentDto agent)
    {
        this.agent = agent;
    }

    /**
     * Get completedOrderCount
     * @return completedOrderCount
     **/
    public Integer getCompletedOrderCount()
    {
        return completedOrderCount;
    }

    public void setCompletedOrderCount(Integer completedOrderCount)
    {
        this.completedOrderCount = completedOrderCount;
    }

    /**
     * Get currentOrderCount
     * @return currentOrderCount
     **/
    public Integer getCurrentOrderCount()
    {
        return currentOrderCount;
    }

    public void setCurrentOrderCount(Integer currentOrderCount)
    {
        this.currentOrderCount = currentOrderCount;
    }

    /**
     * Get mcashAmount
     * @return mcashAmount
     **/
    public MoneyDto getMcashAmount()
    {
        return mcashAmount;
    }

    public void setMcashAmount(MoneyDto mcashAmount)
    {
        this.mcashAmount = mcashAmount;
    }

    /**
     * Get mcashSendPendingAmount
     * @return mcashSendPendingAmount
     **/
    public MoneyDto getMcashSendPendingAmount()
    {
        return mcashSendPendingAmount;
    }

    public void setMcashSendPendingAmount(MoneyDto mcashSendPendingAmount)
    {
        this.mcashSendPendingAmount = mcashSendPendingAmount;
    }

    /**
     * Get mcashSendPendingCount
     * @return mcashSendPendingCount
     **/
    public Integer getMcashSendPendingCount()
    {
        return mcashSendPendingCount;
    }

    public void setMcashSendPendingCount(Integer mcashSendPendingCount)
    {
        this.mcashSendPendingCount = mcashSendPendingCount;
    }

    /**
     * Get orderFeeStatuses
     * @return orderFeeStatuses
     **/
    public List<OrderFeeStatusDto> getOrderFeeStatuses()
    {
        // Returns the stored list itself, so changes made through it alter this object's equals
        // and hashCode results.
        return orderFeeStatuses;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up here.
     */
    public void setOrderFeeStatuses(List<OrderFeeStatusDto> orderFeeStatuses)
    {
        this.orderFeeStatuses = orderFeeStatuses;
    }

    /**
     * Get totalCardCreditTransfer
     * @return totalCardCreditTransfer
     **/
    public MoneyDto getTotalCardCreditTransfer()
    {
        return totalCardCreditTransfer;
    }

    public void setTotalCardCreditTransfer(MoneyDto totalCardCreditTransfer)
    {
        this.totalCardCreditTransfer = totalCardCreditTransfer;
    }

    /**
     * Get totalCash
     * @return totalCash
     **/
    public MoneyDto getTotalCash()
    {
        return totalCash;
    }

    public void setTotalCash(MoneyDto totalCash)
    {
        this.totalCash = totalCash;
    }

    /**
     * Get totalDistance
     * @return totalDistance
     **/
    public Double getTotalDistance()
    {
        return totalDistance;
    }

    public void setTotalDistance(Double totalDistance)
    {
        this.totalDistance = totalDistance;
    }

    /**
     * Get totalOrderCount
     * @return totalOrderCount
     **/
    public Integer getTotalOrderCount()
    {
        return totalOrderCount;
    }

    public void setTotalOrderCount(Integer totalOrderCount)
    {
        this.totalOrderCount = totalOrderCount;
    }

    /**
     * Get totalProfit
     *
     * @return totalProfit
     */
    public MoneyDto getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(MoneyDto totalProfit) {
        this.totalProfit = totalProfit;
    }

    /**
     * Get totalReceiveCashTransfer
     * @return totalReceiveCashTransfer
     **/
    public MoneyDto getTotalReceiveCashTransfer()
    {
        return totalReceiveCashTransfer;
    }

    public void setTotalReceiveCashTransfer(MoneyDto totalReceiveCashTransfer)
    {
        this.totalReceiveCashTransfer = totalReceiveCashTransfer;
    }

    /**
     * Get totalWithdrawl
     * @return totalWithdrawl
     **/
    public MoneyDto getTotalWithdrawl()
    {
        return totalWithdrawl;
    }

    public void setTotalWithdrawl(MoneyDto totalWithdrawl)
    {
        this.totalWithdrawl = totalWithdrawl;
    }

    public MoneyDto getTotalWithholdingTax() {
        return totalWithholdingTax;
    }

    /**
     * Like totalWithholdingTax, this value has no setter and is written only by decoding or direct
     * field access.
     */
    public MoneyDto getTotalPostAdjustmentAmount() {
        return totalPostAdjustmentAmount;
    }

    @Override
    public boolean equals(Object o)
    {
        // The identity check returns early without touching any fields. The getClass check below
        // keeps subclass instances from matching.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AgentStatsDto that = (AgentStatsDto) o;
        // Each clause is a negated null-safe test: it is true when both sides are null or equal,
        // and the && chain stops at the first mismatch. For example, two objects that differ only
        // in totalDistance, 0.0 against -0.0, are unequal through Double.equals.
        return !(agent != null ? !agent.equals(that.agent) : that.agent != null) &&
                !(completedOrderCount != null ? !completedOrderCount.equals(that.completedOrderCount) : that.completedOrderCount != null) &&
                !(currentOrderCount != null ? !currentOrderCount.equals(that.currentOrderCount) : that.currentOrderCount != null) &&
                !(mcashAmount != null ? !mcashAmount.equals(that.mcashAmount) : that.mcashAmount != null) &&
                !(mcashSendPendingAmount != null ? !mcashSendPendingAmount.equals(that.mcashSendPendingAmount) : that.mcashSendPendingAmount != null) &&
                !(mcashSendPendingCount != null ? !mcashSendPendingCount.equals(that.mcashSendPendingCount) : that.mcashSendPendingCount != null) &&
                !(orderFeeStatuses != null ? !orderFeeStatuses.equals(that.orderFeeStatuses) : that.orderFeeStatuses != null) &&
                !(totalCardCreditTransfer != null ? !totalCardCreditTransfer.equals(that.totalCardCreditTransfer) : that.totalCardCreditTransfer != null) &&
                !(totalCash != null ? !totalCash.equals(that.totalCash) : that.totalCash != null) &&
                !(totalDistance != null ? !totalDistance.equals(that.totalDistance) : that.totalDistance != null) &&
                !(totalOrderCount != null ? !totalOrderCount.equals(that.totalOrderCount) : that.totalOrderCount != null) &&
                !(totalProfit != null ? !totalProfit.equals(that.totalProfit) : that.totalProfit != null) &&
                !(totalReceiveCashTransfer != null ? !totalReceiveCashTransfer.equals(that.totalReceiveCashTransfer) : that.totalReceiveCashTransfer != null) &&
                !(totalWithdrawl != null ? !totalWithdrawl.equals(that.totalWithdrawl) : that.totalWithdrawl != null) &&
                !(totalWithholdingTax != null ? !totalWithholdingTax.equals(that.totalWithholdingTax) : that.totalWithholdingTax != null) &&
                !(totalPostAdjustmentAmount != null ? !totalPostAdjustmentAmount.equals(that.totalPostAdjustmentAmount) : that.totalPostAdjustmentAmount != null);
    }

    @Override
    public int hashCode()
    {
        // Folds each field's hash into result with multiplier 31 in the same order as equals, with
        // null counting as 0. With only totalOrderCount set to 3, result stays 0 up to that field
        // and becomes 3 there. The five later steps each multiply by 31, giving 3 × 28629151 =
        // 85887453.
        int result = agent != null ? agent.hashCode() : 0;
        result = 31 * result + (completedOrderCount != null ? completedOrderCount.hashCode() : 0);
        result = 31 * result + (currentOrderCount != null ? currentOrderCount.hashCode() : 0);
        result = 31 * result + (mcashAmount != null ? mcashAmount.hashCode() : 0);
        result = 31 * result + (mcashSendPendingAmount != null ? mcashSendPendingAmount.hashCode() : 0);
        result = 31 * result + (mcashSendPendingCount != null ? mcashSendPendingCount.hashCode() : 0);
        result = 31 * result + (orderFeeStatuses != null ? orderFeeStatuses.hashCode() : 0);
        result = 31 * result + (totalCardCreditTransfer != null ? totalCardCreditTransfer.hashCode() : 0);
        result = 31 * result + (totalCash != null ? totalCash.hashCode() : 0);
        result = 31 * result + (totalDistance != null ? totalDistance.hashCode() : 0);
        result = 31 * result + (totalOrderCount != null ? totalOrderCount.hashCode() : 0);
        result = 31 * result + (totalProfit != null ? totalProfit.hashCode() : 0);
        result = 31 * result + (totalReceiveCashTransfer != null ? totalReceiveCashTransfer.hashCode() : 0);
        result = 31 * result + (totalWithdrawl != null ? totalWithdrawl.hashCode() : 0);
        result = 31 * result + (totalWithholdingTax != null ? totalWithholdingTax.hashCode() : 0);
        result = 31 * result + (totalPostAdjustmentAmount != null ? totalPostAdjustmentAmount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Lists every field, printing null ones as null, with nested DTOs and the list printed
        // through their own toString. No value is wrapped in quotes.
        return "AgentStatsDto{" +
                "agent=" + agent +
                ", completedOrderCount=" + completedOrderCount +
                ", currentOrderCount=" + currentOrderCount +
                ", mcashAmount=" + mcashAmount +
                ", mcashSendPendingAmount=" + mcashSendPendingAmount +
                ", mcashSendPendingCount=" + mcashSendPendingCount +
                ", orderFeeStatuses=" + orderFeeStatuses +
                ", totalCardCreditTransfer=" + totalCardCreditTransfer +
                ", totalCash=" + totalCash +
                ", totalDistance=" + totalDistance +
                ", totalOrderCount=" + totalOrderCount +
                ", totalProfit=" + totalProfit +
                ", totalReceiveCashTransfer=" + totalReceiveCashTransfer +
                ", totalWithdrawl=" + totalWithdrawl +
                ", totalWithholdingTax=" + totalWithholdingTax +
                ", totalPostAdjustmentAmount=" + totalPostAdjustmentAmount +
                '}';
    }
}
