package app.finance;

import kotlin.text.Regex;

public abstract class AmountPatterns {
    /**
     * Group 1 is an optional ₹, $, rs or inr. Group 2 is the number, with 2- or 3-digit comma
     * groups and up to two decimals. For example, "rs. 1,20,000.50" gives group 2 "1,20,000.50".
     */
    public static final Regex amountPattern = new Regex("(₹|\\$|\\brs\\.?|\\binr\\b)?\\s*(\\d+(?:,\\d{2,3})*(?:\\.\\d{1,2})?)");
    public static final Regex currencyPattern = new Regex("\\s*\\b(?:rupees?|bucks?|inr)\\b");
    public static final Regex leadingCurrencyPattern = new Regex("^\\s*(?:rupees?|bucks?|inr|rs\\b|dollars?)");
    public static final Regex prefixPattern = new Regex("^(?:for|on|at|to|spent|paid|got|received)\\s+");
    public static final Regex scalePattern = new Regex("^\\s*(thousand|lakhs?|lacs?|crores?)\\b");

    /** The amount [match] found in [text], with a following scale word and currency mark (VaultQueryFunction kind 18), or null. */
    public static AmountFilter toAmountMatch(kotlin.text.MatchResult match, String text) {
        return (AmountFilter) new app.ui.VaultQueryFunction(18, text).invoke(match);
    }
}
