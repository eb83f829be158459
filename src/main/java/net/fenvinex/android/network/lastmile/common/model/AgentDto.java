/*
 * Holds one agent record as the JSON layer maps it. Each field carries a Moshi @Json name equal to
 * its key, so renaming a field in Java leaves the wire name unchanged, while editing the
 * annotation changes which key fills it. Fields are public and every getter returns its field
 * directly, so reads through either path see the same object. Most fields are boxed or reference
 * types that stay null when no value is set; four are primitives that hold 0 or false instead.
 * equals and hashCode cover every field, with id mixed in first, and toString shows only the id.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import com.squareup.moshi.Json;

/**
 * 에이전트
 */
public class AgentDto implements Serializable {

    /**
     * A primitive long, so it can never be null; an object with no value set here holds 0, which
     * equals() cannot tell apart from a real id of 0.
     */
    @Json(name = "id")
    public long id;

    /**
     * Kept apart from id, and equals() checks both, so two objects with the same id but different
     * externalId values are not equal.
     */
    @Json(name = "externalId")
    public String externalId = null;

    @Json(name = "address")
    public AddressDto address = null;

    @Json(name = "agentNumber")
    public String agentNumber = null;

    /**
     * Text form kept beside the Integer versionCode; equals() and hashCode() treat the two as
     * independent fields, so both must match for two agents to be equal.
     */
    @Json(name = "appVersion")
    public String appVersion = null;

    /**
     * 에이전트 정산계좌
     */
    @Json(name = "bankAccount")
    public BankAccountDto bankAccount;

    @Json(name = "barcode")
    public String barcode = null;

    @Json(name = "contact")
    public ContactDto contact = null;

    /**
     * Date is mutable and getCreatedAt() hands out this same instance, so a caller that changes it
     * also changes what this object's equals() and hashCode() return.
     */
    @Json(name = "createdAt")
    public Date createdAt = null;

    /**
     * 현재 수행중 주문 수 (운임배차, 컨테이너 인수인계 포함)
     */
    @Json(name = "currentOrdersCount")
    public Integer currentOrdersCount = null;

    @Json(name = "deletedAt")
    public Date deletedAt = null;

    /**
     * 화물운송자격증 여부
     */
    @Json(name = "driverLicenseRequired")
    public Boolean driverLicenseRequired = null;

    /**
     * 고용관계 정보
     */
    @Json(name = "employmentStatus")
    public EmploymentStatusDto employmentStatus = null;

    /**
     * 에이전트가 취급혀가하고싶은 화물타입 리스트
     */
    @Json(name = "handlingCargoTypes")
    public List<CargoTypeDto> handlingCargoTypes = null;

    /**
     * 상해보험 가입 여부
     */
    @Json(name = "hasAccidentInsurance")
    public Boolean hasAccidentInsurance = null;

    /**
     * 적재물 책임보험 여부
     */
    @Json(name = "hasCargoInsurance")
    public Boolean hasCargoInsurance = null;

    /**
     * 신용카드 동글 여부
     */
    @Json(name = "hasCreditCardDongle")
    public Boolean hasCreditCardDongle = null;

    @Json(name = "joinedAt")
    public Date joinedAt = null;

    @Json(name = "leftAt")
    public Date leftAt = null;

    /**
     * Compared with Date.equals, which matches on the exact millisecond, so two timestamps one
     * millisecond apart make the agents unequal.
     */
    @Json(name = "locationTimestamp")
    public Date locationTimestamp = null;

    /**
     * 기사(에이전트) 실명인증 정보
     */
    @Json(name = "nameCertification")
    public NameCertificationDto nameCertification = null;

    @Json(name = "notes")
    public String notes = null;

    /**
     * 소속 파트너 정보
     */
    @Json(name = "partner")
    public PartnerDto partner = null;

    @Json(name = "rank")
    public AgentRankDto rank = null;

    @Json(name = "retiredAt")
    public Date retiredAt = null;

    @Json(name = "startedDutyAt")
    public Date startedDutyAt = null;

