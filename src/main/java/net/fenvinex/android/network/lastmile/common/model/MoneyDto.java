/*
 * Pairs a numeric amount with a currency, filled either from JSON through Moshi or from a Parcel.
 * The amount is a boxed Double, so it can be absent. For that reason the parcel format writes a
 * presence byte in front of it. writeToParcel and the Parcel constructor must stay in step on this
 * layout.
 */
package net.fenvinex.android.network.lastmile.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
public class MoneyDto implements Serializable, Parcelable {

    @Json(name = "amount")
    @Getter@Setter
    public Double amount = null;


    @Json(name = "currency")
    @Getter@Setter
    public CurrencyDto currency = null;

    /**
     * The primitive argument is boxed by the setter, so an instance built this way never has a
     * null amount.
     */
    public MoneyDto(double amount, CurrencyDto currency)
    {
        this.setAmount(amount);
        this.setCurrency(currency);
    }

    public MoneyDto(String amountString, CurrencyDto currency)
    {
        // Double.parseDouble turns "12.50" into 12.5 and throws NumberFormatException for text
        // that is not a number.
        this.setAmount(Double.parseDouble(amountString));
        this.setCurrency(currency);
    }



    /**
     * Reads the presence byte first: 0 means the amount was null, and anything else means a double
     * follows.
     */
    public MoneyDto(Parcel in) {
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readDouble();
        }
        currency = (CurrencyDto) in.readValue(CurrencyDto.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MoneyDto.class != o.getClass()) {
            return false;
        }
        MoneyDto other = (MoneyDto) o;
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal while NaN equals NaN;
        // currency is compared by reference.
        return Objects.equals(amount, other.amount) && currency == other.currency;
    }

    @Override
    public int hashCode() {
        int result = amount != null ? amount.hashCode() : 0;
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MoneyDto{amount=" + amount + ", currency=" + currency + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte comes first, so a null amount takes a single byte and no double is
        // written.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(amount);
        }
        dest.writeValue(currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MoneyDto> CREATOR = new Creator<MoneyDto>() {
        @Override
        public MoneyDto createFromParcel(Parcel in) {
            return new MoneyDto(in);
        }

        @Override
        public MoneyDto[] newArray(int size) {
            return new MoneyDto[size];
        }
    };
}
