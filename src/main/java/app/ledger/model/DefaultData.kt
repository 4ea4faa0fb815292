/*
 * Seeds a Room ledger database with a fixed tree of default categories and one cash wallet, and
 * later recognises those seeded rows while they are still untouched. seedDefaults inserts both
 * inside a single transaction, and ensureWallet re-creates the wallet alone once no active account
 * is left. The category list is built on demand from constant IDs, so every call yields the same
 * IDs, and a lazily cached ID set lets lookups skip rebuilding the list. The wallet always uses
 * one constant ID, which lets isUntouchedCashWallet pick it out later and lets ensureWallet
 * overwrite it.
 */
package app.ledger.model

import androidx.room.withTransaction
import com.raltezo.app.data.local.LedgerDatabase
import java.util.Locale

// Fixed IDs: each prefix block gets a numeric suffix range appended
val fixedIds: List<String> =
    (101..104).map { "11111111-1111-4111-8111-111111111$it" } +
        (1..8).map { "33333333-3333-4333-8333-33333333330$it" } +
        (1..3).map { "44444444-4444-4444-8444-44444444440$it" } +
        (1..3).map { "55555555-5555-4555-8555-55555555550$it" } +
        (1..3).map { "66666666-6666-4666-8666-66666666660$it" } +
        (1..4).map { "77777777-7777-4777-8777-77777777770$it" }

/**
 * The list is built only to read the IDs, so the timestamp passed does not matter and 0L is used.
 * The set is computed once, on first access, and then reused. It holds all 70 default IDs: 19
 * top-level and 51 nested.
 */
private val defaultCategoryIdSet: Set<String> by lazy { getDefaultCategories(0L).map { it.id }.toSet() }

/**
 * Room's withTransaction commits the categories and the wallet together. If the wallet insert
 * throws, the category insert is rolled back as well, so a failed seed leaves neither behind.
 * Passing now in explicitly lets callers and tests fix the timestamp stamped on every seeded row.
 */
suspend fun seedDefaults(database: LedgerDatabase, currency: String, now: Long) {
    database.withTransaction {
        database.categoryDao().insertAll(getDefaultCategories(now))
        database.accountDao().insert(createCashWallet(now, currency))
    }
}

/**
 * Same as the overload above, stamped with the current wall-clock time.
 */
suspend fun seedDefaults(database: LedgerDatabase, currency: String) =
    seedDefaults(database, currency, System.currentTimeMillis())

/**
 * The constant ID makes every created wallet the same row, which is what isUntouchedCashWallet and
 * ensureWallet rely on. The currency is upper-cased with Locale.ROOT, so "usd" becomes "USD"
 * whatever the device locale. Both the balance and the credit limit start at 0L, and the credit
 * limit has no currency.
 */
fun createCashWallet(now: Long, currency: String) = AccountEntity(
    id = "11111111-1111-4111-9000-000000000001",
    name = "Cash Wallet",
    purpose = "Primary Wallet",
    accountType = "CASH",
    balanceCurrency = currency.uppercase(Locale.ROOT),
    balanceMinor = 0L,
    creditLimitCurrency = null,
    creditLimitMinor = 0L,
    dueAtEpochMs = null,
    createdAtEpochMs = now,
    updatedAtEpochMs = now,
    deletedAtEpochMs = null,
    isFavorite = false,
    hasStatement = false
)

/**
 * Returns the same cached set instance on every call. Callers get a read-only Set view.
 */
fun getDefaultCategoryIds(): Set<String> = defaultCategoryIdSet

// A default category that was never edited or deleted since it was seeded
fun isUntouchedDefaultCategory(category: CategoryEntity): Boolean =
    getDefaultCategoryIds().contains(category.id) &&
        category.deletedAtEpochMs == null &&
        category.updatedAtEpochMs == category.createdAtEpochMs