    /**
     * 에이전트 상태
     */
    @Json(name = "status")
    public AgentStatusDto status = null;

    /**
     * 에이전트의 사용자 정보
     */
    @Json(name = "user")
    public UserDto user = null;

    /**
     * 적재함 확장옵션 리스트
     */
    @Json(name = "vehicleExtras")
    public List<VehicleExtraDto> vehicleExtras = null;

    @Json(name = "vehicleNumber")
    public String vehicleNumber = null;

    /**
     * 적재함 타입
     */
    @Json(name = "vehicleType")
    public VehicleTypeDto vehicleType = null;

    /**
     * Boxed Integer, so null means no code was set; equals() uses Integer.equals, so a value of 10
     * and a null value differ.
     */
    @Json(name = "versionCode")
    public Integer versionCode = null;

    /**
     * Compared in equals() through MoneyDto's own equals(), so whether two amounts match depends
     * on how MoneyDto defines equality.
     */
    @Json(name = "mcashAmount")
    public MoneyDto mcashAmount = null;

    /**
     * Unlike most fields this one has no "= null" initializer, but a reference field starts as
     * null anyway, so its initial state matches its neighbours. equals() compares it by reference,
     * not with equals().
     */
    @Json(name = "mcashWithdrawAllowStatus")
    public McashWithdrawAllowStatusDto mcashWithdrawAllowStatus;

    /**
     * 에이전트 가상계좌
     */
    @Json(name = "virtualAccount")
    public BankAccountDto virtualAccount;

    /**
     * A plain String stored separately from the BankAccountDto in virtualAccount; nothing in this
     * class keeps the two in step, and equals() checks each on its own.
     */
    @Json(name = "virtualAccountNumber")
    public String virtualAccountNumber = null;

    /**
     * Can be null even when hasLimitOrderCountPolicy is true, since nothing here ties the two
     * together; unboxing a null value from getLimitOrderCount() into an int throws
     * NullPointerException.
     */
    @Json(name = "limitOrderCount")
    public Integer limitOrderCount;

    /**
     * Primitive boolean, so an unset value reads as false; two getters,
     * isHasLimitOrderCountPolicy() and getHasLimitOrderCountPolicy(), both read this one field.
     */
    @Json(name = "hasLimitOrderCountPolicy")
    public boolean hasLimitOrderCountPolicy;

    @Json(name = "photoUrl")
    public String photoUrl;

    /**
     * Hashed and compared like any other field, but toString() leaves it out because toString()
     * prints only the id.
     */
    @Json(name = "identificationNumber")
    public String identificationNumber;

    /**
     * 외국인 여부
     */
    @Json(name = "foreigner")
    public Boolean foreigner;

    /**
     * 원천징수 여부
     */
    @Json(name = "withholdingTaxEnabled")
    public boolean withholdingTaxEnabled;

    /**
     * 에이전트 계약구분
     */
    @Json(name = "contractType")
    public AgentContractTypeDto contractType;

    /**
     * Primitive boolean like hasLimitOrderCountPolicy and withholdingTaxEnabled, so false covers
     * both an explicit false and no value set.
     */
    @Json(name = "identificationNumberRequested")
    public boolean identificationNumberRequested;

    /**
     * 에이전트 지역 정보
     */
    @Json(name = "operatingRegionIds")
    public List<String> operatingRegionIds;

    /**
     * 배차 알림 정책
     */
    @Json(name = "orderInformingPolicy")
    public OrderInformingPolicyDto orderInformingPolicy;

    /**
     * 배차 방식
     */
    @Json(name = "assigningType")
    public AssigningTypeDto assigningType;

    /**
     * 위치 정보
     */
    @Json(name = "agentLocation")
    public AgentLocationDto agentLocation;

    /**
     * 에이전트 고유 ID
     **/
    public long getId() {
        return id;
    }

    public String getExternalId() {
        return externalId;
    }

    public AddressDto getAddress() {
        return address;
    }

    /**
     * 기사(에이전트) 번호
     **/
    public String getAgentNumber() {
        return agentNumber;
    }

