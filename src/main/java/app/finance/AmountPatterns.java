package app.finance;

import app.ui.lambda.CertUtil;

public abstract class AmountPatterns {
    /**
     * Group 1 is an optional ₹, $, rs or inr. Group 2 is the number, with 2- or 3-digit comma
     * groups and up to two decimals. For example, "rs. 1,20,000.50" gives group 2 "1,20,000.50".
     */
    public static final CertUtil amountPattern = new CertUtil(0, "(₹|\\$|\\brs\\.?|\\binr\\b)?\\s*(\\d+(?:,\\d{2,3})*(?:\\.\\d{1,2})?)");
    public static final CertUtil currencyPattern = new CertUtil(0, "\\s*\\b(?:rupees?|bucks?|inr)\\b");
    public static final CertUtil leadingCurrencyPattern = new CertUtil(0, "^\\s*(?:rupees?|bucks?|inr|rs\\b|dollars?)");
    public static final CertUtil prefixPattern = new CertUtil(0, "^(?:for|on|at|to|spent|paid|got|received)\\s+");
    public static final CertUtil scalePattern = new CertUtil(0, "^\\s*(thousand|lakhs?|lacs?|crores?)\\b");
}