// The seeded cash wallet, still unused and unchanged
fun isUntouchedCashWallet(account: AccountEntity, inUse: Boolean): Boolean =
    account.id == "11111111-1111-4111-9000-000000000001" &&
        !inUse &&
        account.deletedAtEpochMs == null &&
        account.balanceMinor == 0L &&
        account.creditLimitMinor == 0L &&
        account.name == "Cash Wallet" &&
        account.accountType == "CASH"

/**
 * Returns 70 fresh entities, each carrying now in both trailing timestamp arguments.
 * isUntouchedDefaultCategory treats a row as unedited while those two values stay equal. Names may
 * repeat under different parents ("Books" appears twice), so only the ID identifies a category.
 * The order places every parent before any child that points to it; new entries should keep that
 * order.
 */
fun getDefaultCategories(now: Long): List<CategoryEntity> = buildList {
    // Top-level entries pass null as the parent argument. The ID suffixes are not in list order:
    // 09 follows 02 here, so display order comes from position in the list, not from the ID.
    add(CategoryEntity("22222222-2222-4222-8222-222222222201", "Dining & Coffee", "EXPENSE", "cafe", "#D97706", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222202", "Groceries", "EXPENSE", "shopping_cart", "#059669", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222209", "Fuel & Vehicle", "EXPENSE", "fuel", "#F59E0B", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222203", "Transport & Commute", "EXPENSE", "directions_transit", "#0284C7", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222205", "Housing & Bills", "EXPENSE", "home", "#475569", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222210", "Shopping", "EXPENSE", "shopping_bag", "#EC4899", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222204", "Subscriptions", "EXPENSE", "auto_awesome", "#6366F1", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222207", "Health & Pharmacy", "EXPENSE", "medical_services", "#E11D48", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222211", "Entertainment", "EXPENSE", "movie", "#8B5CF6", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222212", "Travel & Stay", "EXPENSE", "flight", "#0EA5E9", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222214", "Personal Care", "EXPENSE", "spa", "#14B8A6", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222213", "Education", "EXPENSE", "school", "#4F46E5", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222215", "Finance & Debt", "EXPENSE", "loan", "#BE123C", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222216", "Gifts & Charity", "EXPENSE", "gift", "#F43F5E", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222208", "General", "EXPENSE", "category", "#64748B", null, now, now))
    // Entries from here to the end of the top level are INCOME; all the ones above are EXPENSE.
    add(CategoryEntity("22222222-2222-4222-8222-222222222206", "Investments & Passive", "INCOME", "payments", "#059669", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222217", "Salary", "INCOME", "payments", "#10B981", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222218", "Freelance & Business", "INCOME", "work", "#0D9488", null, now, now))
    add(CategoryEntity("22222222-2222-4222-8222-222222222219", "Refunds & Cashback", "INCOME", "payments", "#0284C7", null, now, now))
    // ── sub-categories (with a parent) ─────────────────────────────
    add(CategoryEntity("33333333-3333-4333-8333-333333330101", "Restaurants", "EXPENSE", "cafe", "#D97706", "22222222-2222-4222-8222-222222222201", now, now))
    // A third level: this row's parent is Restaurants (…0101), itself a child of Dining & Coffee.
    // A tree walk must therefore follow parents more than one step.
    add(CategoryEntity("33333333-3333-4333-8333-333333330111", "Dining Out", "EXPENSE", "cafe", "#D97706", "33333333-3333-4333-8333-333333330101", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330112", "Fine Dining", "EXPENSE", "cafe", "#B45309", "33333333-3333-4333-8333-333333330101", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330102", "Coffee & Snacks", "EXPENSE", "cafe", "#B45309", "22222222-2222-4222-8222-222222222201", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330103", "Food Delivery", "EXPENSE", "cafe", "#F59E0B", "22222222-2222-4222-8222-222222222201", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330201", "Vegetables & Fruits", "EXPENSE", "shopping_cart", "#059669", "22222222-2222-4222-8222-222222222202", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330202", "Dairy & Bakery", "EXPENSE", "shopping_cart", "#10B981", "22222222-2222-4222-8222-222222222202", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330203", "Household Supplies", "EXPENSE", "shopping_cart", "#047857", "22222222-2222-4222-8222-222222222202", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330901", "Petrol / Diesel", "EXPENSE", "fuel", "#F59E0B", "22222222-2222-4222-8222-222222222209", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330902", "EV Charging", "EXPENSE", "fuel", "#10B981", "22222222-2222-4222-8222-222222222209", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330903", "Service & Repair", "EXPENSE", "fuel", "#D97706", "22222222-2222-4222-8222-222222222209", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330904", "Parking & Tolls", "EXPENSE", "fuel", "#64748B", "22222222-2222-4222-8222-222222222209", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330301", "Public Transport", "EXPENSE", "directions_transit", "#0284C7", "22222222-2222-4222-8222-222222222203", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330302", "Cab & Auto", "EXPENSE", "directions_transit", "#0EA5E9", "22222222-2222-4222-8222-222222222203", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330501", "Rent & Society", "EXPENSE", "home", "#475569", "22222222-2222-4222-8222-222222222205", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330506", "Utilities", "EXPENSE", "home", "#0284C7", "22222222-2222-4222-8222-222222222205", now, now))
    // The parent here is Utilities (…0506), added on the line above, not the Housing & Bills root.
    // Electricity, Water & Cooking Gas and Internet & Mobile therefore sit one level deeper than
    // Home Maintenance.
    add(CategoryEntity("33333333-3333-4333-8333-333333330502", "Electricity", "EXPENSE", "home", "#F59E0B", "33333333-3333-4333-8333-333333330506", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330504", "Water & Cooking Gas", "EXPENSE", "home", "#0EA5E9", "33333333-3333-4333-8333-333333330506", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330503", "Internet & Mobile", "EXPENSE", "home", "#0284C7", "33333333-3333-4333-8333-333333330506", now, now))
    // Back under the Housing & Bills root (…0205), even though it comes after the Utilities
    // children.
    add(CategoryEntity("33333333-3333-4333-8333-333333330505", "Home Maintenance", "EXPENSE", "home", "#64748B", "22222222-2222-4222-8222-222222222205", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330401", "Streaming & OTT", "EXPENSE", "auto_awesome", "#6366F1", "22222222-2222-4222-8222-222222222204", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330402", "Apps & Cloud", "EXPENSE", "auto_awesome", "#8B5CF6", "22222222-2222-4222-8222-222222222204", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330701", "Medicines & Pharmacy", "EXPENSE", "medical_services", "#E11D48", "22222222-2222-4222-8222-222222222207", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330702", "Doctor & Lab", "EXPENSE", "medical_services", "#FB7185", "22222222-2222-4222-8222-222222222207", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330703", "Gym & Fitness", "EXPENSE", "medical_services", "#10B981", "22222222-2222-4222-8222-222222222207", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331001", "Clothing & Footwear", "EXPENSE", "shopping_bag", "#EC4899", "22222222-2222-4222-8222-222222222210", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331002", "Electronics", "EXPENSE", "shopping_bag", "#6366F1", "22222222-2222-4222-8222-222222222210", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331101", "Movies & Outings", "EXPENSE", "movie", "#8B5CF6", "22222222-2222-4222-8222-222222222211", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331102", "Games & Hobbies", "EXPENSE", "movie", "#A855F7", "22222222-2222-4222-8222-222222222211", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331401", "Salon & Grooming", "EXPENSE", "spa", "#14B8A6", "22222222-2222-4222-8222-222222222214", now, now))
    // School, College and Online Learning are each both a child of Education and a parent of their
    // own sub-entries below.
    add(CategoryEntity("33333333-3333-4333-8333-333333331302", "School", "EXPENSE", "school", "#4F46E5", "22222222-2222-4222-8222-222222222213", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331313", "School Fees", "EXPENSE", "school", "#4F46E5", "33333333-3333-4333-8333-333333331302", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331311", "Books", "EXPENSE", "school", "#6366F1", "33333333-3333-4333-8333-333333331302", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331312", "Stationery", "EXPENSE", "school", "#818CF8", "33333333-3333-4333-8333-333333331302", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331303", "College", "EXPENSE", "school", "#4338CA", "22222222-2222-4222-8222-222222222213", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331321", "Tuition Fees", "EXPENSE", "school", "#4338CA", "33333333-3333-4333-8333-333333331303", now, now))
    // The name "Books" repeats the one three lines up, under College instead of School. Any lookup
    // by name would be ambiguous, so match categories by ID.
    add(CategoryEntity("33333333-3333-4333-8333-333333331322", "Books", "EXPENSE", "school", "#6366F1", "33333333-3333-4333-8333-333333331303", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331323", "Hostel", "EXPENSE", "school", "#4F46E5", "33333333-3333-4333-8333-333333331303", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331304", "Online Learning", "EXPENSE", "school", "#0284C7", "22222222-2222-4222-8222-222222222213", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331331", "Courses", "EXPENSE", "school", "#0284C7", "33333333-3333-4333-8333-333333331304", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331332", "Certifications", "EXPENSE", "school", "#0EA5E9", "33333333-3333-4333-8333-333333331304", now, now))
    // A separate Education child whose name overlaps the Books rows nested under School and
    // College; it has no sub-entries of its own.
    add(CategoryEntity("33333333-3333-4333-8333-333333331301", "Books & Learning", "EXPENSE", "school", "#4F46E5", "22222222-2222-4222-8222-222222222213", now, now))
    // The only Education child using the "work" icon.
    add(CategoryEntity("33333333-3333-4333-8333-333333331305", "Career Development", "EXPENSE", "work", "#0D9488", "22222222-2222-4222-8222-222222222213", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331501", "Insurance", "EXPENSE", "loan", "#BE123C", "22222222-2222-4222-8222-222222222215", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331502", "Banking & Fees", "EXPENSE", "bank", "#9F1239", "22222222-2222-4222-8222-222222222215", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331503", "Savings & SIP", "EXPENSE", "savings", "#059669", "22222222-2222-4222-8222-222222222215", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330801", "Miscellaneous", "EXPENSE", "category", "#64748B", "22222222-2222-4222-8222-222222222208", now, now))
    // Income sub-categories follow the same parent rule: each points at an INCOME root (…0217,
    // …0218, …0206) defined above.
    add(CategoryEntity("33333333-3333-4333-8333-333333331701", "Bonus & Incentives", "INCOME", "payments", "#10B981", "22222222-2222-4222-8222-222222222217", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333331801", "Client Projects", "INCOME", "work", "#0D9488", "22222222-2222-4222-8222-222222222218", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330601", "Dividends & Interest", "INCOME", "payments", "#059669", "22222222-2222-4222-8222-222222222206", now, now))
    add(CategoryEntity("33333333-3333-4333-8333-333333330602", "Rental Income", "INCOME", "home", "#0284C7", "22222222-2222-4222-8222-222222222206", now, now))
}

/** With no active account left, the cash wallet is created again in [currency] (app start, widget and voice data). */
suspend fun ensureWallet(database: LedgerDatabase, currency: String) {
    // Runs only when the active-account query returns an empty list; with any active account
    // present, nothing is written. Because the wallet ID is constant, upsert replaces any existing
    // row with that ID instead of failing on the key. For example, a previously deleted wallet row
    // comes back with a zero balance, a fresh timestamp and the given currency.
    if (database.accountDao().getActiveAccounts().isEmpty()) database.accountDao().upsert(createCashWallet(System.currentTimeMillis(), currency))
}
