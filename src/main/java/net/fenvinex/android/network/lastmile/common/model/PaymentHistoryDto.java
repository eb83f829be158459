/*
 * Represents one payment record as a mutable bean that Moshi binds to JSON by each field's @Json
 * key: amount, method, status, timestamps, and optional card-approval and cash-receipt details.
 * Every field starts null, so a payment with no cancellation or no card details leaves those
 * fields null. equals, hashCode and toString each visit all nine fields in declaration order, so a
 * new field must be added to all three to count in comparison, hashing and output.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;
import java.util.Date;

import com.squareup.moshi.Json;

/**
 * Java serialization also writes the referenced approval, receipt, method, status and money
 * objects, so each of those types must be Serializable. No serialVersionUID is declared, so
 * changing the fields invalidates earlier serialized copies.
 */
public class PaymentHistoryDto implements Serializable {
    /**
     * Null when the payload carries no cancellation time. Nothing here ties it to paymentStatus;
     * the two are stored independently.
     */
    @Json(name = "canceledAt")
    public Date canceledAt = null;

    @Json(name = "createdAt")
    public Date createdAt = null;

    @Json(name = "creditCardApprovalInfo")
    public CreditCardApprovalInfoDto creditCardApprovalInfo = null;

    @Json(name = "cashReceiptInfo")
    public CashReceiptInfoDto cashReceiptInfo = null;

    @Json(name = "id")
    public Long id = null;

    @Json(name = "notes")
    public String notes = null;

    @Json(name = "payMethod")
    public PayMethodDto payMethod = null;

    @Json(name = "paymentStatus")
    public PaymentStatusDto paymentStatus = null;

    @Json(name = "value")
    public MoneyDto value = null;

    /**
     * 취소일시
     */
    public Date getCanceledAt() {
        return canceledAt;
    }
    public void setCanceledAt(Date canceledAt) {
        this.canceledAt = canceledAt;
    }

    /**
     * 결제일시
     */
    public Date getCreatedAt() {
        return createdAt;
    }
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 카드 결제 이력
     */
    public CreditCardApprovalInfoDto getCreditCardApprovalInfo() {
        return creditCardApprovalInfo;
    }
    public void setCreditCardApprovalInfo(CreditCardApprovalInfoDto creditCardApprovalInfo) {
        this.creditCardApprovalInfo = creditCardApprovalInfo;
    }

    /**
     * 현금영수증 발행 이력
     */
    public CashReceiptInfoDto getCashReceiptInfo() {
        return cashReceiptInfo;
    }
    public void setCashReceiptInfo(CashReceiptInfoDto cashReceiptInfo) {
        this.cashReceiptInfo = cashReceiptInfo;
    }

    /**
     * 결제 고유번호
     */
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 메모 정보
     */
    public String getNotes() {
        return notes;
    }
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * 결제 수단
     */
    public PayMethodDto getPayMethod() {
        return payMethod;
    }
    public void setPayMethod(PayMethodDto payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * 결제 상태
     */
    public PaymentStatusDto getPaymentStatus() {
        return paymentStatus;
    }
    public void setPaymentStatus(PaymentStatusDto paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * 결제 금액
     */
    public MoneyDto getValue() {
        return value;
    }
    public void setValue(MoneyDto value) {
        this.value = value;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a PaymentHistoryDto.
        if (null == o || PaymentHistoryDto.class != o.getClass()) {
            return false;
        }

        PaymentHistoryDto that = (PaymentHistoryDto) o;
        // Each check treats two nulls as equal and null against non-null as different. The first
        // mismatching field returns false without checking the rest.
        if (null != canceledAt ? !canceledAt.equals(that.canceledAt) : null != that.canceledAt) {
            return false;
        }
        if (null != createdAt ? !createdAt.equals(that.createdAt) : null != that.createdAt) {
            return false;
        }
        if (null != creditCardApprovalInfo ? !creditCardApprovalInfo.equals(that.creditCardApprovalInfo) : null != that.creditCardApprovalInfo) {
            return false;
        }
        if (null != cashReceiptInfo ? !cashReceiptInfo.equals(that.cashReceiptInfo) : null != that.cashReceiptInfo) {
            return false;
        }
        if (null != id ? !id.equals(that.id) : null != that.id) {
            return false;
        }
        if (null != notes ? !notes.equals(that.notes) : null != that.notes) {
            return false;
        }
        // Both are compared with != by reference, so they match only when the two instances hold
        // the same objects or both hold null; the other fields use equals.
        if (payMethod != that.payMethod) {
            return false;
        }
        if (paymentStatus != that.paymentStatus) {
            return false;
        }
        // value is checked last and its null-safe result is returned directly.
        return null != value ? value.equals(that.value) : null == that.value;
    }

    @Override
    public int hashCode() {
        // Uses result = 31 * result + h over the nine fields in order, with 0 for null. If only
        // value is set with hash h, the result is just h, because no field follows it. If only
        // canceledAt is set, h is multiplied by 31 once for each of the eight later fields, giving
        // h * 31^8 with int overflow wrapping.
        int result = (null != canceledAt ? canceledAt.hashCode() : 0);
        result = 31 * result + (null != createdAt ? createdAt.hashCode() : 0);
        result = 31 * result + (null != creditCardApprovalInfo ? creditCardApprovalInfo.hashCode() : 0);
        result = 31 * result + (null != cashReceiptInfo ? cashReceiptInfo.hashCode() : 0);
        result = 31 * result + (null != id ? id.hashCode() : 0);
        result = 31 * result + (null != notes ? notes.hashCode() : 0);
        result = 31 * result + (null != payMethod ? payMethod.hashCode() : 0);
        result = 31 * result + (null != paymentStatus ? paymentStatus.hashCode() : 0);
        result = 31 * result + (null != value ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()  {
        // Builds one line in declaration order. Only notes is wrapped in single quotes, so a null
        // note prints as 'null'.
        StringBuilder sb = new StringBuilder();
        sb.append("PaymentHistoryDto{");
        sb.append("canceledAt=").append(canceledAt);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", creditCardApprovalInfo=").append(creditCardApprovalInfo);
        sb.append(", cashReceiptInfo=").append(cashReceiptInfo);
        sb.append(", id=").append(id);
        sb.append(", notes='").append(notes).append('\'');
        sb.append(", payMethod=").append(payMethod);
        sb.append(", paymentStatus=").append(paymentStatus);
        sb.append(", value=").append(value);
        sb.append('}');
        return sb.toString();
    }

}
