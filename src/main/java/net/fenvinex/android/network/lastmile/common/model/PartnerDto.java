/*
 * Holds one partner record as a mutable bean that Moshi reads from and writes to JSON, binding
 * each public field to the key named in its @Json annotation. Every field starts null, so a key
 * missing from the payload stays null and gets no default. The getters and setters read and write
 * those same fields. equals, hashCode and toString walk the fields in declaration order, so a new
 * field must be added to all three to count in comparison, hashing and logging.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;
import java.util.Date;

import com.squareup.moshi.Json;

/**
 * Java serialization of an instance also writes every non-null referenced DTO, so each of those
 * types must be Serializable too, or writeObject throws NotSerializableException. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming a field makes earlier serialized copies fail to load.
 */
public class PartnerDto implements Serializable {
    @Json(name = "address")
    public AddressDto address = null;

    @Json(name = "bankAccount")
    public BankAccountDto bankAccount = null;

    @Json(name = "contact")
    public ContactDto contact = null;

    @Json(name = "createdAt")
    public Date createdAt = null;

    @Json(name = "deletedAt")
    public Date deletedAt = null;

    @Json(name = "enterprise")
    public EnterpriseDto enterprise = null;

    @Json(name = "id")
    public Long id = null;

    @Json(name = "mcashAmount")
    public MoneyDto mcashAmount = null;

    @Json(name = "notes")
    public String notes = null;

    @Json(name = "partnerName")
    public String partnerName = null;

    @Json(name = "partnerNumber")
    public String partnerNumber = null;

    /**
     * pickupDelayAt and pickupDelayAtInMinutes are stored independently, and nothing in this class
     * keeps them consistent with each other.
     */
    @Json(name = "pickupDelayAt")
    public Date pickupDelayAt = null;

    @Json(name = "pickupDelayAtInMinutes")
    public Integer pickupDelayAtInMinutes = null;

    @Json(name = "user")
    public UserDto user = null;

    @Json(name = "virtualAccount")
    public BankAccountDto virtualAccount = null;

    @Json(name = "virtualAccountNumber")
    public String virtualAccountNumber = null;

    @Json(name = "zoneCode")
    public ZoneCodeDto zoneCode = null;

    /**
     * Reached through getCertificated and setCertificated rather than an is-prefixed accessor.
     * Moshi binds the field itself, so the JSON key stays isCertificated whatever the accessors
     * are called.
     */
    @Json(name = "isCertificated")
    public Boolean isCertificated = null;

    /**
     * A boxed Boolean, so null means the key was absent, which is distinct from false. Unboxing a
     * null value into a boolean throws NullPointerException.
     */
    @Json(name = "useOrderAssigning")
    public Boolean useOrderAssigning = null;

    /**
     * 주소
     */
    public AddressDto getAddress() {
        return address;
    }
    public void setAddress(AddressDto address) {
        this.address = address;
    }

