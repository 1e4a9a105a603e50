// Stand-in for card.io (camera device part; not served here): the card brand of a scanned number.
package io.card.payment;

public enum CardType {
    AMEX("AmEx"), MASTERCARD("MasterCard"), VISA("Visa"), UNKNOWN("Unknown");

    private final String name;

    CardType(String name) { this.name = name; }

    public String getDisplayName(String languageOrLocale) { return name; }

    public static CardType fromCardNumber(String number) {
        if (number == null || number.isEmpty()) return UNKNOWN;
        if (number.startsWith("4")) return VISA;
        if (number.startsWith("34") || number.startsWith("37")) return AMEX;
        if (number.length() > 1 && number.charAt(0) == '5' && number.charAt(1) >= '1' && number.charAt(1) <= '5') return MASTERCARD;
        return UNKNOWN;
    }
}
