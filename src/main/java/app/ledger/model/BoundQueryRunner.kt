/*
 * Runs one SQL statement on a SQLite connection as an ActionCallback, binding each argument as
 * text. For some integer kinds it also maps every result row into a list of entities. invoke casts
 * the connection, chooses a branch by queryKind, and sends every branch through the private exec
 * helper. exec prepares sql, binds args by position, runs the branch's block with the statement as
 * receiver, and closes the statement afterwards. The sql, args and kind are fixed at construction.
 * The SELECT behind a mapping kind has to expose the column names that branch looks up.
 */
package app.ledger.model

import callback.ActionCallback
import database.SqliteConnection
import database.Statement
import databaseutil.StatementColumns

/**
 * Runs [sql] with [args] bound as text parameters. [queryKind] picks the row mapper;
 * kinds without a mapper only execute the statement and return [Unit].
 */
internal class BoundQueryRunner(
    @JvmField val sql: String,
    @JvmField val args: List<String>,
    @JvmField val queryKind: Int,
) : ActionCallback {

    /**
     * The connection arrives untyped and is cast without a check, so a null or a value of another
     * type throws before any SQL runs. Kinds 0, 2, 5, 6, 8, 10 and 12 return an ArrayList of
     * entities. Every other Int, including 1, 3, 4, 7, 9, 11 and negative values, returns Unit.
     */
    override fun invoke(connection: Any?): Any? {
        val conn = connection as SqliteConnection
        // The listed kinds are not contiguous, and a missing value is not an error: it silently
        // falls into the execute-only else branch. If a new mapper is added here, its kind number
        // must not already be used by callers that expect Unit.
        return when (queryKind) {
            // Kind 0 builds AccountEntity rows. Inside the lambda, `this` is the prepared
            // Statement, so columnIndex, step, getText, getLong and isNull all act on that same
            // statement.
            0 -> conn.exec {
                val items = ArrayList<AccountEntity>()
                // Each column index is looked up by name once, before the first step, and reused
                // for every row. The mapping therefore depends on the query's result column names
                // or aliases matching these strings exactly, not on their order in the SELECT.
                val idx0 = StatementColumns.columnIndex(this, "id")
                val idx1 = StatementColumns.columnIndex(this, "name")
                val idx2 = StatementColumns.columnIndex(this, "institution")
                val idx3 = StatementColumns.columnIndex(this, "accountType")
                val idx4 = StatementColumns.columnIndex(this, "currency")
                val idx5 = StatementColumns.columnIndex(this, "balanceMinor")
                val idx6 = StatementColumns.columnIndex(this, "lastFour")
                val idx7 = StatementColumns.columnIndex(this, "creditLimitMinor")
                val idx8 = StatementColumns.columnIndex(this, "sourceType")
                val idx9 = StatementColumns.columnIndex(this, "syncStatus")
                val idx10 = StatementColumns.columnIndex(this, "lastSyncedAtEpochMs")
                val idx11 = StatementColumns.columnIndex(this, "createdAtEpochMs")
                val idx12 = StatementColumns.columnIndex(this, "updatedAtEpochMs")
                val idx13 = StatementColumns.columnIndex(this, "deletedAtEpochMs")
                val idx14 = StatementColumns.columnIndex(this, "pendingSync")
                val idx15 = StatementColumns.columnIndex(this, "openingBalanceMinor")
                val idx16 = StatementColumns.columnIndex(this, "excludeFromStats")
                // step advances to the next row and the loop ends when it returns false. A query
                // that matches nothing yields an empty list, never null.
                while (step()) {
                    // Only lastSyncedAtEpochMs, deletedAtEpochMs and openingBalanceMinor check
                    // isNull before reading. The other columns are read straight through the typed
                    // getters. The flags pendingSync and excludeFromStats are stored as integers
                    // and read as true for any nonzero value: 1 or 5 gives true, and 0 gives
                    // false.
                    items.add(
                        AccountEntity(
                            id = getText(idx0),
                            name = getText(idx1),
                            institution = getText(idx2),
                            accountType = getText(idx3),
                            currency = getText(idx4),
                            balanceMinor = getLong(idx5),
                            lastFour = getText(idx6),
                            creditLimitMinor = getLong(idx7),
                            sourceType = getText(idx8),
                            syncStatus = getText(idx9),
                            lastSyncedAtEpochMs = if (isNull(idx10)) null else getLong(idx10),
                            createdAtEpochMs = getLong(idx11),
                            updatedAtEpochMs = getLong(idx12),
                            deletedAtEpochMs = if (isNull(idx13)) null else getLong(idx13),
                            pendingSync = getLong(idx14).toInt() != 0,
                            openingBalanceMinor = if (isNull(idx15)) null else getLong(idx15),
                            excludeFromStats = getLong(idx16).toInt() != 0
                        )
                    )
                }
                // The list is the block's value. exec returns it only after its finally has closed
                // the statement, so every column read has to happen inside the loop above.
                items
            }
            // Kind 2 builds BudgetEntity rows. Here categoryId is the nullable text column, read
            // via isNull, and deletedAtEpochMs is the nullable number.
            2 -> conn.exec {
                val items = ArrayList<BudgetEntity>()
                // The same read-names-once pattern applies. These ten names must match the budget
                // query's result columns.
                val idx0 = StatementColumns.columnIndex(this, "id")
                val idx1 = StatementColumns.columnIndex(this, "categoryId")
                val idx2 = StatementColumns.columnIndex(this, "name")
                val idx3 = StatementColumns.columnIndex(this, "limitMinor")
                val idx4 = StatementColumns.columnIndex(this, "currency")
                val idx5 = StatementColumns.columnIndex(this, "period")
                val idx6 = StatementColumns.columnIndex(this, "createdAtEpochMs")
                val idx7 = StatementColumns.columnIndex(this, "updatedAtEpochMs")
                val idx8 = StatementColumns.columnIndex(this, "deletedAtEpochMs")
                val idx9 = StatementColumns.columnIndex(this, "pendingSync")
                // Rows are read in the order the statement returns them, and no sorting is applied
                // here.
                while (step()) {
                    items.add(
                        BudgetEntity(
                            id = getText(idx0),
                            categoryId = if (isNull(idx1)) null else getText(idx1),
                            name = getText(idx2),
                            limitMinor = getLong(idx3),
                            currency = getText(idx4),
                            period = getText(idx5),
                            createdAtEpochMs = getLong(idx6),
                            updatedAtEpochMs = getLong(idx7),
                            deletedAtEpochMs = if (isNull(idx8)) null else getLong(idx8),
                            pendingSync = getLong(idx9).toInt() != 0
                        )
                    )
                }
                // The budget list is handed back through exec to invoke unchanged.
                items
            }
            // Kind 5 builds CategoryEntity rows. Only parentCategoryId and deletedAtEpochMs are
            // treated as nullable. description and spendingPriority are read as plain text with no
            // isNull check.
            5 -> conn.exec {
                val items = ArrayList<CategoryEntity>()
                // These twelve columns are looked up by name. That includes description and
                // spendingPriority, which the category query must also return.
                val idx0 = StatementColumns.columnIndex(this, "id")
                val idx1 = StatementColumns.columnIndex(this, "name")
                val idx2 = StatementColumns.columnIndex(this, "kind")
                val idx3 = StatementColumns.columnIndex(this, "iconKey")
                val idx4 = StatementColumns.columnIndex(this, "colorHex")
                val idx5 = StatementColumns.columnIndex(this, "parentCategoryId")
                val idx6 = StatementColumns.columnIndex(this, "createdAtEpochMs")
                val idx7 = StatementColumns.columnIndex(this, "updatedAtEpochMs")
                val idx8 = StatementColumns.columnIndex(this, "deletedAtEpochMs")
                val idx9 = StatementColumns.columnIndex(this, "pendingSync")
                val idx10 = StatementColumns.columnIndex(this, "description")
                val idx11 = StatementColumns.columnIndex(this, "spendingPriority")
                // One CategoryEntity is added per stepped row, and zero rows leaves the list
                // empty.
                while (step()) {
                    items.add(
                        CategoryEntity(
                            id = getText(idx0),
                            name = getText(idx1),
                            kind = getText(idx2),
                            iconKey = getText(idx3),
                            colorHex = getText(idx4),
                            parentCategoryId = if (isNull(idx5)) null else getText(idx5),
                            createdAtEpochMs = getLong(idx6),
                            updatedAtEpochMs = getLong(idx7),
                            deletedAtEpochMs = if (isNull(idx8)) null else getLong(idx8),
                            pendingSync = getLong(idx9).toInt() != 0,
                            description = getText(idx10),
                            spendingPriority = getText(idx11)
                        )
                    )
                }
                // The category list is returned as the block result.
                items
            }
            // Kind 6 builds HoldingEntity rows. quantity is the only value read with getDouble, so
            // fractional amounts keep their decimals. dayChangeBps is read as a Long and narrowed
            // with toInt, for example 125 stays 125.
            6 -> conn.exec {
                val items = ArrayList<HoldingEntity>()
                // Fourteen holding columns are resolved once before stepping.
                val idx0 = StatementColumns.columnIndex(this, "id")
                val idx1 = StatementColumns.columnIndex(this, "symbol")
                val idx2 = StatementColumns.columnIndex(this, "name")
                val idx3 = StatementColumns.columnIndex(this, "assetClass")
                val idx4 = StatementColumns.columnIndex(this, "exchange")
                val idx5 = StatementColumns.columnIndex(this, "quantity")
                val idx6 = StatementColumns.columnIndex(this, "avgCostMinor")
                val idx7 = StatementColumns.columnIndex(this, "currentPriceMinor")
                val idx8 = StatementColumns.columnIndex(this, "currency")
                val idx9 = StatementColumns.columnIndex(this, "dayChangeBps")
                val idx10 = StatementColumns.columnIndex(this, "createdAtEpochMs")
                val idx11 = StatementColumns.columnIndex(this, "updatedAtEpochMs")
                val idx12 = StatementColumns.columnIndex(this, "deletedAtEpochMs")
                val idx13 = StatementColumns.columnIndex(this, "pendingSync")
                // Each row becomes one holding. deletedAtEpochMs is its only nullable field.
                while (step()) {
                    items.add(
                        HoldingEntity(
                            id = getText(idx0),
                            symbol = getText(idx1),
                            name = getText(idx2),
                            assetClass = getText(idx3),
                            exchange = getText(idx4),
                            quantity = getDouble(idx5),
                            avgCostMinor = getLong(idx6),
                            currentPriceMinor = getLong(idx7),
                            currency = getText(idx8),
                            dayChangeBps = getLong(idx9).toInt(),
                            createdAtEpochMs = getLong(idx10),
                            updatedAtEpochMs = getLong(idx11),
                            deletedAtEpochMs = if (isNull(idx12)) null else getLong(idx12),
                            pendingSync = getLong(idx13).toInt() != 0
                        )
                    )
                }
                // The holdings list is returned as the block result.
                items
            }
            // Kind 8 builds CategoryRuleEntity rows. The enabled column is an integer read as a
            // flag, where 0 means false and anything else means true. targetCategoryId may be
            // NULL.
            8 -> conn.exec {
                val items = ArrayList<CategoryRuleEntity>()
                // Nine rule columns are resolved by name before the loop.
                val idx0 = StatementColumns.columnIndex(this, "id")
                val idx1 = StatementColumns.columnIndex(this, "matchPattern")
                val idx2 = StatementColumns.columnIndex(this, "targetCategoryId")
                val idx3 = StatementColumns.columnIndex(this, "targetLabel")
                val idx4 = StatementColumns.columnIndex(this, "enabled")
                val idx5 = StatementColumns.columnIndex(this, "createdAtEpochMs")
                val idx6 = StatementColumns.columnIndex(this, "updatedAtEpochMs")
                val idx7 = StatementColumns.columnIndex(this, "deletedAtEpochMs")
                val idx8 = StatementColumns.columnIndex(this, "pendingSync")
                // One rule is built per row, in statement order.
                while (step()) {
                    items.add(
                        CategoryRuleEntity(
                            id = getText(idx0),
                            matchPattern = getText(idx1),
                            targetCategoryId = if (isNull(idx2)) null else getText(idx2),
                            targetLabel = getText(idx3),
                            enabled = getLong(idx4).toInt() != 0,
                            createdAtEpochMs = getLong(idx5),
                            updatedAtEpochMs = getLong(idx6),
                            deletedAtEpochMs = if (isNull(idx7)) null else getLong(idx7),
                            pendingSync = getLong(idx8).toInt() != 0
                        )
                    )
                }
                // The rule list is returned as the block result.
                items
            }
            // Kind 10 builds PlannedPaymentEntity rows. accountId and categoryId are both nullable
            // text. nextDueAtEpochMs is read without a null check. anchorDay is read as a Long and
            // narrowed to Int, for example 15 becomes 15.
            10 -> conn.exec {
                val items = ArrayList<PlannedPaymentEntity>()
                // Fifteen columns are resolved, with anchorDay looked up last like the other
                // trailing columns.
                val idx0 = StatementColumns.columnIndex(this, "id")
                val idx1 = StatementColumns.columnIndex(this, "accountId")
                val idx2 = StatementColumns.columnIndex(this, "categoryId")
                val idx3 = StatementColumns.columnIndex(this, "title")
                val idx4 = StatementColumns.columnIndex(this, "amountMinor")
                val idx5 = StatementColumns.columnIndex(this, "currency")
                val idx6 = StatementColumns.columnIndex(this, "txType")
                val idx7 = StatementColumns.columnIndex(this, "cadence")
                val idx8 = StatementColumns.columnIndex(this, "nextDueAtEpochMs")
                val idx9 = StatementColumns.columnIndex(this, "autoPay")
                val idx10 = StatementColumns.columnIndex(this, "createdAtEpochMs")
                val idx11 = StatementColumns.columnIndex(this, "updatedAtEpochMs")
                val idx12 = StatementColumns.columnIndex(this, "deletedAtEpochMs")
                val idx13 = StatementColumns.columnIndex(this, "pendingSync")
                val idx14 = StatementColumns.columnIndex(this, "anchorDay")
                // One planned payment is built per row. autoPay and pendingSync are integer flags
                // read as nonzero equals true.
                while (step()) {
                    items.add(
                        PlannedPaymentEntity(
                            id = getText(idx0),
                            accountId = if (isNull(idx1)) null else getText(idx1),
                            categoryId = if (isNull(idx2)) null else getText(idx2),
                            title = getText(idx3),
                            amountMinor = getLong(idx4),
                            currency = getText(idx5),
                            txType = getText(idx6),
                            cadence = getText(idx7),
                            nextDueAtEpochMs = getLong(idx8),
                            autoPay = getLong(idx9).toInt() != 0,
                            createdAtEpochMs = getLong(idx10),
                            updatedAtEpochMs = getLong(idx11),
                            deletedAtEpochMs = if (isNull(idx12)) null else getLong(idx12),
                            pendingSync = getLong(idx13).toInt() != 0,
                            anchorDay = getLong(idx14).toInt()
                        )
                    )
                }
                // The planned-payment list is returned as the block result.
                items
            }
            // Kind 12 builds TransactionEntity rows from 34 named columns. The columns read
            // through isNull are transferAccountId, categoryId, convertedMinor, convertedCurrency,
            // deletedAtEpochMs, originalParsedAmountMinor, appliedMinor and appliedTransferMinor.
            // All other text and numbers are read directly.
            12 -> conn.exec {
                val items = ArrayList<TransactionEntity>()
                // Index variables idx0 to idx33 must stay paired with the constructor arguments
                // below. Renaming a column means changing both the string here and the SQL alias.
                val idx0 = StatementColumns.columnIndex(this, "id")
                val idx1 = StatementColumns.columnIndex(this, "accountId")
                val idx2 = StatementColumns.columnIndex(this, "transferAccountId")
                val idx3 = StatementColumns.columnIndex(this, "categoryId")
                val idx4 = StatementColumns.columnIndex(this, "categoryIdsCsv")
                val idx5 = StatementColumns.columnIndex(this, "txType")
                val idx6 = StatementColumns.columnIndex(this, "amountMinor")
                val idx7 = StatementColumns.columnIndex(this, "currency")
                val idx8 = StatementColumns.columnIndex(this, "convertedMinor")
                val idx9 = StatementColumns.columnIndex(this, "convertedCurrency")
                val idx10 = StatementColumns.columnIndex(this, "merchant")
                val idx11 = StatementColumns.columnIndex(this, "note")
                val idx12 = StatementColumns.columnIndex(this, "labelsCsv")
                val idx13 = StatementColumns.columnIndex(this, "sourceTag")
                val idx14 = StatementColumns.columnIndex(this, "autoRuleApplied")
                val idx15 = StatementColumns.columnIndex(this, "occurredAtEpochMs")
                val idx16 = StatementColumns.columnIndex(this, "createdAtEpochMs")
                val idx17 = StatementColumns.columnIndex(this, "updatedAtEpochMs")
                val idx18 = StatementColumns.columnIndex(this, "deletedAtEpochMs")
                val idx19 = StatementColumns.columnIndex(this, "pendingSync")
                val idx20 = StatementColumns.columnIndex(this, "reviewStatus")
                val idx21 = StatementColumns.columnIndex(this, "spendingPurpose")
                val idx22 = StatementColumns.columnIndex(this, "paymentAppName")
                val idx23 = StatementColumns.columnIndex(this, "paymentAppPackage")
                val idx24 = StatementColumns.columnIndex(this, "referenceId")
                val idx25 = StatementColumns.columnIndex(this, "accountHint")
                val idx26 = StatementColumns.columnIndex(this, "notificationKey")
                val idx27 = StatementColumns.columnIndex(this, "notificationFingerprint")
                val idx28 = StatementColumns.columnIndex(this, "originalParsedAmountMinor")
                val idx29 = StatementColumns.columnIndex(this, "isRefundOrReversal")
                val idx30 = StatementColumns.columnIndex(this, "appliedMinor")
                val idx31 = StatementColumns.columnIndex(this, "appliedTransferMinor")
                val idx32 = StatementColumns.columnIndex(this, "linkType")
                val idx33 = StatementColumns.columnIndex(this, "linkId")
                // Each row is mapped in full. autoRuleApplied, pendingSync and isRefundOrReversal
                // are integer flags, where 0 is false and any other value is true.
                while (step()) {
                    items.add(
                        TransactionEntity(
                            id = getText(idx0),
                            accountId = getText(idx1),
                            transferAccountId = if (isNull(idx2)) null else getText(idx2),
                            categoryId = if (isNull(idx3)) null else getText(idx3),
                            categoryIdsCsv = getText(idx4),
                            txType = getText(idx5),
                            amountMinor = getLong(idx6),
                            currency = getText(idx7),
                            convertedMinor = if (isNull(idx8)) null else getLong(idx8),
                            convertedCurrency = if (isNull(idx9)) null else getText(idx9),
                            merchant = getText(idx10),
                            note = getText(idx11),
                            labelsCsv = getText(idx12),
                            sourceTag = getText(idx13),
                            autoRuleApplied = getLong(idx14).toInt() != 0,
                            occurredAtEpochMs = getLong(idx15),
                            createdAtEpochMs = getLong(idx16),
                            updatedAtEpochMs = getLong(idx17),
                            deletedAtEpochMs = if (isNull(idx18)) null else getLong(idx18),
                            pendingSync = getLong(idx19).toInt() != 0,
                            reviewStatus = getText(idx20),
                            spendingPurpose = getText(idx21),
                            paymentAppName = getText(idx22),
                            paymentAppPackage = getText(idx23),
                            referenceId = getText(idx24),
                            accountHint = getText(idx25),
                            notificationKey = getText(idx26),
                            notificationFingerprint = getText(idx27),
                            originalParsedAmountMinor = if (isNull(idx28)) null else getLong(idx28),
                            isRefundOrReversal = getLong(idx29).toInt() != 0,
                            appliedMinor = if (isNull(idx30)) null else getLong(idx30),
                            appliedTransferMinor = if (isNull(idx31)) null else getLong(idx31),
                            linkType = getText(idx32),
                            linkId = getText(idx33)
                        )
                    )
                }
                // The transaction list is returned as the block result.
                items
            }
            else -> {
                // For kinds with no mapper, the statement is stepped exactly once. That single
                // step runs a write statement. For a query, only the first row is produced, and it
                // is then dropped.
                conn.exec {
                    // The Boolean result of step, meaning whether a row was produced, is ignored.
                    step()
                }
                // Unit is returned explicitly, so callers of these kinds never see step's Boolean
                // as the result.
                Unit
            }
        }
    }

    // Prepares the statement, binds args from index 1, runs block and always closes the statement.
    private fun <T> SqliteConnection.exec(block: Statement.() -> T): T {
        // exec is an extension on SqliteConnection, so prepare runs on the connection invoke
        // received, using the sql given at construction. Every call prepares a new statement.
        val stmt = prepare(sql)
        // The try starts after prepare. If prepare itself throws, no statement exists and nothing
        // is closed.
        try {
            // Binding starts at 1 because SQLite parameter indexes are 1-based. For args ["a",
            // "b"], bindText(1, "a") and bindText(2, "b") are called. Every argument goes in as
            // text, whatever the column type.
            for ((i, a) in args.withIndex()) stmt.bindText(i + 1, a)
            // The block runs with stmt as receiver, and its result is the value exec returns. The
            // return happens inside the try, so the finally below still runs first.
            return stmt.block()
        } finally {
            // close runs after a normal return and also after a throw from binding, stepping or
            // row mapping. Each prepared statement is therefore released once before exec exits.
            stmt.close()
        }
    }
}
