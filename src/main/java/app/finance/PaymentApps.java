/*
 * Builds, once at class load, a fixed registry of supported payment and banking apps, and looks
 * them up by their Android package name. The static block turns an array of 28 entries into an
 * insertion-ordered map whose keys are lower-cased package names. `find` applies the same trim and
 * lower-casing to its argument before the lookup, so callers can pass names in any case. A
 * separate display list is kept beside the map and is not derived from it.
 */
package app.finance;

import kotlin.text.StringsKt;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class PaymentApps {
   /**
    * Holds 28 entries, one per package, in the order of the array below. Distinct packages that
    * share a label, such as the two "SBI YONO Lite" apps, stay separate because the key is the
    * package, not the label.
    */
   public static final LinkedHashMap appsByKey;
   /**
    * Hand-written and independent of `appsByKey`, so adding an app to the array does not change
    * this list.
    */
   public static final List displayNames;

   static {
      // Each entry gives a package name, a label, a string tag and a fourth value. That value is
      // null for the first eight entries and a short upper-case name for the rest.
      SupportedPaymentApp[] apps = new SupportedPaymentApp[]{
         new SupportedPaymentApp("com.google.android.apps.nbu.paisa.user", "Google Pay", "GPAY_AUTO", null),
         new SupportedPaymentApp("com.google.android.apps.walletnfcrel", "Google Wallet", "GPAY_AUTO", null),
         new SupportedPaymentApp("com.phonepe.app", "PhonePe", "BANK_SYNC", null),
         new SupportedPaymentApp("com.phonepe.app.business", "PhonePe Business", "BANK_SYNC", null),
         new SupportedPaymentApp("net.one97.paytm", "Paytm", "BANK_SYNC", null),
         new SupportedPaymentApp("com.paytm.merchants", "Paytm Business", "BANK_SYNC", null),
         new SupportedPaymentApp("in.org.npci.upiapp", "BHIM", "BANK_SYNC", null),
         new SupportedPaymentApp("com.dreamplug.androidapp", "CRED", "BANK_SYNC", null),
         new SupportedPaymentApp("com.sbi.lotusintouch", "SBI YONO", "BANK_SYNC", "SBI"),
         new SupportedPaymentApp("com.sbi.SBIFreedomPlus", "SBI YONO Lite", "BANK_SYNC", "SBI"),
         new SupportedPaymentApp("com.sbi.yono.lite", "SBI YONO Lite", "BANK_SYNC", "SBI"),
         new SupportedPaymentApp("com.snapwork.hdfc", "HDFC Bank", "BANK_SYNC", "HDFC"),
         new SupportedPaymentApp("com.enstage.wibmo.hdfc", "HDFC PayZapp", "BANK_SYNC", "HDFC"),
         new SupportedPaymentApp("com.hdfcbank.payzapp", "HDFC PayZapp", "BANK_SYNC", "HDFC"),
         new SupportedPaymentApp("com.csam.icici.bank.imobile", "ICICI iMobile", "BANK_SYNC", "ICICI"),
         new SupportedPaymentApp("com.axis.mobile", "Axis Mobile", "BANK_SYNC", "AXIS"),
         new SupportedPaymentApp("com.msf.kbank.mobile", "Kotak Bank", "BANK_SYNC", "KOTAK"),
         new SupportedPaymentApp("com.kotak.neo", "Kotak Neo", "BANK_SYNC", "KOTAK"),
         new SupportedPaymentApp("com.kotak811.app", "Kotak 811", "BANK_SYNC", "KOTAK"),
         new SupportedPaymentApp("com.idfcfirstbank.optimus", "IDFC First Bank", "BANK_SYNC", "IDFC"),
         new SupportedPaymentApp("com.bankofbaroda.mconnect", "Bank of Baroda", "BANK_SYNC", "BANK OF BARODA"),
         new SupportedPaymentApp("com.bankofbaroda.mconnectplus", "BOB World", "BANK_SYNC", "BANK OF BARODA"),
         new SupportedPaymentApp("com.canarabank.mobility", "Canara Bank", "BANK_SYNC", "CANARA"),
         new SupportedPaymentApp("com.fss.indus", "IndusInd Bank", "BANK_SYNC", "INDUSIND"),
         new SupportedPaymentApp("com.chase.sig.android", "Chase", "BANK_SYNC", "CHASE"),
         new SupportedPaymentApp("co.uk.getmondo", "Monzo", "BANK_SYNC", "MONZO"),
         new SupportedPaymentApp("com.revolut.revolut", "Revolut", "BANK_SYNC", "REVOLUT"),
         new SupportedPaymentApp("com.transferwise.android", "Wise", "BANK_SYNC", "WISE")
      };
      List appList = ArraysKt.asList(apps);
      // Sizes the table so all entries fit without a rehash. For 28 entries, Kotlin's
      // `mapCapacity` gives 28 / 0.75 + 1, which is 38. The line below keeps the capacity at no
      // less than 16.
      int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(appList, 10));
      LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
      // Apps are keyed by their lower-cased package name
      for (Object item : appList) {
         // A fixed `Locale.US` makes lower-casing the same on every device. Rules such as the
         // Turkish dotless i cannot change the keys.
         Locale locale = Locale.US;
         // If two packages lower-case to the same key, the later entry replaces the earlier one.
         map.put(((SupportedPaymentApp)item).getPackageName().toLowerCase(locale), item);
      }
      appsByKey = map;
      displayNames = ArraysKt.asList(
         new String[]{
            "Google Pay India",
            "PhonePe",
            "Paytm",
            "BHIM",
            "Google Wallet",
            "Major banking apps (SBI, HDFC, ICICI, Axis, Kotak, IDFC, BOB, Canara, IndusInd, CRED, Chase, Monzo, Revolut, Wise)"
         }
      );
   }

   /**
    * Returns null for blank input or an unknown package. For example, " COM.PhonePe.App " trims
    * and lower-cases to "com.phonepe.app" and finds the PhonePe entry.
    */
   public static SupportedPaymentApp find(String packageName) {
      String trimmed = StringsKt.trim((CharSequence) packageName).toString();
      if (trimmed != null) {
         Locale locale = Locale.US;
         String key = trimmed.toLowerCase(locale);
         // Input that was only whitespace is empty after trimming, so the map lookup is skipped
         // and null is returned.
         if (key.length() <= 0) {
            key = null;
         }

         if (key != null) {
            return (SupportedPaymentApp)appsByKey.get(key);
         }
      }

      return null;
   }
}
