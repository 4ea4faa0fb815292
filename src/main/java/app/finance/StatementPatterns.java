/*
 * Holds compiled patterns and a token set for reading the text lines of a bank statement, plus one
 * method that pulls amounts from a line. Dates are blanked out before amounts are searched, so
 * date digits are not read as amounts. Each amount match then goes to a decoder, and matches it
 * rejects are dropped.
 */
package app.finance;

import app.decode.ValueDecoder;

import kotlin.collections.ArraysKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import java.util.List;
import java.util.Set;

public abstract class StatementPatterns {
    /**
     * An amount needs exactly two decimals and may use comma groups of two or three digits, a
     * leading minus or enclosing parentheses, optionally followed by cr or dr in any case. For
     * example, (1,23,456.78) Cr gives group 1 (1,23,456.78) and group 2 " Cr", while 1234.5 is not
     * matched.
     */
    public static final Regex amountTokenPattern = new Regex("(?<![\\w.,])(\\(?-?(?:\\d{1,3}(?:,\\d{2,3})+|\\d+)\\.\\d{2}\\)?)(?![\\d])(\\s?(?:cr|dr)\\b\\.?)?", RegexOption.IGNORE_CASE);
    public static final Regex creditKeywordPattern = new Regex("(?:\\bcr\\b|/cr/|\\bcredit(?:ed)?\\b|\\bsalary\\b|\\brefund\\b|\\breversal\\b|\\binterest\\s+(?:paid|credit)|\\bcashback\\b|\\bdeposit\\b|\\bby\\s+transfer\\b)", RegexOption.IGNORE_CASE);
    /**
     * Same date forms as dateTokenPattern, but anchored at the start of the line after an optional
     * serial number of one to four digits and its separator. The date itself is group 1.
     */
    public static final Regex datePrefixPattern = new Regex("^\\s*(?:\\d{1,4}[.)]?\\s+)?((?:\\d{4}-\\d{2}-\\d{2}|\\d{1,2}[/.\\-]\\d{1,2}[/.\\-](?:\\d{4}|\\d{2})|\\d{1,2}[\\s\\-/]?(?:jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec)[a-z]*[\\s\\-/,]*(?:\\d{4}|\\d{2}(?![\\d,.:]))))(?![\\d])", RegexOption.IGNORE_CASE);
    /**
     * Accepts year-month-day with dashes, day/month/year with slashes, dots or dashes and a two-
     * or four-digit year, or a day followed by a month abbreviation and a year. A digit directly
     * before or after the date prevents a match.
     */
    public static final Regex dateTokenPattern = new Regex("(?<![\\d])(?:\\d{4}-\\d{2}-\\d{2}|\\d{1,2}[/.\\-]\\d{1,2}[/.\\-](?:\\d{4}|\\d{2})|\\d{1,2}[\\s\\-/]?(?:jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec)[a-z]*[\\s\\-/,]*(?:\\d{4}|\\d{2}(?![\\d,.:])))(?![\\d])", RegexOption.IGNORE_CASE);
    // ValueDecoder kind 20 blanks a text's date tokens, then its amount tokens, each match becoming one space.
    public static final Regex firstCleanup = dateTokenPattern;
    public static final Regex secondCleanup = amountTokenPattern;
    /**
     * Matches only a whole string: four letters, a zero, then six letters or digits, in any case.
     */
    public static final Regex ifscPattern = new Regex("^[A-Z]{4}0[A-Z0-9]{6}$", RegexOption.IGNORE_CASE);
    public static final Regex openingBalancePattern = new Regex("(?:opening\\s+balance|balance\\s+(?:b/f|brought\\s+forward)|brought\\s+forward)", RegexOption.IGNORE_CASE);
    public static final Regex closingBalancePattern = new Regex("(?:closing\\s+balance|balance\\s+(?:c/f|carried\\s+forward))", RegexOption.IGNORE_CASE);
    /**
     * Entries are all lower case and Set lookups are case-sensitive, so a token must be
     * lower-cased before contains finds it. Two-word entries such as neft cr match only with a
     * single space between the words.
     */
    public static final Set<String> paymentTokens = ArraysKt.toSet(new String[]{"upi", "dr", "cr", "p2m", "p2a", "p2p", "neft", "imps", "rtgs", "ach", "pos", "atm", "payment", "pay", "transfer", "to", "by", "mb", "ib", "nach", "ecom", "purchase", "neft cr", "neft dr", "imps cr", "imps dr", "upi dr", "upi cr"});
    /**
     * Without MULTILINE, the alternatives that start with ^ match only at the start of the input;
     * the others match anywhere in it.
     */
    public static final Regex skipLinePattern = new Regex("(?:^\\s*page\\b|page\\s+\\d+\\s+of|statement\\s+(?:of|summary|period)|opening\\s+balance|closing\\s+balance|brought\\s+forward|carried\\s+forward|^\\s*(?:grand\\s+)?total\\b|computer\\s+generated|^\\s*date\\b.*\\b(?:balance|amount)\\b|registered\\s+office|^\\s*\\*{3,}|end\\s+of\\s+statement)", RegexOption.IGNORE_CASE);

    // The same patterns under the names the PDF statement reader (app/background/PdfStatementImporter.kt) reads them by.
    public static final Regex dateLineRegex = datePrefixPattern;
    /**
     * Static fields initialize in text order, so each alias must stay below the pattern it copies.
     * If moved above that pattern, the alias would be read as null.
     */
    public static final Regex openingBalanceRegex = openingBalancePattern;
    public static final Regex closingBalanceRegex = closingBalancePattern;
    public static final Regex rowBreakRegex = skipLinePattern;
    public static final Regex amountRegex = amountTokenPattern;
    public static final Regex creditHintRegex = creditKeywordPattern;
    public static final Set<String> genericTokens = paymentTokens;
    public static final Regex referenceRegex = ifscPattern;

    /**
     * Returns the amount list that extractDateTokens builds for the line, which is empty when the
     * line has no amounts.
     */
    public static List<Amount> parseAmounts(String line) {
        return extractDateTokens(line);
    }

    // Blanks out date tokens, then maps every amount token found in the rest of the line.
    public static List<Amount> extractDateTokens(String line) {
        // Each date becomes a space, not nothing, so its neighbours stay apart for the amount
        // lookbehind. If a dotted date of the dd.mm.yy shape were left in, its first two fields
        // would be read as an amount.
        String withoutDates = dateTokenPattern.replace(line, " ");
        // Matches for which the decoder returns null are skipped, so the list can be shorter than
        // the number of matches.
        return SequencesKt.toList(SequencesKt.mapNotNull(amountTokenPattern.findAll(withoutDates, 0), match -> (Amount) new ValueDecoder(21).invoke(match)));
    }
}
