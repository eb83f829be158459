/*
 * Describes one operator record decoded from JSON by Moshi. It nests address, bank account,
 * contact, partner and user objects alongside dates, status values and a numeric id. Unlike the
 * transaction and money types, it is Serializable but not Parcelable. equals, hashCode and
 * toString cover all fourteen fields, and they delegate to the nested objects' own
 * implementations. Lombok supplies accessors for every field except isCertificated, which has
 * hand-written ones.
 */
package net.fenvinex.android.network.lastmile.common.model;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * No other constructor is declared, so Lombok's generated no-argument constructor is the only way
 * to build an instance.
 */
@NoArgsConstructor
public class OperatorDto implements Serializable {

    /**
     * 매장관리자 주소
     **/
    @Json(name = "address")
    @Getter@Setter
    public AddressDto address = null;

    /**
     * 매장관리자 계좌
     **/
    @Json(name = "bankAccount")
    @Getter@Setter
    public BankAccountDto bankAccount = null;

    /**
     * 매장관리자 연락처
     **/
    @Json(name = "contact")
    @Getter@Setter
    public ContactDto contact = null;

    /**
     * 매장관리자 등록일
     **/
    @Json(name = "createdAt")
    @Getter@Setter
    public Date createdAt = null;

    /**
     * 매장관리자 탈퇴일
     **/
    @Json(name = "deletedAt")
    @Getter@Setter
    public Date deletedAt = null;

    /**
     * 고용형태
     **/

    @Json(name = "employmentStatus")
    @Getter@Setter
    public EmploymentStatusDto employmentStatus = null;

    /**
     * 매장관리자 PK
     **/
    @Json(name = "id")
    @Getter@Setter
    public Long id = null;

    /**
     * 고용시작일
     **/
    @Json(name = "joinedAt")
    @Getter@Setter
    public Date joinedAt = null;

    /**
     * Mcash 관리자 등록 상태
     **/

    @Json(name = "mcashManagementStatus")
    @Getter@Setter
    public McashManagementStatusDto mcashManagementStatus = null;

    /**
     * 매장관리자 사번
     **/
    @Json(name = "operatorNumber")
    @Getter@Setter
    public String operatorNumber = null;

    /**
     * 매장관리자 소속 제휴사
     **/
    @Json(name = "partner")
    @Getter@Setter
    public PartnerDto partner = null;

    /**
     * 매장관리자 퇴직일
     **/
    @Json(name = "retiredAt")
    @Getter@Setter
    public Date retiredAt = null;

    /**
     * 매장관리자 사용자
     **/
    @Json(name = "user")
    @Getter@Setter
    public UserDto user = null;

    /**
     * 등기우편 본인확인
     **/
    @Json(name = "isCertificated")
    public Boolean isCertificated = null;

    /**
     * Returns the boxed value unchanged, so null still means the flag was absent rather than
     * false.
     */
    public Boolean getCertificated() {
        return isCertificated;
    }

    /**
     * Stores the value as given, including null.
     */
    public void setCertificated(Boolean isCertificated) {
        this.isCertificated = isCertificated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (o == null || OperatorDto.class != o.getClass()) {
            return false;
        }
        OperatorDto other = (OperatorDto) o;
        // The boxed id goes through Objects.equals because == on two Long objects compares
        // references; employmentStatus and mcashManagementStatus are compared with ==.
        return Objects.equals(address, other.address)
                && Objects.equals(bankAccount, other.bankAccount)
                && Objects.equals(contact, other.contact)
                && Objects.equals(createdAt, other.createdAt)
                && Objects.equals(deletedAt, other.deletedAt)
                && employmentStatus == other.employmentStatus
                && Objects.equals(id, other.id)
                && Objects.equals(joinedAt, other.joinedAt)
                && mcashManagementStatus == other.mcashManagementStatus
                && Objects.equals(operatorNumber, other.operatorNumber)
                && Objects.equals(partner, other.partner)
                && Objects.equals(retiredAt, other.retiredAt)
                && Objects.equals(user, other.user)
                && Objects.equals(isCertificated, other.isCertificated);
    }

    @Override
    public int hashCode() {
        // The 31-multiplier fold covers the same fields in the same order as equals. For example,
        // with every field null except isCertificated = TRUE, the running result stays 0 until the
        // last step, which adds Boolean.TRUE.hashCode(), 1231.
        int result = address != null ? address.hashCode() : 0;
        result = 31 * result + (bankAccount != null ? bankAccount.hashCode() : 0);
        result = 31 * result + (contact != null ? contact.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (deletedAt != null ? deletedAt.hashCode() : 0);
        result = 31 * result + (employmentStatus != null ? employmentStatus.hashCode() : 0);
        // Long.hashCode folds the high and low 32 bits together, so a small id such as 5
        // contributes 5.
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (joinedAt != null ? joinedAt.hashCode() : 0);
        result = 31 * result + (mcashManagementStatus != null ? mcashManagementStatus.hashCode() : 0);
        result = 31 * result + (operatorNumber != null ? operatorNumber.hashCode() : 0);
        result = 31 * result + (partner != null ? partner.hashCode() : 0);
        result = 31 * result + (retiredAt != null ? retiredAt.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (isCertificated != null ? isCertificated.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The nested objects print through their own toString; only operatorNumber is wrapped in
        // quotes.
        return "OperatorDto{address=" + address
                + ", bankAccount=" + bankAccount
                + ", contact=" + contact
                + ", createdAt=" + createdAt
                + ", deletedAt=" + deletedAt
                + ", employmentStatus=" + employmentStatus
                + ", id=" + id
                + ", joinedAt=" + joinedAt
                + ", mcashManagementStatus=" + mcashManagementStatus
                + ", operatorNumber='" + operatorNumber + '\''
                + ", partner=" + partner
                + ", retiredAt=" + retiredAt
                + ", user=" + user
                + ", isCertificated=" + isCertificated
                + '}';
    }
}
