/*
 * Moshi-mapped policy for a partner's weather extra charge: whether it is allowed, the charge
 * amount and the last update time, each with a getter and a setter. equals and hashCode compare
 * all four fields and read charge, partner and updatedAt without null checks, so those three must
 * be set before either method is called.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;
import java.util.Date;

import com.squareup.moshi.Json;

/**
 * 날씨 추가요금 정책 정보
 */
public class WeatherExtraChargePolicyDto implements Serializable {

    /**
     * Primitive, so it is false until a value is set.
     */
    @Json(name="allowed")
    public boolean allowed;

    @Json(name="charge")
    public MoneyDto charge;

    @Json(name="partner")
    public PartnerDto partner;

    @Json(name="updatedAt")
    public Date updatedAt;

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public MoneyDto getCharge() {
        return charge;
    }

    public void setCharge(MoneyDto charge) {
        this.charge = charge;
    }

    public PartnerDto getPartner() {
        return partner;
    }

    public void setPartner(PartnerDto partner) {
        this.partner = partner;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || WeatherExtraChargePolicyDto.class != o.getClass()) {
            return false;
        }
        WeatherExtraChargePolicyDto weatherExtraChargePolicyDto = (WeatherExtraChargePolicyDto) o;
        // The boolean is compared first; when allowed differs, the object fields are never
        // touched.
        return this.allowed == weatherExtraChargePolicyDto.allowed &&
            this.charge.equals(weatherExtraChargePolicyDto.charge) &&
            this.partner.equals(weatherExtraChargePolicyDto.partner) &&
            this.updatedAt.equals(weatherExtraChargePolicyDto.updatedAt);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // true adds 1 and false adds 0, before the object fields are folded in with the multiplier
        // 31.
        result = 31 * result + (this.allowed ? 1 : 0);
        result = 31 * result + this.charge.hashCode();
        result = 31 * result + this.partner.hashCode();
        result = 31 * result + this.updatedAt.hashCode();
        return result;
    }

    @Override
    public String toString()  {
        return new StringBuilder()
            .append("WeatherExtraChargePolicy{")
            .append("allowed=").append(this.allowed)
            .append(", charge=").append(this.charge)
            .append(", partner=").append(this.partner)
            .append(", updatedAt=").append(this.updatedAt)
            .append('}')
            .toString();
    }
}
