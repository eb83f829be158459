/*
 * Moshi-mapped record of a weather extra charge for a partner: the charge amount, when and by whom
 * it was enabled, and optionally when and by whom it was disabled. Only getters are present, so
 * values come from deserialization or direct field writes. equals and hashCode need partner,
 * charge, enabledAt and enabledBy to be non-null on this object, and treat only disabledAt and
 * disabledBy as optional.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;
import java.util.Date;

import com.squareup.moshi.Json;

/**
 * 날씨 추가요금
 */
public class WeatherExtraChargeDto implements Serializable {

    @Json(name="id")
    public long id;

    @Json(name="partner")
    public PartnerDto partner;

    @Json(name="charge")
    public MoneyDto charge;

    @Json(name="enabledAt")
    public Date enabledAt;

    @Json(name="enabledBy")
    public UserDto enabledBy;

    /**
     * Nullable, unlike the enabled fields; equals and hashCode handle null here.
     */
    @Json(name="disabledAt")
    public Date disabledAt = null;

    @Json(name="disabledBy")
    public UserDto disabledBy = null;

    public long getId() {
        return id;
    }

    public PartnerDto getPartner() {
        return partner;
    }

    public MoneyDto getCharge() {
        return charge;
    }

    public Date getEnabledAt() {
        return enabledAt;
    }

    public UserDto getEnabledBy() {
        return enabledBy;
    }

    public Date getDisabledAt() {
        return disabledAt;
    }

    public UserDto getDisabledBy() {
        return disabledBy;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || WeatherExtraChargeDto.class != o.getClass()) {
            return false;
        }
        WeatherExtraChargeDto weatherExtraChargeDto = (WeatherExtraChargeDto) o;
        // The primitive id comparison runs first and short-circuits on a mismatch. The next four
        // calls dereference this object's fields directly, so a null in any of them throws
        // NullPointerException.
        return this.id == weatherExtraChargeDto.id &&
            this.partner.equals(weatherExtraChargeDto.partner) &&
            this.charge.equals(weatherExtraChargeDto.charge) &&
            this.enabledAt.equals(weatherExtraChargeDto.enabledAt) &&
            this.enabledBy.equals(weatherExtraChargeDto.enabledBy) &&
            (this.disabledAt == null ? weatherExtraChargeDto.disabledAt == null : this.disabledAt.equals(weatherExtraChargeDto.disabledAt)) &&
            (this.disabledBy == null ? weatherExtraChargeDto.disabledBy == null : this.disabledBy.equals(weatherExtraChargeDto.disabledBy));
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode
        // does; for example, id 1L<<32 gives 1.
        result = 31 * result + (int) (this.id ^ (this.id >>> 32));
        result = 31 * result + this.partner.hashCode();
        result = 31 * result + this.charge.hashCode();
        result = 31 * result + this.enabledAt.hashCode();
        result = 31 * result + this.enabledBy.hashCode();
        // A null disabled field adds 0, which keeps hashCode consistent with the null-tolerant
        // branches of equals.
        result = 31 * result + (this.disabledAt == null ? 0: this.disabledAt.hashCode());
        result = 31 * result + (this.disabledBy == null ? 0: this.disabledBy.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        return new StringBuilder()
            .append("WeatherExtraChargeDto{")
            .append("id=").append(this.id)
            .append(", partner=").append(this.partner)
            .append(", charge=").append(this.charge)
            .append(", enabledAt=").append(this.enabledAt)
            .append(", enabledBy=").append(this.enabledBy)
            .append(", disabledAt=").append(this.disabledAt)
            .append(", disabledBy=").append(this.disabledBy)
            .append('}')
            .toString();
    }
}
