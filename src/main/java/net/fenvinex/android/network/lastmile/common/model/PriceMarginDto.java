/*
 * Moshi-mapped value holding a price margin as an amount and a rate, either of which may be null.
 * equals and hashCode compare both fields null-safely, so two instances with the same amount and
 * rate are equal and hash alike; toString prints both.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;

import com.squareup.moshi.Json;

/**
 * 가격 마진
 */
public class PriceMarginDto implements Serializable {

    @Json(name="amount")
    public MoneyDto amount = null;

    /**
     * Boxed so it can be null, which equals and hashCode treat as a value of its own.
     */
    @Json(name="rate")
    public Double rate = null;

    public MoneyDto getAmount() {
        return amount;
    }

    public void setAmount(MoneyDto amount) {
        this.amount = amount;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match rather than instanceof, so a subclass instance never equals a
        // PriceMarginDto.
        if (o == null || PriceMarginDto.class != o.getClass()) {
            return false;
        }
        PriceMarginDto priceMarginDto = (PriceMarginDto) o;
        return (this.amount == null ? priceMarginDto.amount == null : this.amount.equals(priceMarginDto.amount)) &&
            (this.rate == null ? priceMarginDto.rate == null : this.rate.equals(priceMarginDto.rate));
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null field adds 0, so with both fields null the hash is 0.
        result = 31 * result + (this.amount == null ? 0: this.amount.hashCode());
        result = 31 * result + (this.rate == null ? 0: this.rate.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        return new StringBuilder()
            .append("PriceMarginDto{")
            .append("amount=").append(this.amount)
            .append(", rate=").append(this.rate)
            .append('}')
            .toString();
    }
}