    /**
     * 기사가 사용중인 앱 버전
     **/
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * 에이전트 정산계좌
     **/
    public BankAccountDto getBankAccount() {
        return bankAccount;
    }

    /**
     * 에이전트 바코드
     **/
    public String getBarcode() {
        return barcode;
    }

    public ContactDto getContact() {
        return contact;
    }

    /**
     * 기사(에이전트) 정보 생성일시
     **/
    public Date getCreatedAt() {
        // Returns the stored Date itself, not a copy; calling setTime on the result changes this
        // agent.
        return createdAt;
    }

    /**
     * 현재 수행중 주문 수 (운임배차, 컨테이너 인수인계 포함)
     **/
    public Integer getCurrentOrdersCount() {
        return currentOrdersCount;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    /**
     * 화물운송자격증 여부
     **/
    public Boolean getDriverLicenseRequired() {
        return driverLicenseRequired;
    }

    /**
     * 고용관계 정보
     **/
    public EmploymentStatusDto getEmploymentStatus() {
        return employmentStatus;
    }

    /**
     * 에이전트가 취급혀가하고싶은 화물타입 리스트
     **/
    public List<CargoTypeDto> getHandlingCargoTypes() {
        // Returns the list itself, not a copy, so adding to or removing from it changes this
        // agent's equals() and hashCode(). An agent already stored in a HashSet, or used as a
        // HashMap key, then can no longer be found.
        return handlingCargoTypes;
    }

    /**
     * 상해보험 가입 여부
     **/
    public Boolean getHasAccidentInsurance() {
        return hasAccidentInsurance;
    }

    /**
     * 적재물 책임보험 여부
     **/
    public Boolean getHasCargoInsurance() {
        return hasCargoInsurance;
    }

    /**
     * 신용카드 동글 여부
     **/
    public Boolean getHasCreditCardDongle() {
        return hasCreditCardDongle;
    }

    public Date getJoinedAt() {
        return joinedAt;
    }

    public Date getLeftAt() {
        return leftAt;
    }

    public Date getLocationTimestamp() {
        return locationTimestamp;
    }

    /**
     * 기사(에이전트) 실명인증 정보
     **/
    public NameCertificationDto getNameCertification() {
        return nameCertification;
    }

    /**
     * 기사 정보 메모
     **/
    public String getNotes() {
        return notes;
    }

    /**
     * 소속 파트너 정보
     **/
    public PartnerDto getPartner() {
        return partner;
    }

    public AgentRankDto getRank() {
        return rank;
    }

    public Date getRetiredAt() {
        return retiredAt;
    }

    public Date getStartedDutyAt() {
        return startedDutyAt;
    }

    /**
     * 에이전트 상태
     **/
    public AgentStatusDto getStatus() {
        return status;
    }

    /**
     * 에이전트의 사용자 정보
     **/
    public UserDto getUser() {
        return user;
    }

    /**
     * 적재함 확장옵션 리스트
     **/
    public List<VehicleExtraDto> getVehicleExtras() {
        return vehicleExtras;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * 적재함 타입
     **/
    public VehicleTypeDto getVehicleType() {
        return vehicleType;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public MoneyDto getMcashAmount() {
        return mcashAmount;
    }

    /**
     * 에이전트 가상계좌
     **/
    public BankAccountDto getVirtualAccount() {
        return virtualAccount;
    }

    public String getVirtualAccountNumber() {
        return virtualAccountNumber;
    }

    public Integer getLimitOrderCount() {
        return limitOrderCount;
    }

    /**
     * Reads the same field as getHasLimitOrderCountPolicy() below, so the two getters always
     * return the same value.
     */
    public boolean isHasLimitOrderCountPolicy() {
        return hasLimitOrderCountPolicy;
    }

    public boolean getHasLimitOrderCountPolicy() {
        return hasLimitOrderCountPolicy;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public Boolean getForeigner() {
        return foreigner;
    }

    public boolean isWithholdingTaxEnabled() {
        return withholdingTaxEnabled;
    }

    public AgentContractTypeDto getContractType() {
        return contractType;
    }

    public boolean isIdentificationNumberRequested() {
        return identificationNumberRequested;
    }

    /**
     * Returned as stored; it is null when no list was set rather than an empty list, so iterating
     * it needs a null check first.
     */
    public List<String> getOperatingRegionIds() {
        return operatingRegionIds;
    }

    public McashWithdrawAllowStatusDto getMcashWithdrawAllowStatus() {
        return mcashWithdrawAllowStatus;
    }

    public OrderInformingPolicyDto getOrderInformingPolicy() {
        return orderInformingPolicy;
    }

    public AssigningTypeDto getAssigningType() {
        return assigningType;
    }

    public AgentLocationDto getAgentLocation() {
        return agentLocation;
    }

    /**
     * Two agents are equal only when every field matches, so id alone is not enough. The primitive
     * fields are checked first, then the reference fields one by one, and the first mismatch
     * returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Uses getClass() rather than instanceof, so an instance of a subclass never equals a
        // plain AgentDto in either direction, which keeps equals symmetric.
        if (o == null || AgentDto.class != o.getClass()) {
            return false;
        }

        // The cast cannot fail here because the class check above has already passed.
        AgentDto other = (AgentDto) o;
        // Primitives are compared with != and need no null check, since they can never be null.
        if (this.id != other.id) return false;
        if (this.hasLimitOrderCountPolicy != other.hasLimitOrderCountPolicy) return false;
        if (this.withholdingTaxEnabled != other.withholdingTaxEnabled) return false;
        if (this.identificationNumberRequested != other.identificationNumberRequested) return false;
        // Null-aware pattern used for most fields: if this side is null, the other side must be
        // null too; otherwise the two values are compared with equals(). For example, null against
        // null passes, null against "A" fails, and "A" against "A" passes.
        if (this.externalId != null ? !this.externalId.equals(other.externalId) : other.externalId != null)
            return false;
        if (this.address != null ? !this.address.equals(other.address) : other.address != null)
            return false;
        if (this.agentNumber != null ? !this.agentNumber.equals(other.agentNumber) : other.agentNumber != null)
            return false;
        if (this.appVersion != null ? !this.appVersion.equals(other.appVersion) : other.appVersion != null)
            return false;
        if (this.bankAccount != null ? !this.bankAccount.equals(other.bankAccount) : other.bankAccount != null)
            return false;
        if (this.barcode != null ? !this.barcode.equals(other.barcode) : other.barcode != null)
            return false;
        if (this.contact != null ? !this.contact.equals(other.contact) : other.contact != null)
            return false;
        if (this.createdAt != null ? !this.createdAt.equals(other.createdAt) : other.createdAt != null)
            return false;
        if (this.currentOrdersCount != null ? !this.currentOrdersCount.equals(other.currentOrdersCount) : other.currentOrdersCount != null)
            return false;
        if (this.deletedAt != null ? !this.deletedAt.equals(other.deletedAt) : other.deletedAt != null)
            return false;
        if (this.driverLicenseRequired != null ? !this.driverLicenseRequired.equals(other.driverLicenseRequired) : other.driverLicenseRequired != null)
            return false;
        // Compared with != on references, so this field matches only when both sides hold the very
        // same instance or both are null. rank, status, vehicleType, mcashWithdrawAllowStatus,
        // orderInformingPolicy and assigningType are checked the same way.
        if (this.employmentStatus != other.employmentStatus) return false;
        if (this.handlingCargoTypes != null ? !this.handlingCargoTypes.equals(other.handlingCargoTypes) : other.handlingCargoTypes != null)
            return false;
        if (this.hasAccidentInsurance != null ? !this.hasAccidentInsurance.equals(other.hasAccidentInsurance) : other.hasAccidentInsurance != null)
            return false;
        if (this.hasCargoInsurance != null ? !this.hasCargoInsurance.equals(other.hasCargoInsurance) : other.hasCargoInsurance != null)
            return false;
        if (this.hasCreditCardDongle != null ? !this.hasCreditCardDongle.equals(other.hasCreditCardDongle) : other.hasCreditCardDongle != null)
            return false;
        if (this.joinedAt != null ? !this.joinedAt.equals(other.joinedAt) : other.joinedAt != null)
            return false;
        if (this.leftAt != null ? !this.leftAt.equals(other.leftAt) : other.leftAt != null)
            return false;
        if (this.locationTimestamp != null ? !this.locationTimestamp.equals(other.locationTimestamp) : other.locationTimestamp != null)
            return false;
        if (this.mcashWithdrawAllowStatus != other.mcashWithdrawAllowStatus) return false;
        if (this.nameCertification != null ? !this.nameCertification.equals(other.nameCertification) : other.nameCertification != null)
            return false;
        if (this.notes != null ? !this.notes.equals(other.notes) : other.notes != null) return false;
        if (this.partner != null ? !this.partner.equals(other.partner) : other.partner != null)
            return false;
        if (this.rank != other.rank) return false;
        if (this.retiredAt != null ? !this.retiredAt.equals(other.retiredAt) : other.retiredAt != null)
            return false;
        if (this.startedDutyAt != null ? !this.startedDutyAt.equals(other.startedDutyAt) : other.startedDutyAt != null)
            return false;
        if (this.status != other.status) return false;
        if (this.user != null ? !this.user.equals(other.user) : other.user != null) return false;
        if (this.vehicleExtras != null ? !this.vehicleExtras.equals(other.vehicleExtras) : other.vehicleExtras != null)
            return false;
        if (this.vehicleNumber != null ? !this.vehicleNumber.equals(other.vehicleNumber) : other.vehicleNumber != null)
            return false;
        if (this.vehicleType != other.vehicleType) return false;
        if (this.versionCode != null ? !this.versionCode.equals(other.versionCode) : other.versionCode != null)
            return false;
        if (this.mcashAmount != null ? !this.mcashAmount.equals(other.mcashAmount) : other.mcashAmount != null)
            return false;
        if (this.virtualAccount != null ? !this.virtualAccount.equals(other.virtualAccount) : other.virtualAccount != null)
            return false;
        if (this.virtualAccountNumber != null ? !this.virtualAccountNumber.equals(other.virtualAccountNumber) : other.virtualAccountNumber != null)
            return false;
        if (this.limitOrderCount != null ? !this.limitOrderCount.equals(other.limitOrderCount) : other.limitOrderCount != null)
            return false;
        if (this.photoUrl != null ? !this.photoUrl.equals(other.photoUrl) : other.photoUrl != null)
            return false;
        if (this.identificationNumber != null ? !this.identificationNumber.equals(other.identificationNumber) : other.identificationNumber != null)
            return false;
        if (this.foreigner != null ? !this.foreigner.equals(other.foreigner) : other.foreigner != null)
            return false;
        if (this.contractType != null ? !this.contractType.equals(other.contractType) : other.contractType != null)
            return false;
        if (this.operatingRegionIds != null ? !this.operatingRegionIds.equals(other.operatingRegionIds) : other.operatingRegionIds != null)
            return false;
        if (this.orderInformingPolicy != other.orderInformingPolicy) return false;
        if (this.assigningType != other.assigningType) return false;
        // The last field returns its comparison result directly instead of another if, so reaching
        // this line means every earlier field has matched.
        return this.agentLocation != null ? this.agentLocation.equals(other.agentLocation) : other.agentLocation == null;
    }

    /**
     * Mixes in the same fields that equals() checks, in a fixed order of its own, so equal objects
     * give equal hashes. Any field mixed in here must also be checked in equals(), or two equal
     * objects could hash differently.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same formula as
        // Long.hashCode. For example, id 5 gives 5, while id 4294967297 (high half 1, low half 1)
        // gives 0.
        int result = (int) (id ^ (id >>> 32));
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0. For example, id 5 and a null externalId give 31 * 5 + 0 = 155. Int
        // overflow simply wraps around, which still yields a usable hash.
        result = 31 * result + (externalId != null ? externalId.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (agentNumber != null ? agentNumber.hashCode() : 0);
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (bankAccount != null ? bankAccount.hashCode() : 0);
        result = 31 * result + (barcode != null ? barcode.hashCode() : 0);
        result = 31 * result + (contact != null ? contact.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (currentOrdersCount != null ? currentOrdersCount.hashCode() : 0);
        result = 31 * result + (deletedAt != null ? deletedAt.hashCode() : 0);
        result = 31 * result + (driverLicenseRequired != null ? driverLicenseRequired.hashCode() : 0);
        result = 31 * result + (employmentStatus != null ? employmentStatus.hashCode() : 0);
        result = 31 * result + (handlingCargoTypes != null ? handlingCargoTypes.hashCode() : 0);
        result = 31 * result + (hasAccidentInsurance != null ? hasAccidentInsurance.hashCode() : 0);
        result = 31 * result + (hasCargoInsurance != null ? hasCargoInsurance.hashCode() : 0);
        result = 31 * result + (hasCreditCardDongle != null ? hasCreditCardDongle.hashCode() : 0);
        result = 31 * result + (joinedAt != null ? joinedAt.hashCode() : 0);
        result = 31 * result + (leftAt != null ? leftAt.hashCode() : 0);
        result = 31 * result + (locationTimestamp != null ? locationTimestamp.hashCode() : 0);
        result = 31 * result + (mcashWithdrawAllowStatus != null ? mcashWithdrawAllowStatus.hashCode() : 0);
        result = 31 * result + (nameCertification != null ? nameCertification.hashCode() : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        result = 31 * result + (partner != null ? partner.hashCode() : 0);
        result = 31 * result + (rank != null ? rank.hashCode() : 0);
        result = 31 * result + (retiredAt != null ? retiredAt.hashCode() : 0);
        result = 31 * result + (startedDutyAt != null ? startedDutyAt.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (vehicleExtras != null ? vehicleExtras.hashCode() : 0);
        result = 31 * result + (vehicleNumber != null ? vehicleNumber.hashCode() : 0);
        result = 31 * result + (vehicleType != null ? vehicleType.hashCode() : 0);
        result = 31 * result + (versionCode != null ? versionCode.hashCode() : 0);
        result = 31 * result + (mcashAmount != null ? mcashAmount.hashCode() : 0);
        result = 31 * result + (virtualAccount != null ? virtualAccount.hashCode() : 0);
        result = 31 * result + (virtualAccountNumber != null ? virtualAccountNumber.hashCode() : 0);
        result = 31 * result + (limitOrderCount != null ? limitOrderCount.hashCode() : 0);
        // A primitive boolean adds 1 for true and 0 for false, unlike the 1231 or 1237 that
        // Boolean.hashCode gives for the boxed Boolean fields above.
        result = 31 * result + (hasLimitOrderCountPolicy ? 1 : 0);
        result = 31 * result + (photoUrl != null ? photoUrl.hashCode() : 0);
        result = 31 * result + (identificationNumber != null ? identificationNumber.hashCode() : 0);
        result = 31 * result + (foreigner != null ? foreigner.hashCode() : 0);
        result = 31 * result + (withholdingTaxEnabled ? 1 : 0);
        result = 31 * result + (identificationNumberRequested ? 1 : 0);
        result = 31 * result + (contractType != null ? contractType.hashCode() : 0);
        result = 31 * result + (operatingRegionIds != null ? operatingRegionIds.hashCode() : 0);
        result = 31 * result + (orderInformingPolicy != null ? orderInformingPolicy.hashCode() : 0);
        result = 31 * result + (assigningType != null ? assigningType.hashCode() : 0);
        // The final multiply-and-add is returned directly, so agentLocation is the last field
        // mixed in.
        return 31 * result + (agentLocation != null ? agentLocation.hashCode() : 0);
    }

    /**
     * Prints only the id, for example "AgentDto(42)". Two agents that differ in other fields can
     * therefore print the same text, and values such as identificationNumber or the bank accounts
     * never appear in it.
     */
    @Override
    public String toString() {
        return "AgentDto(" + id + ")";
    }
}
