// Stand-in for card.io (camera device part; not served here): the scanned card handed back to the app.
package io.card.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditCard implements Parcelable {
    public String cardNumber;
    public int expiryMonth;
    public int expiryYear;
    public String cvv;
    public String postalCode;
    public String cardholderName;

    public CreditCard(String number, int month, int year, String code, String postalCode, String cardholderName) {
        this.cardNumber = number;
        this.expiryMonth = month;
        this.expiryYear = year;
        this.cvv = code;
        this.postalCode = postalCode;
        this.cardholderName = cardholderName;
    }

    public CardType getCardType() { return CardType.fromCardNumber(cardNumber); }

    public boolean isExpiryValid() { return expiryMonth >= 1 && expiryMonth <= 12 && expiryYear > 0; }

    public String getRedactedCardNumber() {
        if (cardNumber == null) return "";
        String last = cardNumber.length() > 4 ? cardNumber.substring(cardNumber.length() - 4) : cardNumber;
        StringBuilder redacted = new StringBuilder();
        for (int i = 0; i < cardNumber.length() - last.length(); i++) redacted.append('\u2022');
        return format(redacted + last);
    }

    public String getFormattedCardNumber() { return cardNumber == null ? "" : format(cardNumber); }

    /**
     * Every number is grouped in fours here, AmEx included, whereas card.io formats AmEx numbers
     * as 4-6-5.
     */
    private static String format(String number) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            if (i > 0 && i % 4 == 0) out.append(' ');
            out.append(number.charAt(i));
        }
        return out.toString();
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
        dest.writeInt(expiryMonth);
        dest.writeInt(expiryYear);
        dest.writeString(cvv);
        dest.writeString(postalCode);
        dest.writeString(cardholderName);
    }

    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel in) {
            return new CreditCard(in.readString(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public CreditCard[] newArray(int size) { return new CreditCard[size]; }
    };
}
