/*
 * Holds one cash transaction as sent by the server: Moshi fills the public fields from JSON keys
 * named by @Json, and Lombok generates the getters and setters. Instances can also be passed
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a parcel carries no field names. Dates travel as epoch
 * milliseconds, with -1 reserved to mean null. equals, hashCode and toString each cover all eleven
 * fields.
 */
package net.fenvinex.android.network.lastmile.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

public class McashTransactionDto implements Serializable, Parcelable {

    /**
     * 거래에 사용된 금액
     **/
    @Json(name = "amount")
    @Getter
    @Setter
    public MoneyDto amount = null;

    /**
     * 거래 발생일시
     **/
    @Json(name = "timestamp")
    @Getter
    @Setter
    public Date timestamp = null;

    /**
     * 거래 타입
     **/

    @Json(name = "transactionType")
    @Getter
    @Setter
    public TransactionTypeDto transactionType = null;

    /**
     * 거래 완료일시
     **/
    @Json(name = "completedAt")
    @Getter
    @Setter
    public Date completedAt = null;

    /**
     * 거래 등록일시
     **/
    @Json(name = "createdAt")
    @Getter
    @Setter
    public Date createdAt = null;

    /**
     * 해당 거래의 최종 소유자 성명
     **/
    @Json(name = "descOwnerName")
    @Getter
    @Setter
    public String descOwnerName = null;

    /**
     * 대장 로그 관리용 설명
     **/
    @Json(name = "description")
    @Getter
    @Setter
    public String description = null;

    /**
     * 요청 전표 번호
     **/
    @Json(name = "orderNumber")
    @Getter
    @Setter
    public String orderNumber = null;

    /**
     * 파트너사 이름
     **/
    @Json(name = "partnerName")
    @Getter
    @Setter
    public String partnerName = null;

    /**
     * 해당 거래의 최초 소유자 성명
     **/
    @Json(name = "srcOwnerName")
    @Getter
    @Setter
    public String srcOwnerName = null;

    /**
     * 거래 상태
     **/

    @Json(name = "status")
    @Getter
    @Setter
    public McashTransactionStatusDto status = null;


    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading each field in the order
     * it was written; reordering either side makes every later read pick up the wrong bytes.
     */
    public McashTransactionDto(Parcel parcel) {
        // readValue needs a class loader to resolve the nested Parcelable, so the loader of the
        // expected type is passed.
        amount = (MoneyDto) parcel.readValue(MoneyDto.class.getClassLoader());
        long timestamp = parcel.readLong();
        // The -1 marker written for a null date is turned back into null; any other value, for
        // example 1700000000000, becomes a Date at that millisecond.
        this.timestamp = timestamp != -1 ? new Date(timestamp) : null;
        transactionType = (TransactionTypeDto) parcel.readValue(TransactionTypeDto.class.getClassLoader());
        long completedAt = parcel.readLong();
        this.completedAt = completedAt != -1 ? new Date(completedAt) : null;
        long createdAt = parcel.readLong();
        this.createdAt = createdAt != -1 ? new Date(createdAt) : null;
        descOwnerName = parcel.readString();
        description = parcel.readString();
        orderNumber = parcel.readString();
        partnerName = parcel.readString();
        srcOwnerName = parcel.readString();
        status = (McashTransactionStatusDto) parcel.readValue(McashTransactionStatusDto.class.getClassLoader());
    }

    /**
     * Returning 0 tells the Parcelable contract that the contents hold no file descriptors or
     * other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal to this one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || McashTransactionDto.class != o.getClass()) {
            return false;
        }
        McashTransactionDto other = (McashTransactionDto) o;
        // The nullable object fields are compared with Objects.equals, so two nulls are equal;
        // transactionType and status are compared by reference with ==.
        return Objects.equals(amount, other.amount)
                && Objects.equals(timestamp, other.timestamp)
                && transactionType == other.transactionType
                && Objects.equals(completedAt, other.completedAt)
                && Objects.equals(createdAt, other.createdAt)
                && Objects.equals(descOwnerName, other.descOwnerName)
                && Objects.equals(description, other.description)
                && Objects.equals(orderNumber, other.orderNumber)
                && Objects.equals(partnerName, other.partnerName)
                && Objects.equals(srcOwnerName, other.srcOwnerName)
                && status == other.status;
    }

    /**
     * Folds the same fields as equals, in the same order, with the usual multiplier 31; a null
     * field contributes 0, so an instance with every field null hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = amount != null ? amount.hashCode() : 0;
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (transactionType != null ? transactionType.hashCode() : 0);
        result = 31 * result + (completedAt != null ? completedAt.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (descOwnerName != null ? descOwnerName.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (orderNumber != null ? orderNumber.hashCode() : 0);
        result = 31 * result + (partnerName != null ? partnerName.hashCode() : 0);
        result = 31 * result + (srcOwnerName != null ? srcOwnerName.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "McashTransactionDto{amount=" + amount
                + ", timestamp=" + timestamp
                + ", transactionType=" + transactionType
                + ", completedAt=" + completedAt
                + ", createdAt=" + createdAt
                + ", descOwnerName='" + descOwnerName + '\''
                + ", description='" + description + '\''
                + ", orderNumber='" + orderNumber + '\''
                + ", partnerName='" + partnerName + '\''
                + ", srcOwnerName='" + srcOwnerName + '\''
                + ", status=" + status
                + '}';
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before the object, which lets readValue restore a null or
        // the right nested type.
        dest.writeValue(amount);
        // A null date is written as -1, because writeLong cannot carry a null.
        dest.writeLong(timestamp != null ? timestamp.getTime() : -1);
        dest.writeValue(transactionType);
        dest.writeLong(completedAt != null? completedAt.getTime() : -1);
        dest.writeLong(createdAt != null? createdAt.getTime() : -1);
        // writeString accepts null, and readString returns null for it, so the string fields need
        // no marker.
        dest.writeString(descOwnerName);
        dest.writeString(description);
        dest.writeString(orderNumber);
        dest.writeString(partnerName);
        dest.writeString(srcOwnerName);
        dest.writeValue(status);
    }

    /**
     * Android looks up this static field by name to create instances and arrays when it unparcels
     * this type.
     */
    public static final Creator<McashTransactionDto> CREATOR = new Creator<McashTransactionDto>() {
        @Override
        public McashTransactionDto createFromParcel(Parcel parcel) {
            return new McashTransactionDto(parcel);
        }

        @Override
        public McashTransactionDto[] newArray(int size) {
            return new McashTransactionDto[size];
        }
    };

}