    /**
     * 은행 계좌 정보
     */
    public BankAccountDto getBankAccount() {
        return bankAccount;
    }
    public void setBankAccount(BankAccountDto bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * 연락처
     */
    public ContactDto getContact() {
        return contact;
    }
    public void setContact(ContactDto contact) {
        this.contact = contact;
    }

    /**
     * 생성 일시
     */
    public Date getCreatedAt() {
        return createdAt;
    }
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 삭제 일시
     */
    public Date getDeletedAt() {
        return deletedAt;
    }
    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public EnterpriseDto getEnterprise() {
        return enterprise;
    }
    public void setEnterprise(EnterpriseDto enterprise) {
        this.enterprise = enterprise;
    }

    /**
     * 고유일련번호
     */
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 대행기사 mcash 잔액
     */
    public MoneyDto getMcashAmount() {
        return mcashAmount;
    }
    public void setMcashAmount(MoneyDto mcashAmount) {
        this.mcashAmount = mcashAmount;
    }

    /**
     * 대행기사 메모 정보
     */
    public String getNotes() {
        return notes;
    }
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * 대행기사 이름
     */
    public String getPartnerName() {
        return partnerName;
    }
    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    /**
     * 대행기사 번호
     */
    public String getPartnerNumber() {
        return partnerNumber;
    }
    public void setPartnerNumber(String partnerNumber) {
        this.partnerNumber = partnerNumber;
    }

    /**
     * 픽업 딜레이 정보
     */
    public Date getPickupDelayAt() {
        return pickupDelayAt;
    }
    public void setPickupDelayAt(Date pickupDelayAt) {
        this.pickupDelayAt = pickupDelayAt;
    }

    /**
     * 픽업 딜레이 정보를 분 단위로 표시
     */
    public Integer getPickupDelayAtInMinutes() {
        return pickupDelayAtInMinutes;
    }
    public void setPickupDelayAtInMinutes(Integer pickupDelayAtInMinutes) {
        this.pickupDelayAtInMinutes = pickupDelayAtInMinutes;
    }

    /**
     * 사용자 계정 정보
     */
    public UserDto getUser() {
        return user;
    }
    public void setUser(UserDto user) {
        this.user = user;
    }

    /**
     * 가상 계좌
     */
    public BankAccountDto getVirtualAccount() {
        return virtualAccount;
    }

    /**
     * 가상 계좌 번호
     */
    public String getVirtualAccountNumber() {
        return virtualAccountNumber;
    }
    public void setVirtualAccountNumber(String virtualAccountNumber) {
        this.virtualAccountNumber = virtualAccountNumber;
    }

    public ZoneCodeDto getZoneCode() {
        return zoneCode;
    }
    public void setZoneCode(ZoneCodeDto zoneCode) {
        this.zoneCode = zoneCode;
    }

    public Boolean getCertificated() {
        return isCertificated;
    }
    public void setCertificated(Boolean certificated) {
        // Assigns without this. because the parameter is named certificated, so the field name
        // isCertificated is not shadowed.
        isCertificated = certificated;
    }

    public Boolean getUseOrderAssigning() {
        return useOrderAssigning;
    }
    public void setUseOrderAssigning(Boolean useOrderAssigning) {
        this.useOrderAssigning = useOrderAssigning;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        // An identical reference returns true before any field is examined.
        if (this == o) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so a subclass instance is never
        // equal to a PartnerDto and equals stays symmetric.
        if (null == o || PartnerDto.class != o.getClass()) {
            return false;
        }

        PartnerDto that = (PartnerDto) o;
        // Each field test treats two nulls as equal and null against non-null as different;
        // otherwise it delegates to the field type's own equals. The first mismatch returns false
        // without checking later fields.
        if (null != address ? !address.equals(that.address) : null != that.address) {
            return false;
        }
        if (null != bankAccount ? !bankAccount.equals(that.bankAccount) : null != that.bankAccount) {
            return false;
        }
        if (null != contact ? !contact.equals(that.contact) : null != that.contact) {
            return false;
        }
        // Date.equals compares getTime(), so two distinct Date objects for the same millisecond
        // match.
        if (null != createdAt ? !createdAt.equals(that.createdAt) : null != that.createdAt) {
            return false;
        }
        if (null != deletedAt ? !deletedAt.equals(that.deletedAt) : null != that.deletedAt) {
            return false;
        }
        if (null != enterprise ? !enterprise.equals(that.enterprise) : null != that.enterprise) {
            return false;
        }
        if (null != id ? !id.equals(that.id) : null != that.id) {
            return false;
        }
        if (null != mcashAmount ? !mcashAmount.equals(that.mcashAmount) : null != that.mcashAmount) {
            return false;
        }
        if (null != notes ? !notes.equals(that.notes) : null != that.notes) {
            return false;
        }
        if (null != partnerName ? !partnerName.equals(that.partnerName) : null != that.partnerName) {
            return false;
        }
        if (null != partnerNumber ? !partnerNumber.equals(that.partnerNumber) : null != that.partnerNumber) {
            return false;
        }
        if (null != pickupDelayAt ? !pickupDelayAt.equals(that.pickupDelayAt) : null != that.pickupDelayAt) {
            return false;
        }
        if (null != pickupDelayAtInMinutes ? !pickupDelayAtInMinutes.equals(that.pickupDelayAtInMinutes) : null != that.pickupDelayAtInMinutes) {
            return false;
        }
        if (null != user ? !user.equals(that.user) : null != that.user) {
            return false;
        }
        if (null != virtualAccount ? !virtualAccount.equals(that.virtualAccount) : null != that.virtualAccount) {
            return false;
        }
        if (null != virtualAccountNumber ? !virtualAccountNumber.equals(that.virtualAccountNumber) : null != that.virtualAccountNumber) {
            return false;
        }
        // zoneCode is compared by reference with != rather than equals, so this check passes only
        // when both instances hold the very same ZoneCodeDto object or both hold null.
        if (zoneCode != that.zoneCode) {
            return false;
        }
        if (null != isCertificated ? !isCertificated.equals(that.isCertificated) : null != that.isCertificated) {
            return false;
        }
        // The last field's result is returned directly: true only when useOrderAssigning matches
        // null-safely, after every earlier field has matched.
        return null != useOrderAssigning ? useOrderAssigning.equals(that.useOrderAssigning) : null == that.useOrderAssigning;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes in declaration order as result = 31 * result + h, using 0 for
        // null, so an all-null instance hashes to 0. For example, if only id = 5L is set, the
        // fields before id leave result at 0, and id raises it to 5. Each of the twelve fields
        // after id then multiplies it by 31, giving 5 * 31^12 wrapped by int overflow.
        int result = (null != address ? address.hashCode() : 0);
        result = 31 * result + (null != bankAccount ? bankAccount.hashCode() : 0);
        result = 31 * result + (null != contact ? contact.hashCode() : 0);
        result = 31 * result + (null != createdAt ? createdAt.hashCode() : 0);
        result = 31 * result + (null != deletedAt ? deletedAt.hashCode() : 0);
        result = 31 * result + (null != enterprise ? enterprise.hashCode() : 0);
        result = 31 * result + (null != id ? id.hashCode() : 0);
        result = 31 * result + (null != mcashAmount ? mcashAmount.hashCode() : 0);
        result = 31 * result + (null != notes ? notes.hashCode() : 0);
        result = 31 * result + (null != partnerName ? partnerName.hashCode() : 0);
        result = 31 * result + (null != partnerNumber ? partnerNumber.hashCode() : 0);
        result = 31 * result + (null != pickupDelayAt ? pickupDelayAt.hashCode() : 0);
        result = 31 * result + (null != pickupDelayAtInMinutes ? pickupDelayAtInMinutes.hashCode() : 0);
        result = 31 * result + (null != user ? user.hashCode() : 0);
        result = 31 * result + (null != virtualAccount ? virtualAccount.hashCode() : 0);
        result = 31 * result + (null != virtualAccountNumber ? virtualAccountNumber.hashCode() : 0);
        result = 31 * result + (null != zoneCode ? zoneCode.hashCode() : 0);
        result = 31 * result + (null != isCertificated ? isCertificated.hashCode() : 0);
        result = 31 * result + (null != useOrderAssigning ? useOrderAssigning.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()  {
        // Builds a single line with the fields in declaration order, and nested DTOs rendered by
        // their own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("PartnerDto{");
        sb.append("address=").append(address);
        sb.append(", bankAccount=").append(bankAccount);
        sb.append(", contact=").append(contact);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", deletedAt=").append(deletedAt);
        sb.append(", enterprise=").append(enterprise);
        sb.append(", id=").append(id);
        sb.append(", mcashAmount=").append(mcashAmount);
        // String fields are wrapped in single quotes, and a null String prints as 'null', the same
        // text a literal four-letter "null" would produce.
        sb.append(", notes='").append(notes).append('\'');
        sb.append(", partnerName='").append(partnerName).append('\'');
        sb.append(", partnerNumber='").append(partnerNumber).append('\'');
        sb.append(", pickupDelayAt=").append(pickupDelayAt);
        sb.append(", pickupDelayAtInMinutes=").append(pickupDelayAtInMinutes);
        sb.append(", user=").append(user);
        sb.append(", virtualAccount=").append(virtualAccount);
        sb.append(", virtualAccountNumber='").append(virtualAccountNumber).append('\'');
        sb.append(", zoneCode=").append(zoneCode);
        sb.append(", isCertificated=").append(isCertificated);
        sb.append(", useOrderAssigning=").append(useOrderAssigning);
        sb.append('}');
        return sb.toString();
    }
}
